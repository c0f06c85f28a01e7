package com.renvalix.android.motoguy.presentation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a push notification request: the receiver's token and the data payload.
 */
public class PushNotificationRequest {

    @SerializedName("to")
    @Expose
    private String to;

    @SerializedName("data")
    @Expose
    private Data data;

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
