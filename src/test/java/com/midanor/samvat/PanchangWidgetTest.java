/*
 * Drives the panchang home-screen widget through its provider and WorkManager. Enabling enqueues
 * the unique periodic work "UpdateWidget". Creating a widget instance calls onUpdate, which
 * enqueues the one-off "widget_update" run. Once that run finishes, the test checks the widget's
 * remote views against today's date and today's panchang from CalendarRepository, with a fallback
 * string when that day has no data.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.List;

/** Panchang widget: enabling schedules its worker; an update renders today's panchang. */
@RunWith(RobolectricTestRunner.class)
public class PanchangWidgetTest {

    @Test
    public void enablingSchedulesTheWorkerAndAnUpdateRendersToday() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // SynchronousExecutor runs WorkManager's internal tasks on the calling thread. This
        // initialize has no guard, so it expects no earlier initialization in this process.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        new CustomWidgetProvider().onEnabled(app);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateWidget").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Adding a widget through the shadow manager triggers the provider's onUpdate.
        int id = widgets.createWidget(CustomWidgetProvider.class, R.layout.widget_panchang);
        // onUpdate enqueued the one-off "widget_update" run
        for (int i = 0; i < 100 && !WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_update").get()
                .get(0).getState().isFinished(); i++) {
            // The loop polls up to 100 times, 50 ms apart (about 5 s), until the one-off run
            // reaches a finished state.
            Thread.sleep(50);
        }
        // Idling applies view updates that were posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        View view = widgets.getViewFor(id);
        Calendar today = Calendar.getInstance();
        // The expected date uses the same Utility formatter and language as the widget, so the
        // result does not depend on the locale.
        assertEquals(Utility.getDate(today, "dd MMMM yyyy, EEEE", Utility.getLanguage()),
                ((TextView) view.findViewById(R.id.widget_date)).getText().toString());
        // a day without data (any day outside 2023-2024) shows "na"
        PanchangBeen panchang = CalendarRepository.getInstance().getPanchang(today);
        assertEquals(panchang == null ? app.getString(R.string.na) : panchang.getNakshatra().get(0),
                ((TextView) view.findViewById(R.id.widget_nakshatra)).getText().toString());
    }
}
