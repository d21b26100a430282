/*
 * Runs the astrology subscription screen: each plan button asks BillingManager for the details of
 * one subscription product and starts the purchase flow for it, and the reward button shows a
 * rewarded ad. Billing results come back through the listener methods this activity implements. A
 * successful purchase is acknowledged, and acknowledge_success then closes the screen. A
 * rewarded-ad outcome either opens HoroscopeActivity or retries on another network. Every network
 * step first checks connectivity with Utility.isOnline and shows a toast when offline.
 */
package com.midanor.samvat.astrrology.astrologySubscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.StatusListener;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ConsumeResultListener;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.List;

public class AstrologySubscriptionActivity extends AppCompatActivity implements View.OnClickListener, BillingErrorListener, ProductQueryListener, PurchaseAcknowledgeListener, StatusListener, ConsumeResultListener {

    /**
     * Created in init. It queries products, launches the purchase flow and acknowledges purchases,
     * reporting back through the listener interfaces this activity implements.
     */
    BillingManager billingHelper;
    AnalyticsLogger subscriptionTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astrology_subscription);
        Utility.preventCapture(this);
        // init must run before the listeners are attached, because every click path except cancel
        // uses subscriptionTracker or billingHelper.
        init();
        findViewById(R.id.bt_one).setOnClickListener(this);
        findViewById(R.id.bt_three).setOnClickListener(this);
        findViewById(R.id.bt_six).setOnClickListener(this);
        findViewById(R.id.bt_year).setOnClickListener(this);
        findViewById(R.id.iv_cancle).setOnClickListener(this);
        findViewById(R.id.bt_reward).setOnClickListener(this);
    }

    private void showNoNetworkToast() {
        Toast.makeText(getApplicationContext(), getString(R.string.no_net_title), Toast.LENGTH_SHORT).show();
    }

    private void init() {
        subscriptionTracker = new AnalyticsLogger(this);
        billingHelper = new BillingManager(this);
    }

    @Override
    public void BillingError(String responseCode, String purchaseToken) {

    }

    /**
     * Only the first purchase in the list is acknowledged; the outcome arrives in
     * acknowledge_success or acknowledge_fail.
     */
    @Override
    public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
        Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
        billingHelper.acknowledgePurchase(purchases.get(0), this);
    }

    @Override
    public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A response code of 0 is BillingClient's OK. Only the first SkuDetails is used, which
        // matches the single product id that each click queries.
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
            Log.e("sku", "" + skuDetailsList.size());
            showBillingDialog(skuDetailsList.get(0));
        }

    }

    @Override
    public void querySkuDetailsEmpty(BillingResult billingResult) {

    }

    /**
     * Connectivity is checked again because the product query answers asynchronously and the
     * network can drop in between. A null item is ignored without any message.
     */
    public void showBillingDialog(final SkuDetails itemSkuDetails) {
        if (Utility.isOnline(this)) {
            if (itemSkuDetails != null) {
                billingHelper.launchPurchaseFlow(this, itemSkuDetails, this);
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onBillingServiceDisconnected(String err) {


    }


    /**
     * Each plan button logs its own event and, when online, queries one subscription id and
     * returns. When offline it falls through to the toast at the end. Cancel finishes the
     * activity, and unknown ids return without a toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_one) {
            subscriptionTracker.logClickEvent(6, "astro_month");
            if (Utility.isOnline(this)) {
                List<String> list = new ArrayList<>();
                list.add("astrology_1month");
                billingHelper.queryProductDetails(BillingClient.SkuType.SUBS, this, this, list);
                return;
            }
        } else if (v.getId() == R.id.bt_three) {
            subscriptionTracker.logClickEvent(5, "astro_three");
            if (Utility.isOnline(this)) {
                List<String> list = new ArrayList<>();
                list.add("astrology_3month");
                billingHelper.queryProductDetails(BillingClient.SkuType.SUBS, this, this, list);
                return;
            }

        } else if (v.getId() == R.id.bt_six) {
            subscriptionTracker.logClickEvent(4, "astro_six");
            if (Utility.isOnline(this)) {
                List<String> list = new ArrayList<>();
                list.add("astrology_6month");
                billingHelper.queryProductDetails(BillingClient.SkuType.SUBS, this, this, list);
                return;
            }
        } else if (v.getId() == R.id.bt_year) {
            subscriptionTracker.logClickEvent(2, "astro_year");
            if (Utility.isOnline(this)) {
                List<String> list = new ArrayList<>();
                list.add("astrology_12month");
                billingHelper.queryProductDetails(BillingClient.SkuType.SUBS, this, this, list);
                return;
            }

        } else if (v.getId() == R.id.iv_cancle) {
            finish();
            return;
        } else if (v.getId() == R.id.bt_reward) {
            subscriptionTracker.logClickEvent(1, "astro_reward_button");
            if (Utility.isOnline(this)) {
                // Request code 101 and this activity as StatusListener go with the ad, so its
                // result comes back in onStatusChanged or onError.
                AdController.showRewardedAd(this, AdController.defaultNetwork, this, 101);
                return;
            }
        } else {
            return;
        }

        // Reached only by the four plan buttons and the reward button when the device is offline.
        showNoNetworkToast();
    }


    /**
     * Opens HoroscopeActivity whatever status value arrives. This screen stays on the back stack
     * because finish is not called here.
     */
    @Override
    public void onStatusChanged(int status) {
        startActivity(new Intent(this, HoroscopeActivity.class));
    }


    // Ad Fail
    @Override
    public void onError(String link, int refCode) {
        // A failure reported for a network other than the default is retried on that network with
        // the same request code. A failure on the default network, or while offline, ends with the
        // toast.
        if (Utility.isOnline(this) && !link.equals(AdController.defaultNetwork)) {
            AdController.showRewardedAd(this, link, this, refCode);
        } else
            Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
    }


    // Acknowledge Success
    @Override
    public void acknowledge_success(Purchase purchaseToken, BillingResult billingResult) {
        // Closing the screen returns the user to whichever activity opened it.
        Toast.makeText(getApplicationContext(), "Subscription Success", Toast.LENGTH_SHORT).show();
        finish();
    }

    // Acknowledge Fail
    @Override
    public void acknowledge_fail() {
        Toast.makeText(getApplicationContext(), "Subscription Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConsumeResult(String responseCode, List<Purchase> purchaseList) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The base context is replaced by the one LocaleHelper.onAttach returns before the
        // activity uses it, so resources are looked up through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


}
