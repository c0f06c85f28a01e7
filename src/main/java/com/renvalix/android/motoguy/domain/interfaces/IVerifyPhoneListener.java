/*
 * Phone verification callbacks: whether the entered number is correct, and the entered code.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IVerifyPhoneListener {

    void verifyPhoneListener(boolean phoneIsCorrect, String phone);

    void verifyCodeListener(String code);

}
