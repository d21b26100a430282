/*
 * Month-calendar widget that keeps the shown month in default SharedPreferences under "month"
 * (0-based, as Calendar.MONTH) and "year". onReceive handles previous, next and reset paging
 * actions and date, time zone and clock broadcasts, stores the resulting month, and then calls
 * updateAllWidgets. That queues one GridWidgetUpdateWorker per widget id. onEnabled schedules a
 * periodic worker under the unique name "grid_widget_update" and draws at once through
 * GridWidgetUtills.drawWidget, and onDisabled cancels that name. onUpdate and option changes queue
 * a one-time worker.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.midanor.samvat.utills.GridWidgetUtills;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class GridCustomWidgetProvider extends AppWidgetProvider {
    private final String TAG = "GridCustomWidgetProvider";
    private final String previousMonthAction =
            "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH";
    private final String nextMonthAction = "com.example.android.monthcalendarwidget.action.NEXT_MONTH";
    private final String resetMonthAction = "com.example.android.monthcalendarwidget.action.RESET_MONTH";
    private final String monthKey = "month";
    private final String yearKey = "year";

    /**
     * Each call queues one GridWidgetUpdateWorker, and that worker redraws every grid widget. With
     * three widgets placed, updateAllWidgets queues three jobs, and each one redraws all three
     * widgets.
     */
    private final void updateWidget(Context context,int appWidgetId) {
        Log.d("Draw issue","draw widget before utills");
        enqueueUpdateWorker();

    }

    /**
     * Same schedule as CustomWidgetProvider, every 3 hours with a 5-second initial delay, but it
     * runs GridWidgetUpdateWorker. The tag "grid_widget_update" is also given to the one-time
     * requests from enqueueUpdateWorker.
     */
    private final void scheduleWidgetUpdateWork() {
        PeriodicWorkRequest.Builder sendDataBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataBuilder =
                    new PeriodicWorkRequest.Builder(
                            GridWidgetUpdateWorker.class,
                            3, TimeUnit.HOURS)
                            .setInitialDelay(5000, TimeUnit.MILLISECONDS);
        } else {
            sendDataBuilder =
                    new PeriodicWorkRequest.Builder(
                            GridWidgetUpdateWorker.class,
                            3, TimeUnit.HOURS)
                            .setInitialDelay(5000, TimeUnit.MILLISECONDS);
        }

        Constraints.Builder constraintsBuilder = null;
        // setRequiresDeviceIdle needs API 23. The other constraints are disabled so the job runs
        // in any battery, network, charging or storage state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            constraintsBuilder =
                    new Constraints.Builder()
                            .setRequiresDeviceIdle(false);
        } else {
            constraintsBuilder = new Constraints.Builder();
        }

        constraintsBuilder
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false);

        WorkRequest request = sendDataBuilder.setConstraints(constraintsBuilder.build())
                .addTag("grid_widget_update")
                .build();

        // The cast holds because sendDataBuilder is a PeriodicWorkRequest.Builder, whose build
        // result is a PeriodicWorkRequest.
        PeriodicWorkRequest sendDataWork=(PeriodicWorkRequest)request;


        // KEEP preserves an already scheduled periodic job, so enabling again does not reset its
        // timing.
        WorkManager.getInstance(CalendarApplication.getAppContext()).enqueueUniquePeriodicWork("grid_widget_update",
                ExistingPeriodicWorkPolicy.KEEP, sendDataWork);
    }

    private final void updateAllWidgets(Context context) {
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context);
       // With no widgets placed the array is empty and nothing is queued.
       int[] appWidgetIds = AppWidgetManager.getInstance(context).
               getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class));
       int count = appWidgetIds.length;

        for(int index = 0; index < count; ++index) {
            int appWidgetId_ = appWidgetIds[index];
            this.updateWidget(context,appWidgetId_);
        }
    }

    /**
     * drawWidget builds views for each widget id, and the callback pushes the RemoteViews it
     * receives to that id. widgetId is a fresh local in each iteration, so each callback targets
     * its own widget.
     */
    private final void refreshWidgetsFromWorker(Context context) {

        AppLogger.log(TAG, "widget remote_config_updated from worker...");
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class));

        int count = allWidgetIds.length;

        for(int index = 0; index < count; ++index) {
            int widgetId = allWidgetIds[index];
            GridWidgetUtills.Companion.drawWidget(context,widgetId,new GridWidgetUtills.drawwigetCalback() {
                @Override
                public void fillview(RemoteViews remoteViews) {
                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                }

            });

        }

    }

    /**
     * Plain enqueue, not unique work, so every call adds a separate job. The "grid_update_widget"
     * flag reaches the worker as input data.
     */
    private final void  enqueueUpdateWorker() {
        Data.Builder data = new Data.Builder();
        //pass some variable to be used in worker class
        data.putBoolean("grid_update_widget", true);

        OneTimeWorkRequest sendDataWork =
                new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class)
                        .addTag("grid_widget_update")
                        .setInputData(data.build())
                        .build();


        WorkManager.getInstance(CalendarApplication.getAppContext()).enqueue(sendDataWork);
    }

