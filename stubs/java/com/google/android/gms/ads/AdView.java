// Stand-in for AdMob's banner AdView (not served here): a view from XML; a load fetches nothing and
// answers later through the listener (an empty banner, or "no fill").
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.midanor.samvat.stubs.AdNetworks;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdNetworks.post(() -> {
            if (adListener == null) return;
            if (AdNetworks.fill) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            } else {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
