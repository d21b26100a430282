// Stand-in for Audience Network's InterstitialAd (not served here): show has nothing to show, so
// the ad is displayed and dismissed at once.
package com.facebook.ads;

import android.content.Context;

import com.midanor.samvat.stubs.AdNetworks;

public class InterstitialAd implements Ad {
    private LoadAdConfig<InterstitialAdListener> config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        config.answer(this, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AdNetworks.post(() -> {
            config.listener.onInterstitialDisplayed(this);
            config.listener.onLoggingImpression(this);
            config.listener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
