/*
 * Reads app settings from Firebase Remote Config by fixed key names. The constructor applies the
 * settings and registers the bundled XML defaults, both asynchronously. Nothing in this class
 * fetches or activates remote values, so the getters return whatever values are currently active,
 * falling back to those defaults.
 */
package com.midanor.samvat;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.samvat.marathicalander.R;

public class RemoteConfigUtil {

    FirebaseRemoteConfig remoteConfig;
    /**
     * Key names looked up in Remote Config; each has to match an entry in the defaults XML to get
     * a bundled value.
     */
    String apiKeyName = "api_key";
    String optionalUpdateName = "optional_update";
    String updateVersionName = "update_version";
    String forceUpdateName = "force_update";
    String kundaliPurchaseName = "kundali_purchase";
    String offersName ="offers";
    String adPriorityName="ad_priority";

    RemoteConfigUtil() {
        Log.e("RemoteConfigUtil", "in");
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .d(0)
                .build();
        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * return string
     **/
    public String getApiKey() {
        return remoteConfig.getString(apiKeyName);
    }

    public int getAdPriority(){
        // The stored long is narrowed to int.
        return (int) remoteConfig.getLong(adPriorityName);
    }

    /**
     * return boolean value
     **/
    public boolean isForceUpdate() {
        return remoteConfig.getBoolean(forceUpdateName);
    }

    public boolean isKundaliPurchased(){
        return remoteConfig.getBoolean(kundaliPurchaseName);
    }

    /**
     * Reads the same key as isKundaliPurchased, so the two always agree.
     */
    public boolean isKundaliPremiumOnly(){
        return isKundaliPurchased();
    }

    public boolean isOffers(){
        return remoteConfig.getBoolean(offersName);
    }
    public boolean isOptionalUpdate() {
        return remoteConfig.getBoolean(optionalUpdateName);
    }

    public Double getUpdateVersion() {
        // Boxed from the primitive that getDouble returns, so it is never null.
        return remoteConfig.getDouble(updateVersionName);
    }

}
