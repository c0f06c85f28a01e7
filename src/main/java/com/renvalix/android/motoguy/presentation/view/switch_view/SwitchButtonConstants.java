/*
 * Three string tags for switch buttons.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

public interface SwitchButtonConstants {
    String NEW_SWITCH_BUTTON = "new_button";
    String COMPLETED_SWITCH_BUTTON = "completed_button";
    String DECLINED_SWITCH_BUTTON = "declined_button";
}
