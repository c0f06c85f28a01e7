package com.renvalix.android.motoguy.data.rest;

import android.content.Context;

import com.renvalix.android.motoguy.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the app's own server. The base URL is the base_url setting, bodies are
 * converted with Gson, and every request passes through RESTInterceptor for the OAuth token.
 */
public class RetrofitManager {

    private final IApiRequest restService;

    public RetrofitManager(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RESTInterceptor(context))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        restService = retrofit.create(IApiRequest.class);
    }

    public IApiRequest getRestService() {
        return restService;
    }
}
