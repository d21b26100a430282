// Stand-in for Facebook Audience Network's SDK entry point (not served here): nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
