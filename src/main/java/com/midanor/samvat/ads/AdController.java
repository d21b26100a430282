/*
 * Picks which ad network shows a banner, interstitial or rewarded ad, and decides whether banners
 * appear at all. The static methods send a network key of "Google" or "Fb" to matching AdManager
 * calls, and any other key does nothing. An instance runs the banner flow. On first run,
 * showBannerAd consumes in-app purchases through BillingManager. onConsumeResult then records
 * whether "ads.remove" was found, clears the first-run flag and calls showBannerAd again, which
 * now chooses a network by the stored ad priority. Banner failures come back to onAdFailed, which
 * reloads a banner only while the priority is 1 or 2.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ConsumeResultListener;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.gms.ads.AdView;
import com.samvat.marathicalander.R;

import java.util.List;

public class AdController implements AdFallbackListener, ConsumeResultListener, BillingErrorListener {
    private Activity activity;
    public static String defaultNetwork = "Google";
    private static String FB_NETWORK = "Fb";
    private static String GOOGLE_NETWORK = "Google";
    public AdController(Activity activity) {
        this.activity = activity;
    }

    /**
     * A switch on a String compares with equals, so a null adNetwork throws NullPointerException.
     * An unknown key shows nothing and never calls the listener.
     */
    public static void showInterstitialAd(Activity activity, String adNetwork, FullAdFailureListener fullAdFailureListener) {
        switch (adNetwork) {
            case "Google":
                AdManager.showGoogleInterstitialWithFallback(activity, fullAdFailureListener);
                break;
            case "Fb":
                AdManager.showFacebookInterstitial(activity, fullAdFailureListener);
                break;
        }
    }

    /**
     * Despite its name this also shows ads. It uses the other pair of AdManager calls:
     * showGoogleInterstitial without fallback, and showFacebookInterstitialWithDismiss.
     */
    public static void loadInterstitialAd(Activity activity, String adNetwork, FullAdFailureListener fullAdFailureListener) {
        switch (adNetwork) {
            case "Google":
                AdManager.showGoogleInterstitial(activity, fullAdFailureListener);
                break;
            case "Fb":
                AdManager.showFacebookInterstitialWithDismiss(activity, fullAdFailureListener);
                break;
        }
    }

    public static void showFullAd(Activity activity, String adNetwork, FullAdFailureListener fullAdFailureListener) {
        showInterstitialAd(activity, adNetwork, fullAdFailureListener);
    }

    /**
     * Through loadInterstitialAd, a Google request here goes to showGoogleInterstitial rather than
     * the WithFallback call used by showFullAd.
     */
    public static void showFallbackFullAd(Activity activity, String adNetwork, FullAdFailureListener fullAdFailureListener) {
        loadInterstitialAd(activity, adNetwork, fullAdFailureListener);
    }

    /**
     * clickableView is passed unchanged to the chosen AdManager method.
     */
    public static void showRewardedAd(Activity activity, String adNetwork, StatusListener statusListener, int clickableView) {
        switch (adNetwork) {
            case "Google":
                AdManager.showGoogleRewardedAd(activity, statusListener, clickableView);
                break;
            case "Fb":
                AdManager.showFacebookRewardedVideo(activity, statusListener, clickableView);
                break;
        }
    }

    /**
     * Callers pass this controller as the listener, so a failed banner reaches onAdFailed with a
     * network key.
     */
    private static void loadBannerAd(Activity activity, String adNetwork, AdFallbackListener adFallbackListener) {
        switch (adNetwork) {
            case "Google":
                AdManager.showGoogleBanner(activity, adFallbackListener);
                break;
            case "Fb":
                AdManager.showBannerAd(activity, adFallbackListener);
                break;
        }
    }

    /**
     * A new BillingManager is built on each call, and its consumePurchase starts the connection
     * itself. Purchases come back to onConsumeResult and setup errors to BillingError.
     */
    private void consumeInappPurchases() {
        BillingManager billingManager = new BillingManager(this.activity);
        billingManager.consumePurchase("inapp", AdController.this,AdController.this);
    }

    /**
     * Both null checks let this run on layouts that lack either view id.
     */
    static void hideAdViews(Activity activity) {
        AdView adView = (AdView) activity.findViewById(R.id.add_view);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        LinearLayout bannerContainer = (LinearLayout) activity.findViewById(R.id.banner_container);
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailed(String networkKey) {
        // All three conditions must hold: online, not ad-free, and priority 1 or 2. With priority
        // 3 or 4 a failed banner is not retried.
        if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree() &&
                (PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 1 ||
                        PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 2 )

        ) {
            loadBannerAd(activity, networkKey, this);
        }
    }

    @Override
    public void onConsumeResult(String productId, List<Purchase> purchases) {
        if (purchases!=null&&purchases.size()>0) {
                        Log.e("in", "in service e eeee");
                        if (purchases != null && purchases.size() > 0) {
                            for (Purchase purchase : purchases) {
                                // Only a purchase whose f() equals "ads.remove" marks the app
                                // ad-free with type "buy"; other purchases are ignored.
                                if (purchase.f().equals("ads.remove")) {
                                    Log.e("Ad support", "ads removed");
                                    AdPreferences.getInstance(activity).setAdFree(true);
                                    AdPreferences.getInstance(activity).setFirstRun(false);
                                    AdPreferences.getInstance(activity).setAdFreeType("buy");
                                }
                            }
                        }

        }
        // The flag is cleared even when purchases is null or empty. Without this, showBannerAd
        // would take the first-run branch again and loop back through consumeInappPurchases into
        // this method.
        AdPreferences.getInstance(activity).setFirstRun(false);
        if (!AdPreferences.getInstance(activity).isAdFree()) {
            Log.e("Ad support", "not removed ad");
            showBannerAd();
        }
    }

    @Override
    public void BillingError(String initialProductId, String errorMessage) {
        // The toast uses the application context rather than the stored activity.
        Toast.makeText(CalendarApplication.getAppContext(),errorMessage,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingServiceDisconnected(String initialProductId) {
        Toast.makeText(CalendarApplication.getAppContext(),initialProductId,Toast.LENGTH_SHORT).show();
    }


    public void showBannerAd() {
        Log.e("Ad support", "banner ad");

        // While first run is set and the device is offline, nothing is shown or hidden.
        if (AdPreferences.getInstance(activity).isFirstRun()) {
            if (Utility.isOnline(activity)) consumeInappPurchases();
        } else {
            if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
                int adPriority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
                // Priority 2 or 4 selects Fb; every other value, including 1, 3 and 0, selects
                // Google.
                if (adPriority==2||adPriority==4)loadBannerAd(activity,FB_NETWORK,this);
                else loadBannerAd(activity, GOOGLE_NETWORK, this);
            } else hideAdViews(activity);
        }
    }
}
