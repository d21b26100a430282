/*
 * Background WorkManager job that refreshes the home-screen widgets served by
 * CustomWidgetProvider. doWork calls updateWidget, which asks PanchangUtils for a RemoteViews
 * through a callback. The callback hands the views to updateWidgetViews, which pushes them to
 * every placed instance of that widget.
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

public final class PanWidgetUpdateWorker extends Worker {
    private Context context;
    private final String tag = "widgetupdateworker";

    public PanWidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Any exception thrown while setting up the request is logged, with its stack trace, and
     * swallowed, so doWork still completes.
     */
    private void updateWidget() {
        try {
            AppLogger.log(this.tag, "widget remote_config_updated from worker...");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
            ComponentName thisWidget = new ComponentName(this.context, CustomWidgetProvider.class);
            PanchangUtils.getPanchangWidget(this.context, (RemoteViews remoteViews) -> {
                updateWidgetViews(appWidgetManager, thisWidget, remoteViews);
            });
        } catch (Exception e) {
            Log.d("exp", String.valueOf(e.getMessage()));
            Log.e("exp", Log.getStackTraceString(e));
        }
    }

    /**
     * getAppWidgetIds returns every id bound to the provider. When no widget is placed the array
     * is empty and nothing changes.
     */
    private static final void updateWidgetViews(AppWidgetManager appWidgetManager, ComponentName thisWidget, RemoteViews views) {
        appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
    }


    @NonNull
    @Override
    public Result doWork() {
        // Success is returned whether or not the refresh worked, so WorkManager does not retry
        // this run.
        updateWidget();
        Result result = Result.success();
        return result;
    }
}
