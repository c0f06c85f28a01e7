/*
 * Stores session and user values as key-value pairs in the shared preferences file: the login
 * flag, customer or service mode, phone, token, and vehicle and service ids. Writes go through the
 * inherited editor with apply, so they are saved to disk asynchronously but are visible to the
 * next read at once. Reads supply a default when a key is absent.
 */
package com.renvalix.android.motoguy.data.repository;

import android.content.Context;

import javax.inject.Inject;

/**
 * Manager for work with SharedPreferences.
 */

public class SharedPrefsManager extends BaseSharePrefs {

    private static final String CUSTOMER_MODE = "customer_mode";
    /**
     * Returned by getVehicleId and getServiceId when no id has been stored, so -1 means unset.
     */
    private static final int DEFAULT_NUMBER = -1;
    private static final String LOG_IN = "login";
    private static final String SERVICE_ID = "service_id";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_TOKEN = "user_token";
    private static final String VEHICLE_ID = "vehicle_id";

    @Inject
    public SharedPrefsManager(Context context) {
        super(context);
    }

    /**
     * Customer mode and service mode share one boolean key, so calling either setter overwrites
     * the other. Before either is called, isCustomerMode reports false.
     */
    void setCustomerMode() {
        editor.putBoolean(CUSTOMER_MODE, true).apply();
    }

    void setServiceMode() {
        editor.putBoolean(CUSTOMER_MODE, false).apply();
    }

    boolean isCustomerMode() {
        return sharedPreferences.getBoolean(CUSTOMER_MODE, false);
    }

    void setUserLogin(boolean login) {
        editor.putBoolean(LOG_IN, login).apply();
    }

    boolean isUserLogin() {
        return sharedPreferences.getBoolean(LOG_IN, false);
    }

    /**
     * Returns null until a phone number is stored. The method is package-private and is called by
     * UserRepository.
     */
    String getUserPhone() {
        return sharedPreferences.getString(USER_PHONE, null);
    }

    void setUserPhone(String userPhone) {
        editor.putString(USER_PHONE, userPhone).apply();
    }

    public String getToken() {
        return sharedPreferences.getString(USER_TOKEN, null);
    }

    public void setToken(String token) {
        editor.putString(USER_TOKEN, token).apply();
    }

    public void setVehicleId(int id) {
        editor.putInt(VEHICLE_ID, id).apply();
    }

    public int getVehicleId() {
        return sharedPreferences.getInt(VEHICLE_ID, DEFAULT_NUMBER);
    }

    public void setServiceId(int id) {
        editor.putInt(SERVICE_ID, id).apply();
    }

    public int getServiceId() {
        return sharedPreferences.getInt(SERVICE_ID, DEFAULT_NUMBER);
    }

}
