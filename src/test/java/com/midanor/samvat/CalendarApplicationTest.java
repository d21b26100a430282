/*
 * Checks what the application leaves behind at start under Robolectric, which creates
 * CalendarApplication before the test runs: two notification channels, the first-run flag cleared,
 * and the static app context set to this instance.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import com.midanor.samvat.utills.PreferenceUtills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarApplicationTest {

    @Test
    public void startCreatesChannelsAndClearsFirstRun() {
        CalendarApplication app = (CalendarApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an id that was never created.
        assertNotNull(manager.getNotificationChannel("CHANNEL"));
        assertNotNull(manager.getNotificationChannel("CHANNEL2"));
        assertFalse(PreferenceUtills.getInstance(app).IsFirst());
        assertSame(app, CalendarApplication.getAppContext());
    }
}
