package com.qualetec.horoscope_lib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    /** Formats the calendar's time with the pattern in the language's locale. */
    public static String parseDate(Calendar calendar, String pattern, String lang) {
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }
}
