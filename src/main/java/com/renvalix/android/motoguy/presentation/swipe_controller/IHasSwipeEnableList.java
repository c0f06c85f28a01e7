/*
 * Lets a list say whether the row at a given position may be swiped.
 */
package com.renvalix.android.motoguy.presentation.swipe_controller;

public interface IHasSwipeEnableList {

    boolean isSwipeEnable(int position);
}
