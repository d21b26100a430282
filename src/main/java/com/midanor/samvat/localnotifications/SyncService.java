/*
 * Runs as a GCM network task that only logs each run and returns 0.
 */
package com.midanor.samvat.localnotifications;

import android.util.Log;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

public class SyncService extends GcmTaskService {
    @Override
    public int onRunTask(TaskParams taskParams) {
        Log.e("receiver","in sync service");
        return 0;
    }
}
