// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter (expandable
// layout library): a listener that ignores everything, for subclasses to pick what they need.
package com.github.aakira.expandablelayout;

public class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }
}
