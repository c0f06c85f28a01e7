// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (expandable layout
// library): told just before a layout opens or closes.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onPreOpen();

    void onPreClose();
}
