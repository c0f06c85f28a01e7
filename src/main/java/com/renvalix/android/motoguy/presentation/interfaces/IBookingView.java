/*
 * View with progress dialogs that can also show an error dialog with a message.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IBookingView extends IViewWithProgressDialogs {

    void showErrorDialog(String message);

}
