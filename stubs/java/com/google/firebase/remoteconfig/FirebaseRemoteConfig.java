// Stand-in for Firebase Remote Config (not served here): there is no config server, so a fetch
// activates nothing new and every value comes from the defaults the app sets (an XML resource of
// <entry><key/><value/></entry>).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.midanor.samvat.CalendarApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return new Task<>(null);
    }

    /**
     * Parses the XML at once, before returning an already finished Task; Firebase sets defaults in
     * the background.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser parser = CalendarApplication.getAppContext().getResources().getXml(xmlResId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) values.put(key, parser.getText().trim());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("remote config defaults unreadable", e);
        }
        return new Task<>(null);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Takes only true, 1, yes and on, in any case; Firebase also reads t and y as true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
