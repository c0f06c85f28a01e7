/*
 * Exposes login state and customer-or-service mode to the rest of the app by delegating to
 * SharedPrefsManager. The application's component injects that manager in the constructor.
 */
package com.renvalix.android.motoguy.data.repository;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.MotoguyApp;

import javax.inject.Inject;

/**
 * Session repository for working with SharedPrefsManager.
 */

public class SessionRepository {

    @Inject SharedPrefsManager sharedPrefsManager;

    /**
     * The context's application must be a MotoguyApp. Because injection happens here,
     * sharedPrefsManager is set before any method can run.
     */
    public SessionRepository(Context context) {
        ((MotoguyApp) context
          .getApplicationContext()).getAppComponent().inject(this);
    }

    public boolean isUserSessionExist() {
        return sharedPrefsManager.isUserLogin();
    }

    public void setUserSessionExist(boolean loginExist) {
        sharedPrefsManager.setUserLogin(loginExist);
    }

    public void setCustomerMode() {
        sharedPrefsManager.setCustomerMode();
    }

    public void setServiceMode() {
        sharedPrefsManager.setServiceMode();
    }

    /**
     * Reads false until setCustomerMode is called, and false again after setServiceMode, since
     * both modes share one flag.
     */
    public boolean isCustomerMode() {
        return sharedPrefsManager.isCustomerMode();
    }


}
