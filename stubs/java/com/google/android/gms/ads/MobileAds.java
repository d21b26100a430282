// Stand-in for AdMob's SDK entry point (not served here): initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.midanor.samvat.stubs.AdNetworks;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdNetworks.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
