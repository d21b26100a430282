package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings that the kundali lists read: the dark-theme flag, kept in the key
 * store where f.c.a.a writes it.
 */
public class AppPreferences {

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("keys", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public Boolean getAppThemeDark() {
        return prefs.getBoolean("dark", false);
    }
}
