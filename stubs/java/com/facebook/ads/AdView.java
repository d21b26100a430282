// Stand-in for Audience Network's banner AdView (not served here): an empty banner view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.answer(this, () -> config.listener.onLoggingImpression(this));
    }

    @Override
    public void destroy() {
    }
}
