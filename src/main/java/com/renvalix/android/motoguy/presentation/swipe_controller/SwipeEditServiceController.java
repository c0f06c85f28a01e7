package com.renvalix.android.motoguy.presentation.swipe_controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * SwipeController with "edit" and "remove" buttons. Only rows whose view holder implements
 * IHasSwipeEnableList and allows its position can be swiped; other rows (headers, "add" rows)
 * stay put.
 */
public class SwipeEditServiceController extends SwipeController {

    public SwipeEditServiceController(Context context, ISwipeButtonListener listener) {
        super(context, listener, true);
    }

    @Override
    protected boolean isSwipeEnabled(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof IHasSwipeEnableList
                && ((IHasSwipeEnableList) viewHolder).isSwipeEnable(viewHolder.getAdapterPosition());
    }
}
