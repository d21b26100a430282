/*
 * Calls the festival notification receiver and the notification service directly under
 * Robolectric, and inspects what the notification manager and the service's shadow record. Before
 * each onReceive, the receiver test sets the date through the receiver's today field. With
 * notifications off, or on a day with no festival, nothing may be posted under id 1. A festival
 * day must post the festival name as text, with a tap intent to the language selection screen
 * marked fasting. The service test seeds the service's festival lists by hand, starts it, and
 * expects it to stop itself without a foreground notification.
 */
package com.midanor.samvat.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.Collections;

/** Daily festival notification: the day's festivals when notifications are on, nothing when off. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * A new receiver is built for every call, so only the preferences and the notification manager
     * carry state from one receive to the next.
     */
    private void receive(Context app, int year, int month, int day) {
        notificationReceiver receiver = new notificationReceiver();
        // Month is zero-based as in Calendar.set, so month 0 is January.
        receiver.today.set(year, month, day);
        receiver.onReceive(app, new Intent());
    }

    @Test
    public void postsTheDaysFestivalsWhenOn() {
        Context app = RuntimeEnvironment.getApplication();
        LocaleHelper.persist(app, "en");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notifications go off first, so the receiver must post nothing even on the day that gives
        // a festival later in the test.
        PreferenceUtills.getInstance(app).setNotofication(false);
        receive(app, 2023, 0, 2);
        assertNull(shadowOf(manager).getNotification(1));

        PreferenceUtills.getInstance(app).setNotofication(true);
        receive(app, 2023, 0, 3); // no festival that day
        assertNull(shadowOf(manager).getNotification(1));
        // The same day that stayed silent while notifications were off now posts, with the
        // festival name as the notification text.
        receive(app, 2023, 0, 2);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Ekadashi", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The content intent's saved intent is what a tap starts; its local_Notification extra
        // carries fasting.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.midanor.samvat.LanguageSelectionActivity", tap.getComponent().getClassName());
        assertEquals("fasting", tap.getStringExtra("local_Notification"));
    }

    @Test
    public void theServiceStopsAfterItsCheckAndRepeatsNoEarlierFestival() {
        Context app = RuntimeEnvironment.getApplication();
        LocaleHelper.persist(app, "en");
        PreferenceUtills.getInstance(app).setNotofication(true);
        // create() builds the service without starting it, which leaves room to seed its lists
        // before startCommand.
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create();
        NotificationService service = controller.get();
        // left by a start of the same service on an earlier day, with today's day of month
        CalendarDay earlier = new CalendarDay();
        // With today's day of month and the name already in festivalNames, the seeded entry is one
        // the service could otherwise show again today.
        earlier.setDayOfMonth(Calendar.getInstance().get(Calendar.DATE));
        earlier.setFestivals(Collections.singletonList("Ekadashi"));
        service.festivals.add(earlier);
        service.festivalNames.add("Ekadashi");
        // startCommand(0, 1) passes no flags and start id 1.
        controller.startCommand(0, 1);
        // The service must stop itself without ever having gone to the foreground, so nothing was
        // shown for the seeded festival.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
