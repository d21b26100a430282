// Shared part of the AdMob full-screen ad stand-ins (not served here): load answers later; show
// has no content to show, so the ad opens and is closed at once.
package com.google.android.gms.ads;

import com.midanor.samvat.stubs.AdNetworks;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present() {
        AdNetworks.post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }

    protected static LoadAdError noFill() {
        return LoadAdError.noFill();
    }
}
