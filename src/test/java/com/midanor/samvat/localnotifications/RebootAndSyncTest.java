/*
 * Calls two background entry points directly. The boot receiver must leave a scheduled alarm that
 * repeats once a day and whose pending intent targets notificationReceiver. SyncService's
 * onRunTask must return 0 for a task tagged sync.
 */
package com.midanor.samvat.localnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.TaskParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Boot re-arms the daily festival alarm; SyncService runs its task. */
@RunWith(RobolectricTestRunner.class)
public class RebootAndSyncTest {

    @Test
    public void bootSetsTheDailyAlarmToTheReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called by hand with the boot action; no broadcast is sent.
        new rebootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // alarm.interval is the repeat interval, so INTERVAL_DAY means the alarm fires again every
        // day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Intent target = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.midanor.samvat.localnotifications.notificationReceiver", target.getComponent().getClassName());
    }

    @Test
    public void syncServiceRunsItsTask() {
        SyncService service = Robolectric.setupService(SyncService.class);
        // TaskParams carries the tag sync and null extras.
        assertEquals(0, service.onRunTask(new TaskParams("sync", null)));
    }
}
