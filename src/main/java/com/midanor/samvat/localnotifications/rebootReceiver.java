/*
 * Calls Utility.setAlaram with the receiving context for every broadcast it gets, whatever the
 * intent's action.
 */
package com.midanor.samvat.localnotifications;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midanor.samvat.utills.Utility;

public class rebootReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.setAlaram(context);
    }
}
