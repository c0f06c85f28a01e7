/*
 * View with progress dialogs that shows errors and a success notice, and removes a feedback item
 * by its position.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface ILeaveFeedbackView extends IViewWithProgressDialogs {

    void showErrorMessage(String message);

    void showSuccessNotifyView();

    void removeFeedbackWithPosition(int position);
}
