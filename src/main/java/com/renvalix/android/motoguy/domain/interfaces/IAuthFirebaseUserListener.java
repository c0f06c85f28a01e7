package com.renvalix.android.motoguy.domain.interfaces;

import android.support.annotation.Nullable;

/**
 * Success passes the uid; the throwable passed on failure may be null.
 */
public interface IAuthFirebaseUserListener {

    void onSuccess(String uid);
    void onFailure(@Nullable final Throwable throwable);

}
