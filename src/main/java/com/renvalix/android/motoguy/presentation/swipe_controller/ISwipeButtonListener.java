/*
 * Callback for the remove and edit buttons on a swiped row, each given the row position.
 */
package com.renvalix.android.motoguy.presentation.swipe_controller;

public interface ISwipeButtonListener {

    void onRemoveClicked(int position);

    void onEditClicked(int position);

}
