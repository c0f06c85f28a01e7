package com.renvalix.android.motoguy.domain.interfaces;

import android.support.annotation.Nullable;

/**
 * Success passes a token: the Firebase ID token or the server's access token, depending on the
 * caller. The throwable passed on failure may be null.
 */
public interface IAuthFirebaseUserListener {

    void onSuccess(String token);
    void onFailure(@Nullable final Throwable throwable);

}
