/*
 * WorkManager job that rebuilds the CustomWidgetProvider widgets. doWork calls updateWidget, which
 * requests a RemoteViews from PanchangUtils and, in the callback, applies it to every placed
 * widget id.
 */
package com.midanor.samvat;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.midanor.samvat.panchang.PanchangUtils;

public class WidgetUpdateWorker extends Worker {
    private final Context context;

    public WidgetUpdateWorker(@NonNull Context context,
                              @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Exceptions raised while starting the request are logged by their toString and swallowed, so
     * the worker still reports success.
     */
    private void updateWidget() {
        try {
            AppLogger.log("widgetupdateworker", "widget remote_config_updated from worker...");
            Log.d("teach", "3");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, CustomWidgetProvider.class);
            PanchangUtils.getPanchangWidget(context, (RemoteViews remoteViews) -> {

                // getAppWidgetIds returns every id bound to the provider; when none is placed, the
                // array is empty and no widget changes.
                appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), remoteViews);
                Log.d("reach", "4");
            });
        } catch (Exception e) {
            Log.d("exp", e.toString());
        }
    }


    @NonNull
    @Override
    public Result doWork() {
        Log.d("teach", "1");
        updateWidget();
        Log.d("teach", "2");
        return Result.success();
    }
}
