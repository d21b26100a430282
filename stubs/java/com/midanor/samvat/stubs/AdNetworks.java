// Shared by the ad-network stand-ins (AdMob, Audience Network): no ad is fetched; every load answers
// on the main thread after the call returns, as the real SDKs do. fill says whether a load brings
// an (empty) ad or fails with "no fill"; tests may switch it.
package com.midanor.samvat.stubs;

import android.os.Handler;
import android.os.Looper;

public final class AdNetworks {
    public static boolean fill = true;

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private AdNetworks() {
    }
}
