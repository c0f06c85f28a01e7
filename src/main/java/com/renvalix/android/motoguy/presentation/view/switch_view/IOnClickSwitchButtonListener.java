/*
 * Argument-free click callback that SwitchButton calls when its view is clicked.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

public interface IOnClickSwitchButtonListener {
    void onClick();
}
