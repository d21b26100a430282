/*
 * Exercises AdController through a minimal BaseActivity subclass that holds both banner places,
 * with the static AdNetworks.fill flag set to false where ad loads must fail. setUp puts the ad
 * and preference singletons into a known state (ads on, first run done, ad priority 1), so each
 * test starts from the same values whatever order the tests run in. Each scenario builds a screen,
 * asks for a banner, interstitial or rewarded ad, and drains the main looper so that callbacks
 * posted there have run before the assertions.
 */
package com.midanor.samvat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.stubs.AdNetworks;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Banner, interstitial and rewarded ads as the screens call them, through AdController. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /** A screen with the two banner places every BaseActivity layout has. */
    public static class BannerActivity extends BaseActivity {
        /**
         * Builds the layout in code with only the two ids the banner checks look up: add_view for
         * the AdView and banner_container for the other network's place.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            AdView adView = new AdView(this);
            adView.setId(R.id.add_view);
            LinearLayout container = new LinearLayout(this);
            container.setId(R.id.banner_container);
            root.addView(adView);
            root.addView(container);
            setContentView(root);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // fill is static, so it is reset both here and in tearDown; the interstitial test turns it
        // off, and without the reset later tests would inherit failing loads.
        AdNetworks.fill = true;
        AdPreferences.getInstance(context).setAdFree(false);
        AdPreferences.getInstance(context).setFirstRun(false);
        // Fixed here so that every test tries the networks in the same order.
        PreferenceUtills.getInstance(context).setAdPriority(1);
    }

    @After
    public void tearDown() {
        AdNetworks.fill = true;
    }

    /**
     * Builds a fresh screen, calls updateAd explicitly, and idles the main looper so that load
     * callbacks have run before visibility is checked.
     */
    private BannerActivity showBanner() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        activity.updateAd();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bannerShowsOnlineAndHidesWhenAdFreeOrOffline() {
        BannerActivity activity = showBanner();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_view).getVisibility());
        // the Google banner loaded, so the Facebook place is put away
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());

        // Ad-free must hide both places, not only the Google one.
        AdPreferences.getInstance(context).setAdFree(true);
        activity = showBanner();
        assertEquals(View.GONE, activity.findViewById(R.id.add_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());

        AdPreferences.getInstance(context).setAdFree(false);
        // A null active network is how ConnectivityManager reports no connection; the banner must
        // then stay hidden even though ad-free is off again.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = showBanner();
        assertEquals(View.GONE, activity.findViewById(R.id.add_view).getVisibility());
    }

    @Test
    public void interstitialThatFailsTellsTheCallerTheOtherNetwork() {
        AdNetworks.fill = false;
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        AdController.showInterstitialAd(activity, "Google", told::add);
        // Looper time is advanced by four seconds rather than only idled, so callbacks scheduled
        // with a delay also run; with fill off, the caller is told Fb instead of the requested
        // Google.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[Fb]", told.toString());
    }

    @Test
    public void rewardedAdReportsTheCallersCode() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        List<Integer> done = new ArrayList<>();
        // The final 101 is the caller's code; a completed reward must return it unchanged through
        // onStatusChanged, giving [101], while an error would record the negated status code
        // instead.
        AdController.showRewardedAd(activity, AdController.defaultNetwork, new StatusListener() {
            @Override
            public void onStatusChanged(int status) {
                done.add(status);
            }

            @Override
            public void onError(String errorMSG, int statusCode) {
                done.add(-statusCode);
            }
        }, 101);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[101]", done.toString());
    }

    @Test
    public void firstRunChecksOwnedPurchasesAndKeepsAdsOn() {
        // With first run set, showing the banner must check owned purchases, clear the flag and,
        // finding none, leave ads on and the Google banner showing.
        AdPreferences.getInstance(context).setFirstRun(true);
        BannerActivity activity = showBanner();
        assertFalse(AdPreferences.getInstance(context).isFirstRun());
        assertFalse(AdPreferences.getInstance(context).isAdFree());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    }
}
