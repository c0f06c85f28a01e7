package com.renvalix.android.motoguy.domain;

import android.content.Context;

/**
 * Application-scoped connection manager provided by NetworkModule. It only keeps its context.
 */
public class ConnectionManager {

    private final Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }
}
