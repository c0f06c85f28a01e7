package com.renvalix.android.motoguy.tools;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen and system bar sizes in pixels.
 */
public class ScreenSizeUtil {

    private ScreenSizeUtil() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The theme's action bar height, or 0 when the theme does not set one.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data,
                    context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The system's status bar height, or 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
