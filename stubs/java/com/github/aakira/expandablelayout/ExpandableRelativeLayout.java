// Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (expandable layout
// library): a RelativeLayout that starts collapsed; move() opens it to a given height and
// expand() to the full height of its content, at once (no animation).
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the height to position pixels; duration and interpolator are ignored.
     */
    public void move(int position, long duration, TimeInterpolator interpolator) {
        setHeight(position);
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
        setVisibility(height == 0 ? GONE : VISIBLE);
    }
}
