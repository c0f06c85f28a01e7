// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase sign-in service). No SMS is
// sent: verifyPhoneNumber answers onCodeSent on the main thread with a new verification id for
// the phone number, and any non-empty code is accepted for that id (see FirebaseAuth).
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    /**
     * Verification id -> the phone number the code was sent to.
     */
    private static final Map<String, String> PHONES = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    static String getPhoneNumber(String verificationId) {
        return verificationId == null ? null : PHONES.get(verificationId);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        final String verificationId = UUID.randomUUID().toString();
        PHONES.put(verificationId, phoneNumber);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static final class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
