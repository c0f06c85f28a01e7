// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase sign-in service). A phone
// credential signs in the phone its verification id was made for (PhoneAuthProvider) when its
// code is non-empty; that user is the current user until signOut. Kept in memory for the process.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.getPhoneNumber(credential.verificationId);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException("Unknown verification id"));
        }
        if (TextUtils.isEmpty(credential.smsCode)) {
            return Tasks.forException(new FirebaseException("Empty verification code"));
        }
        currentUser = new FirebaseUser(phoneNumber);
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
