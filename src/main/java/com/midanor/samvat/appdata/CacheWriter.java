/*
 * Writes downloaded JSON into one of four preference slots, choosing the slot by comparing the key
 * with string resources. It also stamps that slot with the current date, so DataFetchTask's
 * validity checks can later serve the data from cache instead of the network. Null data writes
 * nothing, and a key that matches none of the four resources also writes nothing.
 */
package com.midanor.samvat.appdata;

import android.content.Context;
import android.util.Log;

import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores the passed data for its key in the preferences together with
 * the date on which it was saved
 */
public class CacheWriter {

    public static void save(Context context, String jsonData, String key) {
        if (jsonData != null) {
            Log.e(key, jsonData);

            // The date is formatted as four-digit year, two-digit month and two-digit day in the
            // device's default time zone, and each branch formats its own fresh Date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The key must not be null, because every branch calls key.equals on it.
            if (key.equals(context.getString(R.string.key_exit_pramotion))) {
                Log.e("in", key);
                PreferenceUtills.getInstance(context).setExitPromotionData(jsonData);
                PreferenceUtills.getInstance(context).setValidExitPramotionDate(sdf.format(new Date()));
            }
            if (key.equals(context.getString(R.string.key_menu_promotion))) {
                PreferenceUtills.getInstance(context).setMenuPromotionData(jsonData);
                PreferenceUtills.getInstance(context).setValidmenuPramotionDate(sdf.format(new Date()));

            } else if (key.equals(context.getString(R.string.key_shop))) {
                PreferenceUtills.getInstance(context).setShopData(jsonData);
                PreferenceUtills.getInstance(context).setValidShopDate(sdf.format(new Date()));
            } else if (key.equals(context.getString(R.string.key_offer_appList))) {
                PreferenceUtills.getInstance(context).setAppListData(jsonData);
                PreferenceUtills.getInstance(context).setValidAppListDate(sdf.format(new Date()));
            }

        }
    }

}
