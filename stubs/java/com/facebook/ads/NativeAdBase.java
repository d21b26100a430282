// Stand-in for Audience Network's NativeAdBase (not served here): nothing is fetched, so it has
// no texts.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    private View registered;

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        registered = view;
    }

    @Override
    public void destroy() {
        registered = null;
    }
}
