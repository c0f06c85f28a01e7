package com.renvalix.android.motoguy.tools;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between the server's date text ("yyyy-MM-dd'T'HH:mm:ssZ", e.g.
 * "2018-06-01T10:15:00+0000") and the user's date and time formats.
 */
public class DateConverter {

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private DateConverter() {
    }

    /**
     * The date part in the user's medium date format. A null date gives "", and text that does not
     * parse is returned as it is.
     */
    public static String getStringDate(Context context, String serverDate) {
        Date date = parse(serverDate);
        if (date == null) return serverDate == null ? "" : serverDate;
        return DateFormat.getMediumDateFormat(context).format(date);
    }

    /**
     * The time part in the user's time format (12- or 24-hour), with the same fallbacks as
     * getStringDate.
     */
    public static String getStringTime(Context context, String serverDate) {
        Date date = parse(serverDate);
        if (date == null) return serverDate == null ? "" : serverDate;
        return DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Time and date together, for example "10:15, Jun 1, 2018".
     */
    public static String getTimeDateString(Context context, String serverDate) {
        Date date = parse(serverDate);
        if (date == null) return serverDate == null ? "" : serverDate;
        return DateFormat.getTimeFormat(context).format(date) + ", "
                + DateFormat.getMediumDateFormat(context).format(date);
    }

    /**
     * Builds the server text for a local date and time. The month is zero-based, as in Calendar
     * and DatePicker.
     */
    public static String buildStringDate(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    private static Date parse(String serverDate) {
        if (serverDate == null) return null;
        try {
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }
}
