// Stand-in for Rate Me's RateMeDialogTimer (not served here). onStart counts a start;
// shouldShowRateDialog is true once the app is installed at least `days` days and started at
// least `starts` times.
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String INSTALL = "install_date";
    private static final String STARTS = "launch_times";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_me", Context.MODE_PRIVATE);
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit().putInt(STARTS, prefs.getInt(STARTS, 0) + 1);
        if (!prefs.contains(INSTALL)) editor.putLong(INSTALL, System.currentTimeMillis());
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int days, int starts) {
        SharedPreferences prefs = prefs(context);
        long installed = prefs.getLong(INSTALL, System.currentTimeMillis());
        return prefs.getInt(STARTS, 0) >= starts
                && System.currentTimeMillis() - installed >= days * 24L * 60 * 60 * 1000;
    }
}