/**
 * A scheduling exception is printed and swallowed, so onEnabled still goes on to draw the widgets.
 */
public final void initializeWorkManager() {
        try {
            scheduleWidgetUpdateWork();
            AppLogger.log(TAG, "work manager initialized ..");
        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        this.updateWidget(context, appWidgetId);
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        this.initializeWorkManager();
        // Draws immediately, so a new widget has content before the periodic job's first run,
        // which starts at least 5 seconds later.
        this.refreshWidgetsFromWorker(context);
    }

    @Override
    public void onDisabled(Context context) {
        // The last widget was removed, so the periodic refresh is no longer needed
        super.onDisabled(context);
        WorkManager.getInstance(CalendarApplication.getAppContext()).cancelUniqueWork("grid_widget_update");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar month = null;
        super.onReceive(context, intent);
        intent.getAction();
        // Throws NullPointerException for an action-less broadcast before any preference is read
        // or written.
        Objects.requireNonNull(intent.getAction());
        AppLogger.log(TAG,"widget update request..."+intent.getAction());
        String action = intent.getAction();
        SharedPreferences.Editor prefEditor;
        if (Objects.equals(action, this.previousMonthAction)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            month = Calendar.getInstance();
            // With no stored value, paging starts from the current month.
            int storedMonth = pref.getInt(this.monthKey, month.get(Calendar.MONTH));
            int storedYear = pref.getInt(this.yearKey, month.get(Calendar.YEAR));
            // The day is set to 1 before the month changes. Otherwise a lenient Calendar on, say,
            // the 31st would turn month 1 with day 31 into early March.
            month.set(Calendar.DATE, 1);
            month.set(Calendar.MONTH, storedMonth);
            month.set(Calendar.YEAR, storedYear);
            // Adding months carries into the year, so January minus one gives December of the
            // previous year.
            month.add(Calendar.MONTH, -1);
            // no paging before January 2023
            if (month.get(Calendar.YEAR) == 2022 && month.get(Calendar.MONTH) == 11){
                // Returns before saving or redrawing, so the stored month and the widgets stay as
                // they were.
                return;
            }
            prefEditor = pref.edit();
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so reads later in this process already see the new month.
            prefEditor.putInt(this.monthKey, month.get(Calendar.MONTH)).putInt(this.yearKey, month.get(Calendar.YEAR))
                    .apply();
            Log.d("caldateyear", month.get(Calendar.YEAR) + "" + month.get(Calendar.MONTH));


        } else if (Objects.equals(action, this.nextMonthAction)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            month = Calendar.getInstance();
            int storedMonth = pref.getInt(this.monthKey, month.get(Calendar.MONTH));
            int storedYear = pref.getInt(this.yearKey, month.get(Calendar.YEAR));
            month.set(Calendar.DATE, 1);
            month.set(Calendar.MONTH, storedMonth);
            month.set(Calendar.YEAR, storedYear);
            // Example: stored month 11, year 2024 plus one gives month 0 of 2025. The check below
            // then returns without saving or redrawing.
            month.add(Calendar.MONTH, 1);
            // no paging past December 2024
            if (month.get(Calendar.YEAR) >= 2025){
                return;
            }
            prefEditor = pref.edit();
            prefEditor.putInt(this.monthKey, month.get(Calendar.MONTH)).putInt(this.yearKey, month.get(Calendar.YEAR))
                    .apply();
            Log.d("caldateyear", month.get(Calendar.YEAR) + "" + month.get(Calendar.MONTH));

        } else if (Objects.equals(action, this.resetMonthAction)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Removing both keys makes later reads fall back to the current month and year as
            // defaults.
            prefEditor =  pref.edit().remove("month").remove("year");
            prefEditor.apply();

        } else if (Objects.equals(action, "android.intent.action.DATE_CHANGED")
                || Objects.equals(action, "android.intent.action.TIMEZONE_CHANGED")
                || Objects.equals(action, "android.intent.action.TIME_SET")) {
            // These literals are the action values of Intent.ACTION_DATE_CHANGED,
            // ACTION_TIMEZONE_CHANGED and ACTION_TIME_CHANGED. Each of them resets the widget to
            // the current month, discarding any paging.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, 1);
            prefEditor = pref.edit();
            prefEditor.putInt(this.monthKey, calendar.get(Calendar.MONTH)).putInt(this.yearKey, calendar.get(Calendar.YEAR))
                    .apply();
        } else {
            // Other actions, including the widget broadcasts that super.onReceive has already
            // routed, end here without queuing more work.
            return;
        }
        // Reached only after a stored month change or a reset; the two boundary returns above skip
        // the redraw.
        this.updateAllWidgets(context);
    }

            /**
             * The id array is ignored: one worker is queued, and it redraws all grid widgets.
             */
            @Override
            public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                AppLogger.log(TAG, "widget update method called");
                //call the function to update widget
                enqueueUpdateWorker();

            }

}
