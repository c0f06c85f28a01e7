package com.renvalix.android.motoguy.data.rest;

import android.content.Context;
import android.text.TextUtils;

import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.presentation.MotoguyApp;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request while UserRepository holds an OAuth token.
 * Without a stored token the request goes out unchanged.
 */
public class RESTInterceptor implements Interceptor {

    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String BEARER_PREFIX = "Bearer ";

    @Inject
    UserRepository userRepository;

    @Inject
    ApiLogManager logManager;

    /**
     * The application context must be a MotoguyApp, or the cast throws ClassCastException.
     */
    public RESTInterceptor(Context context) {
        ((MotoguyApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a token saved after login is used by the next call.
        String token = userRepository.getOAuthToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder()
                    .header(AUTHORIZATION_HEADER, BEARER_PREFIX + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
