package com.midanor.samvat.utills;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Static helpers shared across the app. */
public class Utility {

    public static String getDate(Calendar calendar, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }
}
