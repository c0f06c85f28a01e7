/*
 * Phone verification view that also handles login error dialogs, shows or hides progress, and
 * opens the verify screen for a phone number.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

import com.renvalix.android.motoguy.domain.interfaces.ILoginErrorDialogListener;

public interface IVerifyPhoneView extends IBaseView, ILoginErrorDialogListener {

    void showProgressDialog();

    void hideProgressDialog();

    void showPhoneVerifyFragment(String phone);

}
