// Stand-in for Audience Network's load-config builders (not served here): carries the listener.
package com.facebook.ads;

import com.midanor.samvat.stubs.AdNetworks;

public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** Answers the load later: loaded (nothing is fetched, so the ad is empty) or no fill. */
    void answer(Ad ad, Runnable onLoaded) {
        AdNetworks.post(() -> {
            if (listener == null) return;
            if (AdNetworks.fill) {
                listener.onAdLoaded(ad);
                if (onLoaded != null) onLoaded.run();
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
