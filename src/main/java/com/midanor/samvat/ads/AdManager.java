/*
 * Loads and shows banner, interstitial and rewarded ads for an activity from two ad SDKs, Facebook
 * Audience Network and Google Mobile Ads. Each entry point is a static method that builds its own
 * ad object, loading dialog and listeners. The banner and interstitial methods first check
 * connectivity through Utility.isOnline and the ad-free flag in AdPreferences; the interstitials
 * also skip the first run. The two rewarded methods make none of these checks. When one network
 * fails, the ad priority stored in PreferenceUtills decides whether the caller's listener gets the
 * other network's tag string, so the caller does the switch. Interstitial and rewarded flows show
 * a non-cancelable progress dialog first and close it from whichever SDK callback arrives, each
 * time guarded by isShowing and isFinishing.
 */
package com.midanor.samvat.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.samvat.marathicalander.R;

/**
 * Has no fields, so calls share nothing except the preference singletons they read.
 */
public class AdManager {

    /**
     * Puts a 50 dp Facebook banner into banner_container and loads it. The Google AdView in the
     * same layout is hidden only after this banner loads. On error the container is hidden and,
     * with priority 2, the listener is asked to switch to Google. The activity's layout must
     * contain both banner_container and add_view.
     */
    static void showBannerAd(Activity activity, AdFallbackListener listener) {
        LinearLayout adcontainer = activity.findViewById(R.id.banner_container);
        AdView googleAdView = activity.findViewById(R.id.add_view);
        // Both flags are read on every call, so turning on ad-free takes effect the next time a
        // banner is requested.
        if (Utility.isOnline(activity) && !AdPreferences.getInstance(activity).isAdFree()) {
            com.facebook.ads.AdView fbBanner = new com.facebook.ads.AdView(activity, activity.getResources().getString(R.string.fbk_banner_id_new), AdSize.BANNER_HEIGHT_50);
            // Clearing first keeps at most one banner in the container when the method runs again
            // on the same activity.
            if (adcontainer.getChildCount() > 0) {
                adcontainer.removeAllViews();
            }
            adcontainer.addView(fbBanner);
            // These callbacks arrive after loadAd returns, so the captured views must still belong
            // to a live layout by then.
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Only priority 2 hands the failure to the caller with the google tag. With
                    // any other value the failed slot is just hidden and no fallback follows.
                    if (listener != null && PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 2) {
                        listener.onAdFailed(activity.getString(R.string.google_tag));
                    }
                    adcontainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A loaded Facebook banner hides the Google view, so only one banner slot
                    // shows content after a successful load.
                    googleAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is bound to this one request through the load config, not set on the
            // view.
            fbBanner.loadAd(fbBanner.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // Offline or ad-free: no request is made, and the banner views are hidden through
            // AdController instead.
            AdController.hideAdViews(activity);
        }
    }

    /**
     * Google mirror of showBannerAd: makes add_view visible and loads it. A successful load hides
     * banner_container. A failure hides add_view and, with priority 1, asks the listener to switch
     * to Facebook. It checks state with the application context, and when banner_container is
     * missing it only logs and loads nothing.
     */
    static void showGoogleBanner(Activity activity, AdFallbackListener listener) {
        Log.e("Ads", "banner ad");
        LinearLayout adcontainer = activity.findViewById(R.id.banner_container);
        AdView googleAdView = activity.findViewById(R.id.add_view);
        if (Utility.isOnline(CalendarApplication.getAppContext()) && !AdPreferences.getInstance(CalendarApplication.getAppContext()).isAdFree()) {
            if (adcontainer != null) {
                Log.e("googleBannerAd", "banner ad in");
                // Made visible before loading, so the view takes its place in the layout while the
                // request runs.
                googleAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                googleAdView.loadAd(adRequest);
                googleAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        googleAdView.setVisibility(View.GONE);
                        Log.e("log google banner", "innnnnnn");
                        // Google failures fall back only on priority 1 and Facebook failures only
                        // on priority 2, so a chain stops after one switch. With priority 1, a
                        // Google failure leads to Facebook, and a later Facebook failure does not
                        // lead back to Google.
                        if (listener != null && PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 1) {
                            listener.onAdFailed(activity.getString(R.string.fb_tag));
                        }
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // A loaded Google banner hides the Facebook container, the reverse of what
                        // showBannerAd does.
                        adcontainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            } else {
                Log.e("adcontainerEmoty", "innnnnnn ");
            }
        } else {
            AdController.hideAdViews(activity);
        }
    }

    /**
     * Shows a non-cancelable loading dialog, waits 3000 ms on the main thread, then loads a
     * Facebook interstitial and shows it as soon as it loads. On a load error the dialog closes
     * and, only with ad priority 2, the listener gets the google tag.
     */
    static void showFacebookInterstitial(Activity activity, FullAdFailureListener listener) {

        // Returns with no dialog and no listener call on the first run, while ad-free, or offline.
        // isFirstRun reads true until setFirstRun(false) has been stored.
        if (!AdPreferences.getInstance(activity).isFirstRun() && !AdPreferences.getInstance(activity).isAdFree() && Utility.isOnline(activity)) {
            InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fbk_fullAd_id_new));
            // The user cannot cancel this dialog, so it closes only through the dismiss calls in
            // the listener below.
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(true);
            dialog.setMessage(activity.getString(R.string.adload));
            dialog.setCancelable(false);
            dialog.show();
            // The request starts only after the dialog has been up for three seconds. The captured
            // activity and dialog must still be usable when the runnable fires.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdListener intListner = new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("errrrrrrAddddd", adError.getErrorMessage());
                            // isShowing keeps a second dismiss from running, and isFinishing keeps
                            // the code away from the window of an activity that is closing. The
                            // same guard is repeated in every callback below.
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                            // With any priority other than 2, the failure ends here once the
                            // dialog has closed.
                            if (PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 2) {
                                if (listener != null) {
                                    listener.full_Ad_failed(activity.getString(R.string.google_tag));
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                            // Only the dismissal is guarded; show is called whenever a load
                            // succeeds.
                            interstitialAd.show();
                        }

                        // The later callbacks dismiss again in case the dialog is still up, so it
                        // closes whichever event comes first.
                        @Override
                        public void onAdClicked(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    };
                    // The InterstitialAd object is reachable only from these closures. The load
                    // config ties the listener to this request.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(intListner).build());
                }
            }, 3000);
        }
    }

    /**
     * Google counterpart of showFacebookInterstitial, with the same gating, dialog and 3000 ms
     * delay. It then initializes MobileAds and loads the interstitial from the initialization
     * callback. A loaded ad is shown at once. A failed load closes the dialog and, only with ad
     * priority 1, passes the fb tag to fullAdListener.
     */
    static void showGoogleInterstitialWithFallback(Activity activity, FullAdFailureListener fullAdListener) {

        if (!AdPreferences.getInstance(activity).isFirstRun() && !AdPreferences.getInstance(activity).isAdFree() && Utility.isOnline(activity)) {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.adload));
            dialog.setCancelable(false);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The load runs inside the initialization callback, so the request is made
                    // only after the SDK has reported its initialization status.
                    MobileAds.initialize(activity, initializationStatus -> loadInterstitial(activity, adRequest, dialog, fullAdListener, initializationStatus));

                }

                // Declared inside the anonymous Runnable, so only run can call it. Its parameters
                // carry the same values as the outer captured variables.
                private void loadInterstitial(Activity activity, AdRequest adRequest, ProgressDialog dialog, FullAdFailureListener fullAdListener, InitializationStatus initializationStatus) {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getString(R.string.fullAd_id), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    if (interstitialAd != null) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                            // As in the Facebook flow, every content callback
                                            // repeats the guarded dismissal, so the first event to
                                            // arrive closes the dialog and the rest do nothing.
                                            @Override
                                            public void onAdClicked() {
                                                super.onAdClicked();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }

                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdImpression() {
                                                super.onAdImpression();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                super.onAdShowedFullScreenContent();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        // The dialog also closes right after show returns, so
                                        // closing it does not depend on any content callback
                                        // arriving.
                                        interstitialAd.show(activity);
                                        if (dialog.isShowing() && !activity.isFinishing()) {
                                            dialog.dismiss();
                                        }

                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    if (dialog.isShowing() && !activity.isFinishing()) {
                                        dialog.dismiss();
                                    }
                                    // Priority 1 is the only value that sends this failure to the
                                    // caller, matching showGoogleBanner.
                                    if (PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 1) {
                                        if (fullAdListener != null) {
                                            fullAdListener.full_Ad_failed(activity.getString(R.string.fb_tag));
                                        }
                                    }
                                }
                            });
                }
            }, 3000);

        }
    }

    /**
     * Same flow as showGoogleInterstitialWithFallback, except that a failed load only closes the
     * dialog and reports nothing to the caller.
     */
    static void showGoogleInterstitial(Activity activity, FullAdFailureListener fullAdListener) {

        if (!AdPreferences.getInstance(activity).isFirstRun() && !AdPreferences.getInstance(activity).isAdFree() && Utility.isOnline(activity)) {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.adload));
            dialog.setCancelable(false);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // As in the fallback variant, loading waits for MobileAds initialization to
                    // report back.
                    MobileAds.initialize(activity, initializationStatus -> loadInterstitial(activity, adRequest, dialog, initializationStatus));

                }

                private void loadInterstitial(Activity activity, AdRequest adRequest, ProgressDialog dialog, InitializationStatus initializationStatus) {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getString(R.string.fullAd_id), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    if (interstitialAd != null) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                            @Override
                                            public void onAdClicked() {
                                                super.onAdClicked();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdImpression() {
                                                super.onAdImpression();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                super.onAdShowedFullScreenContent();
                                                if (dialog.isShowing() && !activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        // The dialog closes right after show here too, whatever
                                        // the content callbacks do.
                                        interstitialAd.show(activity);
                                        if (dialog.isShowing() && !activity.isFinishing()) {
                                            dialog.dismiss();
                                        }

                                    }
                                }

                                // A failure ends the flow quietly once the dialog has closed.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    if (dialog.isShowing() && !activity.isFinishing()) {
                                        dialog.dismiss();
                                    }

                                }
                            });
                }
            }, 3000);

        }
    }

    /**
     * Loads a Google rewarded ad behind a loading dialog and shows it as soon as it loads, with no
     * connectivity, ad-free or first-run check. kundali picks the ad unit and is passed back
     * unchanged in every statusListener call, so the caller can tell which request finished.
     * Closing the ad reports onStatusChanged; a load or show failure reports onError with the fb
     * tag.
     */
    static void showGoogleRewardedAd(Activity activity, StatusListener statusListener, int kundali) {
        // The dialog appears at once; unlike the interstitials, there is no 3000 ms wait before
        // loading.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.adload));
        dialog.setCancelable(false);
        dialog.show();


        String rewardAddId;
        // Only exactly 101 selects rewardVideoAd. Any other value, such as 102 or 0, selects
        // rewardVideoAdKundali.
        if (kundali == 101) {
            rewardAddId = activity.getString(R.string.rewardVideoAd);
        } else {
            rewardAddId = activity.getString(R.string.rewardVideoAdKundali);
        }


        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The load uses the application context, while show later uses the activity.
        RewardedAd.load(CalendarApplication.getAppContext(), rewardAddId, adRequest1,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The ad is shown only while the dialog is still up and the activity is
                        // alive. Otherwise the loaded ad is dropped and statusListener is not
                        // called.
                        if (dialog.isShowing() && !activity.isFinishing()) {
                            dialog.dismiss();
                            // Callbacks are attached before show, so dismissal and show failures
                            // reach statusListener.
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // The status change is reported when the ad closes, whether or
                                    // not onUserEarnedReward ran, so for this path closing counts
                                    // as completion.
                                    statusListener.onStatusChanged(kundali);


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    if (dialog.isShowing() && !activity.isFinishing()) {
                                        dialog.dismiss();
                                    }
                                    // The dialog is already dismissed once the ad has loaded
                                    if (!activity.isFinishing()) {
                                        // Passes the same fb tag that the Google banner and
                                        // interstitial paths use for their fallback.
                                        statusListener.onError(activity.getString(R.string.fb_tag), kundali);
                                    }
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                            // show takes a reward listener in its signature. The outcome itself is
                            // reported from onAdDismissedFullScreenContent.
                            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {


                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (dialog.isShowing() && !activity.isFinishing()) {
                            dialog.dismiss();
                            // If the dialog is already closed or the activity is finishing, the
                            // failure is not reported.
                            statusListener.onError(activity.getString(R.string.fb_tag), kundali);
                        }
                    }
                });
    }


    /**
     * Facebook counterpart of showGoogleRewardedAd: shows a loading dialog, loads a rewarded video
     * and shows it once loaded. An error reports onError with the google tag. A completed video
     * destroys the ad and reports onStatusChanged(kundali). Here kundali does not change the
     * placement; it is only echoed back.
     */
    static void showFacebookRewardedVideo(Activity activity, StatusListener statusListener, int kundali) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.adload));
        dialog.setCancelable(false);
        dialog.show();

        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, "YOUR_PLACEMENT_ID");
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Reported only while the dialog is up and the activity alive, like the Google
                // load failure.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    statusListener.onError(activity.getString(R.string.google_tag), kundali);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same rule as the Google path: the video is shown only while the dialog is up,
                // otherwise it is dropped with no listener call.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                    rewardedVideoAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // runOnUiThread runs destroy at once when already on the UI thread and posts it
                // otherwise, so destroy may run after the status callback below.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        rewardedVideoAd.destroy();
                    }
                });
                // onAdLoaded normally closed the dialog already, so this guarded dismiss usually
                // does nothing.
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Completion of the video, not its closing, triggers the status change here,
                // unlike the Google path.
                statusListener.onStatusChanged(kundali);
            }

            @Override
            public void onRewardedVideoClosed() {

            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    /**
     * Same flow as showFacebookInterstitial, except that a load error only logs and closes the
     * dialog, with no call to listener.
     */
    static void showFacebookInterstitialWithDismiss(Activity activity, FullAdFailureListener listener) {
        if (!AdPreferences.getInstance(activity).isFirstRun() && !AdPreferences.getInstance(activity).isAdFree() && Utility.isOnline(activity)) {
            InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fbk_fullAd_id_new));
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(true);
            dialog.setMessage(activity.getString(R.string.adload));
            dialog.setCancelable(false);
            dialog.show();
            // The same 3000 ms delay as the other interstitials, during which the non-cancelable
            // dialog stays up.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdListener intListner = new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("errrrrrrAddddd", adError.getErrorMessage());
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();

                            }
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            if (dialog.isShowing() && !activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    };
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(intListner).build());
                }
            }, 3000);
        }
    }

}
