package com.renvalix.android.motoguy.tools;

import android.content.Context;

import java.util.Locale;

public class Converter {

    private static final String TIME_FORMAT = "%02d:%02d";

    private Converter() {
    }

    /**
     * 24-hour "HH:mm", for example 9 and 5 give "09:05". This text is also what the work hours
     * store.
     */
    public static String convertTimeToString(Context context, int hourOfDay, int minute) {
        return String.format(Locale.US, TIME_FORMAT, hourOfDay, minute);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
