/*
 * View with progress dialogs plus an error dialog and an emergency success screen.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface ICreateEmergencyView extends IViewWithProgressDialogs {

    void showErrorDialog(String message);

    void showEmergencySuccessView();
}
