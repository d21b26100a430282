/*
 * Keeps ad-related flags in the private SharedPreferences file "ads" behind a lazily created
 * singleton: ad-free, kundali-free, ad-free type and first run.
 */
package com.midanor.samvat.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    /**
     * Created on the first getInstance call and then reused. The preferences handle comes from the
     * first context passed.
     */
    private static AdPreferences instance;
    private SharedPreferences prefs;
    private String adFreeKey = "adFree";
    private String kundaliFreeKey = "kundaliFree";
    private String adFreeTypeKey = "adFreeType";
    private String firstRunKey = "First";

    private AdPreferences(Context context) {
        this.prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public static AdPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    public boolean isAdFree() {
        return prefs.getBoolean(adFreeKey, false);
    }

    /**
     * Reads true until a value is stored, so AdManager's interstitials stay off until
     * setFirstRun(false).
     */
    public boolean isFirstRun() {
        return prefs.getBoolean(firstRunKey, true);
    }

    public boolean isKundaliFree() {
        return prefs.getBoolean(kundaliFreeKey, false);
    }

    /**
     * Reads the kundaliFree flag; there is no separate purchase key.
     */
    public boolean isKundaliPurchased() {
        return isKundaliFree();
    }

    /**
     * The parameter shadows the field: this.adFreeTypeKey is the key, and the argument is the
     * stored value.
     */
    public void setAdFreeType(String adFreeTypeKey) {

        prefs.edit().putString(this.adFreeTypeKey, adFreeTypeKey).apply();
    }

    public void setAdFree(Boolean adFree) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so a
        // following isAdFree sees it.
        prefs.edit().putBoolean(adFreeKey, adFree).apply();
    }

    public void setFirstRun(Boolean firstRun) {
        prefs.edit().putBoolean(this.firstRunKey, firstRun).apply();
    }

    public void setKundaliFree(Boolean adFree) {
        prefs.edit().putBoolean(kundaliFreeKey, adFree).apply();
    }

}
