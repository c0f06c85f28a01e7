// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (expandable layout
// library): a LinearLayout that starts collapsed and expands, collapses and toggles at once (no
// animation) by showing or hiding itself, telling its listener before it opens or closes.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded;
    private ExpandableLayoutListener listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Shows the layout again in its current state, e.g. after a RecyclerView reused it.
     */
    public void initLayout() {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * Nothing is measured ahead or animated, so a RecyclerView needs no special handling.
     */
    public void setInRecyclerView(boolean inRecyclerView) {
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (listener != null) {
            listener.onPreOpen();
        }
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        if (listener != null) {
            listener.onPreClose();
        }
        expanded = false;
        setVisibility(GONE);
    }
}
