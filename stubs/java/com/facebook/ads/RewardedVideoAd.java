// Stand-in for Audience Network's RewardedVideoAd (not served here): there is no video, so show
// ends it at once (completed, then closed).
package com.facebook.ads;

import android.content.Context;

import com.midanor.samvat.stubs.AdNetworks;

public class RewardedVideoAd implements Ad {
    private LoadAdConfig<RewardedVideoAdListener> config;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public LoadAdConfig<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        this.config = config;
        config.answer(this, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AdNetworks.post(() -> {
            config.listener.onLoggingImpression(this);
            config.listener.onRewardedVideoCompleted();
            config.listener.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
