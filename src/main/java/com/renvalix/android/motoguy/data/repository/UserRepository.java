/*
 * Gives the app access to the stored phone number, OAuth token, vehicle id and service id, passing
 * each call on to SharedPrefsManager. The manager is injected through MotoguyApp's component in
 * the constructor, so the supplied context's application must be a MotoguyApp.
 */
package com.renvalix.android.motoguy.data.repository;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.MotoguyApp;

import javax.inject.Inject;

/**
 * UserRepository for working with user data stored in SharedPrefsManager.
 */

public class UserRepository {

    @Inject
    SharedPrefsManager sharedPrefsManager;

    public UserRepository(Context context) {
        ((MotoguyApp) context
          .getApplicationContext()).getAppComponent().inject(this);
    }


    public void setUserPhone(String userPhone) {
        sharedPrefsManager.setUserPhone(userPhone);
    }

    public void setVehicleId(int id) {
        sharedPrefsManager.setVehicleId(id);
    }

    /**
     * Returns -1 when no vehicle id has been stored; getServiceId follows the same rule.
     */
    public int getVehicleId() {
        return sharedPrefsManager.getVehicleId();
    }

    public void setServiceId(int id) {
        sharedPrefsManager.setServiceId(id);
    }
    public int getServiceId() {
        return sharedPrefsManager.getServiceId();
    }

    public String getUserPhone() {
        return sharedPrefsManager.getUserPhone();
    }

    public void setOAuthToken(String token) {
        sharedPrefsManager.setToken(token);
    }


    /**
     * Null until setOAuthToken has stored a token.
     */
    public String getOAuthToken() {
        return sharedPrefsManager.getToken();
    }
}
