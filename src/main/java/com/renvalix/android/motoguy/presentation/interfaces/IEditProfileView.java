/*
 * Profile edit view that shows either an error dialog or a saved notice.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IEditProfileView extends IBaseView{

    void showErrorDialog(String message);

    void showSuccessSaveNotificationView();
}
