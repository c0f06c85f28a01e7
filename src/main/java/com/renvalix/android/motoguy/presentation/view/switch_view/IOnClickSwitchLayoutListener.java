/*
 * Click callback that receives the clicked button's tag from SwitchButtonsContainer.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

public interface IOnClickSwitchLayoutListener {
    void onClick(String tag);
}
