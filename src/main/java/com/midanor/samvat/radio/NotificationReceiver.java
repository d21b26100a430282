package com.midanor.samvat.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import i.y.d.l_2;

import java.util.ArrayList;

public final class NotificationReceiver extends BroadcastReceiver {
    /**
     * Incoming intent actions are compared against these exact, case-sensitive strings.
     */
    private final String actionPrev = "PREV";
    private final String actionNext = "NEXT";
    private final String actionPlay = "PLAY";

    public NotificationReceiver() {
        new MediaPlayer();
        new ArrayList<>();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, MusicService.class);

        // A null intent gives a null action, which matches none of the three branches below.
        String action = intent == null ? null : intent.getAction();
        if (l_2.a(action, this.actionPrev)) {
            intent.setAction(actionPrev);
            if (context != null) {
                context.startService(serviceIntent);
            }
        } else if (l_2.a(action, this.actionNext)) {
            intent.setAction(actionNext);
            if (context != null) {
                context.startService(serviceIntent);
            }
        } else if (l_2.a(action, this.actionPlay)) {
            intent.setAction(actionPlay);
            if (context != null) {
                context.startService(serviceIntent);
            }
        }

        l_2.c(intent);
        // MusicService gets the action through the "myActionName" extra, because serviceIntent's
        // own action is never set.
        serviceIntent.putExtra("myActionName", intent.getAction());
        l_2.c(context);
        context.startService(serviceIntent);
    }
}
