/*
 * Stores the chosen language code in the private "locale" preferences file and builds a context
 * whose configuration uses that locale. onAttach reads the stored code, falling back to "mr" when
 * none is saved. persist saves a new code before applying it. Both go through setLocale, which
 * also changes the process-wide default Locale.
 */
package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/** Keeps the language the user chose ("en" or "mr") and applies it to a context. */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    private static final String DEFAULT_LANGUAGE = "mr";

    public static Context onAttach(Context context) {
        return setLocale(context, getPersistedData(context));
    }

    public static String getPersistedData(Context context) {
        return prefs(context).getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static Context persist(Context context, String language) {
        // apply writes in the background, but the returned context uses the new language either
        // way.
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        return setLocale(context, language);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("locale", Context.MODE_PRIVATE);
    }

    private static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the default Locale makes any formatting that relies on Locale.getDefault()
        // follow the choice, not just this context's resources.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context and leaves the given one on its old configuration, so callers must
        // use the result.
        return context.createConfigurationContext(configuration);
    }
}
