package com.renvalix.android.motoguy.domain;

import android.content.Context;

/**
 * Application-scoped connection manager provided by NetworkModule. It holds no state yet.
 */
public class ConnectionManager {

    public ConnectionManager(Context context) {
    }
}
