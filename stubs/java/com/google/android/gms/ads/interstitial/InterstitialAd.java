// Stand-in for AdMob's InterstitialAd (not served here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.midanor.samvat.stubs.AdNetworks;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdNetworks.post(() -> {
            if (AdNetworks.fill) callback.onAdLoaded(new InterstitialAd());
            else callback.onAdFailedToLoad(noFill());
        });
    }

    /**
     * Displays nothing; AdMob shows the ad full screen over the activity.
     */
    public void show(Activity activity) {
        present();
    }
}
