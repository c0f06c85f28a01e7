/*
 * Gson model for a notification's data payload. Its fields are only set here and are serialized as
 * title, message and image_url.
 */
package com.renvalix.android.motoguy.presentation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data payload of a push notification.
 */
public class Data {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This value is sent under the JSON key image_url, not under the Java field name.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
