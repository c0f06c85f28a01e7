/*
 * Auth view callbacks: a failure message, or success for a customer or service signup.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IAuthView extends IBaseView {

    void onFailure(String messageError);

    void onSuccessCustomerSignup();

    void onSuccessServiceSignup();
}
