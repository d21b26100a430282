/*
 * A single-method callback that receives a RemoteViews instance and applies changes to it.
 */
package com.midanor.samvat;

import android.widget.RemoteViews;

public interface RemoteViewsUpdater {
    void apply(RemoteViews views);
}
