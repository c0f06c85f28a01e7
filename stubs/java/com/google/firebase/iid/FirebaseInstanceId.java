// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase push service): a push token
// "push-<random UUID>" made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = "push-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
