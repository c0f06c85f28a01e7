// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase sign-in service): the user signed
// in with a phone number. Its ID token is "firebase:<phone number>", which the server stand-in
// maps to one of its users.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("firebase:" + phoneNumber));
    }
}
