// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase sign-in service): a
// verification id and the code the user typed for it.
package com.google.firebase.auth;

public final class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
