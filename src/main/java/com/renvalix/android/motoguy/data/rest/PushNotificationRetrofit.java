package com.renvalix.android.motoguy.data.rest;

import android.content.Context;

import com.renvalix.android.motoguy.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the push service (sendNotification), at the push_base_url setting. It is a
 * separate service, so the app's OAuth token is not sent to it.
 */
public class PushNotificationRetrofit {

    private final IApiRequest restService;

    public PushNotificationRetrofit(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.push_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        restService = retrofit.create(IApiRequest.class);
    }

    public IApiRequest getRestService() {
        return restService;
    }
}
