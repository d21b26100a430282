// Stand-in for Audience Network's NativeBannerAd (not served here).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    /**
     * Context and placement ID are ignored; Audience Network loads an ad for that placement.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        config.answer(this, () -> config.listener.onMediaDownloaded(this));
    }
}
