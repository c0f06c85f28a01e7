/*
 * Opens the app's private preferences file and keeps a single editor that subclasses reuse for
 * every write.
 */
package com.renvalix.android.motoguy.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base class for SharedPreferences manager.
 */

public class BaseSharePrefs {

    /**
     * Created once in the constructor; every setter in a subclass applies its change through this
     * shared editor.
     */
    protected SharedPreferences.Editor editor;
    protected SharedPreferences sharedPreferences;

    public static final String PREFS_NAME = "motoguy_prefs";

    public BaseSharePrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
