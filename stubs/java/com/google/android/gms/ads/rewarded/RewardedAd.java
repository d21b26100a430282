// Stand-in for AdMob's RewardedAd (not served here): closed at once, so no reward is earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.midanor.samvat.stubs.AdNetworks;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdNetworks.post(() -> {
            if (AdNetworks.fill) callback.onAdLoaded(new RewardedAd());
            else callback.onAdFailedToLoad(noFill());
        });
    }

    /**
     * The listener is never called; AdMob calls it when the reward is earned.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present();
    }
}
