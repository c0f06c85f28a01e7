package com.renvalix.android.motoguy.presentation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A push token stored for a user, as returned by /gettoken.
 */
public class Tokenbody {

    @SerializedName("user_token")
    @Expose
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
