/*
 * Draws the month-grid widget through GridWidgetUtills.drawWidget at three sizes and inflates the
 * returned RemoteViews into real views, so labels, cell fills, visibility and emoji images can be
 * read. It then sends previous-month and next-month broadcasts to the provider and reads the
 * stored month and year. Last, it clicks the calendar and checks the intent that opens
 * MainActivity. One test runs all these steps in order, sharing the month and year in default
 * preferences, the dark-theme flag and the widget id.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.utills.GridWidgetUtills;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Month-grid widget: size classes, dark cells, emojis by position, month paging, tap to the app. */
@RunWith(RobolectricTestRunner.class)
public class GridWidgetTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set when the test creates the widget; draw reads it, so every draw must come after that.
     */
    private int id;

    /**
     * Stores the minimum size in the widget's options and captures the RemoteViews that drawWidget
     * passes to its callback. drawWidget must call back before it returns, or drawn[0] is still
     * null when apply runs.
     */
    private ViewGroup draw(int minWidth, int minHeight) {
        Bundle options = new Bundle();
        options.putInt("appWidgetMinWidth", minWidth);
        options.putInt("appWidgetMinHeight", minHeight);
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, options);
        RemoteViews[] drawn = new RemoteViews[1];
        GridWidgetUtills.drawWidget(app, id, views -> drawn[0] = views);
        return (ViewGroup) drawn[0].apply(app, new FrameLayout(app));
    }

    /**
     * Child 0 of the calendar is not a day row, so the row is 1 + index / 7. For example, index 9
     * is child 2, column 2.
     */
    private View cell(ViewGroup widget, int index) {
        ViewGroup rows = widget.findViewById(R.id.calendar);
        ViewGroup row = (ViewGroup) rows.getChildAt(1 + index / 7).findViewById(R.id.row_container);
        return row.getChildAt(index % 7);
    }

    /**
     * Only a plain ColorDrawable background works here; any other drawable throws
     * ClassCastException.
     */
    private int background(View cell) {
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    @Test
    public void rendersPagesAndOpensTheApp() {
        LocaleHelper.persist(app, "en");
        // The synchronous executor makes any work enqueued during the test run at once on the
        // calling thread.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(GridCustomWidgetProvider.class, R.layout.progress_bar);
        // month is 0-based, so 0 with 2023 is January 2023, the month the draws below show.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("month", 0).putInt("year", 2023).apply();
        // 1 Jan 2023 is a Sunday, so grid position = day - 1; the 2nd is ekadashi
        CalendarRepository.getInstance().insertEmoji(app, new EmojiBean(5, 3, 4, 0, 2023, 5));

        ViewGroup full = draw(300, 300);
        assertEquals("January 2023", ((TextView) full.findViewById(R.id.month_label)).getText().toString());
        // 1 + 5 is the non-day child plus five week rows, because 31 days starting on a Sunday
        // fill five rows.
        assertEquals(1 + 5, ((ViewGroup) full.findViewById(R.id.calendar)).getChildCount());
        // Cell 1 (2 January) gets a different fill from the ordinary cell 2.
        assertEquals(0xFFC8E6C9, background(cell(full, 1)));
        assertEquals(0xFFFFFFFF, background(cell(full, 2)));
        assertEquals(View.VISIBLE, cell(full, 2).findViewById(R.id.nakshatra).getVisibility());
        // The emoji stored at position 4 appears in cell 4, and its value 3 is drawn with
        // R.drawable.star.
        assertEquals(R.drawable.star, shadowOf(((ImageView) cell(full, 4).findViewById(R.id.ivEmoji)).getDrawable()).getCreatedFromResId());

        // Dark theme stays on for every later draw in this test.
        PreferenceUtills.getInstance(app).setIsThemeDark(true);
        ViewGroup dark = draw(250, 200);
        // At 250 by 200 the label shortens and the nakshatra text is hidden, and cell 1 takes its
        // dark-theme fill.
        assertEquals("Jan 23", ((TextView) dark.findViewById(R.id.month_label)).getText().toString());
        assertEquals(0xFF1B5E20, background(cell(dark, 1)));
        assertEquals(View.GONE, cell(dark, 2).findViewById(R.id.nakshatra).getVisibility());

        ViewGroup mini = draw(250, 100);
        // At a height of 100 only two week rows follow the non-day child, and the previous-month
        // button is hidden.
        assertEquals(1 + 2, ((ViewGroup) mini.findViewById(R.id.calendar)).getChildCount());
        assertEquals(View.GONE, mini.findViewById(R.id.prev_month_button).getVisibility());

        GridCustomWidgetProvider provider = new GridCustomWidgetProvider();
        // The provider reacts to these exact action strings and writes its result to the month and
        // year preferences.
        provider.onReceive(app, new Intent("com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH"));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("month", -1));
        provider.onReceive(app, new Intent("com.example.android.monthcalendarwidget.action.NEXT_MONTH"));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("month", -1));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("month", 11).putInt("year", 2024).apply();
        provider.onReceive(app, new Intent("com.example.android.monthcalendarwidget.action.NEXT_MONTH"));
        assertEquals(2024, PreferenceManager.getDefaultSharedPreferences(app).getInt("year", -1));

        // Redrawn after the preferences change, so the click carries the stored month and year as
        // a Calendar extra.
        full = draw(300, 300);
        full.findViewById(R.id.calendar).performClick();
        // The started intent is read from the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("widgetData", open.getAction());
        Calendar month = (Calendar) open.getSerializableExtra("widgetExtra");
        assertEquals(11, month.get(Calendar.MONTH));
        assertEquals(2024, month.get(Calendar.YEAR));
        assertTrue(open.getComponent().getClassName().endsWith("MainActivity"));
    }
}
