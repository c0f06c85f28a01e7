/*
 * Base view that can show and hide a progress dialog.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IViewWithProgressDialogs extends IBaseView {

    void showProgressDialog();

    void hideProgressDialog();
}
