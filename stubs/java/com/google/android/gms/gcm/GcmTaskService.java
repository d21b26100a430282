// Stand-in for GCM Network Manager's GcmTaskService (not served here): a started service runs the
// task named by the "tag" extra once, off the main thread, then stops.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TaskParams params = new TaskParams(intent == null ? null : intent.getStringExtra("tag"),
                intent == null ? null : intent.getExtras());
        new Thread(() -> {
            onRunTask(params);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
