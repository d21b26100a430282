/*
 * Background job that redraws every GridCustomWidgetProvider widget. doWork calls refreshWidgets,
 * which first puts a progress_bar placeholder on all widgets with the month buttons' click intents
 * cleared. It then asks GridWidgetUtills.drawWidget for each widget's views and applies them in
 * the callback. doWork returns success once refreshWidgets returns; an exception thrown inside it
 * makes WorkManager record a failure instead.
 */
package com.midanor.samvat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.midanor.samvat.utills.GridWidgetUtills;
import com.samvat.marathicalander.R;

public final class GridWidgetUpdateWorker extends Worker {

    private final String TAG = "widgetupdateworker";
    private Context appContext; //Worker app context

    public GridWidgetUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;

    }


    private final void updateWidgetViews() {
        Context context=this.appContext;
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        RemoteViews remoteViews;
        Context packageContext=this.appContext;
            String packageName = packageContext == null ? null:packageContext.getPackageName();
            // The placeholder layout has no click intents for the previous and next month buttons,
            // so taps on them do nothing until drawWidget's views replace it.
            remoteViews = new RemoteViews(packageName , R.layout.progress_bar);
            remoteViews.setOnClickPendingIntent(R.id.prev_month_button, (PendingIntent)null);
        remoteViews.setOnClickPendingIntent(R.id.next_month_button, (PendingIntent)null);
            AppLogger.log(TAG,"widget remote_config_updated from worker...");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.appContext);

             context =this.appContext;
            int[]  allWidgetIds = appWidgetManager.
                    getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class));

            int count = allWidgetIds.length;

            for (int index = 0; index < count; ++index) {
                int widgetId = allWidgetIds[index];
                // updateAppWidget replaces each widget's whole view, so the old month grid is gone
                // until the callback delivers new views.
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }

        }

    private final void refreshWidgets() {
        // Runs first, so every widget shows the placeholder before the per-widget drawing starts.
        this.updateWidgetViews();
                AppLogger.log(TAG,"widget remote_config_updated from worker...");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.appContext);
        Log.d("check", "3");
        Context context=this.appContext;
        final int[] allWidgetIds = appWidgetManager.
                getAppWidgetIds(new ComponentName(context, GridCustomWidgetProvider.class));

        int count = allWidgetIds.length;

        for(int index = 0; index < count; ++index) {
            // Declared final inside the loop, so each anonymous callback captures and updates its
            // own widget id.
            final int widgetId = allWidgetIds[index];
            GridWidgetUtills.Companion  companion =GridWidgetUtills.Companion;
            context=this.appContext;

            companion.drawWidget(context, widgetId, new GridWidgetUtills.drawwigetCalback() {
                @Override
                public void fillview(RemoteViews remoteViews) {
                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                }

            });
        }

    }
    @Override
    public Result doWork() {

        Log.d("check", "1");
        this.refreshWidgets();
        Log.d("check", "2");

        Result result = Result.success();
        return result;

    }

}
