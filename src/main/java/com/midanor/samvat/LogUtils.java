/*
 * Writes a debug-level line; a null message is logged as the text null.
 */
package com.midanor.samvat;

import android.util.Log;

/** Debug log wrapper. */
public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
