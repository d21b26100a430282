/*
 * Provides thin static wrappers over android.util.Log at info, debug, warning and error levels.
 * Each wrapper passes the message through String.valueOf, so a null message logs as the text null,
 * and error and logError write the same error-level line.
 */
package com.midanor.samvat;

import android.util.Log;

/** The app's log wrapper. */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
