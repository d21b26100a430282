package f.c.a;

import android.content.Context;
import android.content.SharedPreferences;

/** Small key store: the server API key and the dark-mode flag. */
public class a {

    private final SharedPreferences prefs;

    private a(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("keys", Context.MODE_PRIVATE);
    }

    public static a c(Context context) {
        return new a(context);
    }

    /** The API key. */
    public String a() {
        return prefs.getString("api_key", "");
    }

    public void d(String apiKey) {
        prefs.edit().putString("api_key", apiKey).apply();
    }

    /** The dark-mode flag. */
    public void e(boolean dark) {
        prefs.edit().putBoolean("dark", dark).apply();
    }
}
