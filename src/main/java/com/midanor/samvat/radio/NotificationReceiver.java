/*
 * Broadcast receiver that turns PREV, NEXT and PLAY broadcasts into an Intent with the same
 * action, sent to MusicService through startService. Any other action starts nothing.
 */
package com.midanor.samvat.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationReceiver extends BroadcastReceiver {
    private final String actionPrev = "PREV";
    private final String actionNext = "NEXT";
    private final String actionPlay = "PLAY";

    public NotificationReceiver() {
        new ArrayList<>();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, MusicService.class);

        // A null intent gives a null action, which matches none of the three branches.
        String action = intent == null ? null : intent.getAction();
        if (Intrinsics.areEqual(action, this.actionPrev)) {
            serviceIntent.setAction(actionPrev);
            // context may be null, in which case no service is started.
            if (context != null) {
                context.startService(serviceIntent);
            }
        } else if (Intrinsics.areEqual(action, this.actionNext)) {
            serviceIntent.setAction(actionNext);
            if (context != null) {
                context.startService(serviceIntent);
            }
        } else if (Intrinsics.areEqual(action, this.actionPlay)) {
            serviceIntent.setAction(actionPlay);
            if (context != null) {
                context.startService(serviceIntent);
            }
        }

        // A null intent reaches this check and stops here with an exception, after the branches
        // above have already been skipped.
        Intrinsics.checkNotNull(intent);
        serviceIntent.putExtra("myActionName", intent.getAction());
    }
}
