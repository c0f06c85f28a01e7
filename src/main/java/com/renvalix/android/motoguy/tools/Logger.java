package com.renvalix.android.motoguy.tools;

import android.util.Log;

/**
 * Error logging through android.util.Log. A null message (for example from
 * Throwable.getMessage()) is logged as "null" instead of failing.
 */
public class Logger {

    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
