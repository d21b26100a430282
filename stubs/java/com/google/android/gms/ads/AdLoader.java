// Stand-in for AdMob's native AdLoader (not served here): a load answers later with an empty
// native ad, or "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.midanor.samvat.stubs.AdNetworks;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    /**
     * Fetches nothing, unlike AdMob, which requests an ad for the unit; later it gives an empty
     * NativeAd and onAdLoaded, or no fill, as AdNetworks.fill says.
     */
    public void loadAd(AdRequest request) {
        AdNetworks.post(() -> {
            if (AdNetworks.fill) {
                if (onLoaded != null) onLoaded.onNativeAdLoaded(new NativeAd());
                if (listener != null) listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoaded, listener);
        }
    }
}
