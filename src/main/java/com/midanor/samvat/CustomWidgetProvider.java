/*
 * Keeps the widgets drawn by WidgetUpdateWorker current through WorkManager. onEnabled schedules a
 * unique periodic job named "UpdateWidget" that runs every three hours, and onDisabled cancels it.
 * onUpdate enqueues a unique one-time job named "widget_update". The system calls onUpdate, and
 * onReceive also calls it after date, time zone or clock changes. Both requests use KEEP, so a new
 * request is dropped while one with the same name is still pending. All WorkManager calls go
 * through CalendarApplication.getAppContext, not the passed context.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

@Keep
public class CustomWidgetProvider extends AppWidgetProvider {

    public static final int KEY_REQUEST_CODE_102 = 102;
    private final String TAG = "widget_provider";


    /**
     * Both SDK branches build the same request: WidgetUpdateWorker every 3 hours, with the first
     * run no sooner than 5 seconds after enqueueing.
     */
    private void initializeWidgetUpdateWorkManager() {
        PeriodicWorkRequest.Builder sendDataBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataBuilder =
                    new PeriodicWorkRequest.Builder(
                            WidgetUpdateWorker.class,
                            3, TimeUnit.HOURS)
                            .setInitialDelay(5000, TimeUnit.MILLISECONDS);
        } else {
            sendDataBuilder =
                    new PeriodicWorkRequest.Builder(
                            WidgetUpdateWorker.class,
                            3, TimeUnit.HOURS)
                            .setInitialDelay(5000, TimeUnit.MILLISECONDS);
        }

        // setRequiresDeviceIdle exists only from API 23, hence the version check. Every other
        // constraint is switched off, so the job runs in any battery, network, charging or storage
        // state.
        Constraints.Builder constraintsBuilder = null;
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

        PeriodicWorkRequest sendDataWork =
                sendDataBuilder
                        .setConstraints(constraintsBuilder.build())
                        .addTag("UpdateWidget")
                        .build();

        // KEEP leaves an already scheduled "UpdateWidget" job and its timing untouched, so a
        // repeated onEnabled does not restart the three-hour cycle.
        WorkManager.getInstance(CalendarApplication.getAppContext()).enqueueUniquePeriodicWork("UpdateWidget", ExistingPeriodicWorkPolicy.KEEP, sendDataWork);

    }


    private void updateWidgetViaWorkManager() {
        // The flag travels as input data, which the worker can read through getInputData.
        Data.Builder data = new Data.Builder();
        //pass some variable to be used in worker class
        data.putBoolean("update_widget", true);

        OneTimeWorkRequest sendDataWork =
                new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class)
                        .addTag("widget_update")
                        .setInputData(data.build())
                        .build();

        // With ExistingWorkPolicy.KEEP a burst of onUpdate calls collapses into one job: a new
        // request is ignored while a "widget_update" job is enqueued or running.
        WorkManager.getInstance(CalendarApplication.getAppContext()).enqueueUniqueWork("widget_update", ExistingWorkPolicy.KEEP, sendDataWork);

    }

    /**
     * Any scheduling exception is printed and swallowed, so onEnabled finishes normally and the
     * widget is still enabled.
     */
    public void initializeWorkManager() {
        try {
            initializeWidgetUpdateWorkManager();
            AppLogger.log(TAG, "work manager initialized ..");
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context);

        initializeWorkManager();
    }

    @Override
    public void onDisabled(Context context) {
        // The last widget was removed, so the periodic refresh is no longer needed
        super.onDisabled(context);

        WorkManager.getInstance(CalendarApplication.getAppContext()).cancelUniqueWork("UpdateWidget");
    }

    /**
     * This method gets called when widget need update
     * So, here we can set data and update view
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AppLogger.log(TAG, "widget update method called");
        //call the function to update widget
        updateWidgetViaWorkManager();

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AppLogger.log(TAG, "widget update request..."+intent.getAction());
        // requireNonNull throws NullPointerException for a broadcast with no action; the
        // superclass has already processed the intent by then.
        switch (Objects.requireNonNull(intent.getAction())) {
            case Intent.ACTION_DATE_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
            case Intent.ACTION_TIME_CHANGED:

                AppLogger.log(TAG, "widget update request...");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                // Every placed instance of this provider is collected. onUpdate ignores the ids
                // and enqueues a single job, so two widgets still produce one request.
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CustomWidgetProvider.class));

                // Trigger widget layout update for each widget
                onUpdate(context, appWidgetManager, appWidgetIds);

                break;
        }
    }



}
