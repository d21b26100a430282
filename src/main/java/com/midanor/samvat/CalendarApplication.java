/*
 * Application entry that stores itself in static fields so other code can reach a Context, and
 * applies the saved locale through LocaleHelper before any component starts. onCreate initialises
 * the ad library and two high-importance notification channels. WorkManager gets a default
 * configuration from getWorkManagerConfiguration. isRadioPlaying is shared mutable state that
 * LanguageSelectionActivity reads to decide whether to stop MusicService.
 */
package com.midanor.samvat;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.facebook.ads.AudienceNetworkAds;

public class CalendarApplication extends Application implements Configuration.Provider {
    public static boolean isAppInForeground=false;
    private static CalendarApplication instance;
    /** The same instance, for Kotlin callers (CalendarApplication.appContext). */
    public static Context appContext;
    public static boolean isRadioPlaying=false;

    /**
     * createNotificationChannel on an id that already exists only updates its name and
     * description, so running this on every launch leaves existing channels and user settings in
     * place.
     */
    private void createNotificationChannels() {
        // notification channels exist from Oreo on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel1 = new NotificationChannel("CHANNEL", "new Channel()", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("channel 1");
            NotificationChannel  channel2 = new NotificationChannel("CHANNEL2", "new Channel(2)", NotificationManager.IMPORTANCE_HIGH);
            channel2.setDescription("channel 2");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel1);
            manager.createNotificationChannel(channel2);
        }
    }
    /**
     * getAppContext, getContext and getInstance all return the same object; it is null until
     * onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }
    public static Context getContext() {
        return instance;
    }
    public static CalendarApplication getInstance() {
        return instance;
    }
    /** WorkManager sets itself up on first use with this configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // The instance is stored before the ad and preference calls, so anything they trigger can
        // already use getAppContext.
        instance = this;
        appContext = this;
        AudienceNetworkAds.initialize(CalendarApplication.this);
        createNotificationChannels();
        Log.e("application", "in alaram" );
        // The first-launch flag is cleared during the first application start, so IsFirst reads
        // true only inside that first onCreate.
        if(PreferenceUtills.getInstance(CalendarApplication.this).IsFirst()) {
            PreferenceUtills.getInstance(CalendarApplication.this).setIsFirst(false);
        }
    }
}
