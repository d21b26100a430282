/*
 * Screen that sells the one-time in-app product "ads.remove" through BillingManager and stores the
 * ad-free state in AdPreferences. On start it checks the stored flag. If the flag is not set, it
 * queries purchase history to restore an earlier purchase, then shows either the ad details panel
 * or the buy content. Buying queries the product details and launches the purchase flow with the
 * first result. It then reports the purchase to the server through AstroViewModel and acknowledges
 * it, and a successful acknowledgement saves the ad-free flags and closes the screen. A second
 * route opens AdFreeWithDownloadsActivity and closes this screen when that returns RESULT_OK.
 */
package com.midanor.samvat.inAppADs.adFree;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.billing.PurchaseHistoryListener;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.binding.ActivityAdFreeBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdFreeActivity extends BaseActivity implements ViewClickListener {
    /**
     * The listener fields are built once in setListeners, handed to BillingManager calls, and set
     * to null in onDestroy.
     */
    ProductQueryListener mBillingWatcher;
    BillingManager billingManager;
    BillingErrorListener mBillingConnectionListner;
    PurchaseHistoryListener mBillingHistoryWatcher;
    PurchaseAcknowledgeListener mAcknowledgeListener;

    ActivityAdFreeBinding mBinding;
    AstroViewModel viewModel;
    LinearLayout ly_Ad_details;
    LinearLayout ly_load;
    LinearLayout ly_content;
    LinearLayout ly_error;
    LinearLayout ly_nonet;

    PurchaseRequest requestBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad_free);
        mBinding.setClickListener(this);
        // The ViewModel is scoped to this activity; in this class it is used only to send the
        // purchase report to the server.
        viewModel = new ViewModelProvider(this).get(AstroViewModel.class);
        // Order matters here: the listeners and the BillingManager must exist before
        // startPurchase, which passes mBillingHistoryWatcher to
        // billingManager.queryPurchaseHistory.
        setListeners();
        init();
        startPurchase();

    }

    private void init() {
        billingManager = new BillingManager(this);

    }

    private void setListeners() {
        // Connection problems appear only as a short toast with the debug message or tag; the
        // visible panel is left as it is.
        mBillingConnectionListner = new BillingErrorListener() {
            @Override
            public void BillingError(String message, String debugMessage) {
                Toast.makeText(getApplicationContext(), "Check Your  Play Store \n" + debugMessage,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBillingServiceDisconnected(String TAG) {
                Toast.makeText(getApplicationContext(), "Check Your  Play Store \n" + TAG,
                        Toast.LENGTH_SHORT).show();
            }
        };
        // One watcher serves both steps: queryProductDetails reports here, and launchPurchaseFlow
        // is given the same object for the purchase result.
        mBillingWatcher = new ProductQueryListener() {
            @Override
            public void querySkuDetailsSuccess(BillingResult result, List<SkuDetails> skuDetailsList) {
                // Only an OK response with at least one product opens the purchase flow, and only
                // the first product is used, matching the single id requested in
                // openPurchaseWidget.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        Log.e("sku", "" + skuDetailsList.size());
                        showBillingDialog(skuDetailsList.get(0));
                    }
                }
            }

            // An empty product result is ignored, so tapping buy then shows nothing.
            @Override
            public void querySkuDetailsEmpty(BillingResult result) {

            }

            @Override
            public void onSuceessPurchase(BillingResult result, List<Purchase> purchases) {
                // Report the purchase to the server before acknowledging it
                if (purchases.get(0) != null && Utility.isOnline(AdFreeActivity.this)) {
                    // ANDROID_ID identifies the device in the server report.
                    String android_id = Settings.Secure.getString(CalendarApplication.getAppContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // new Date(long) reads the value from c() as milliseconds since the epoch.
                    Date date = new Date(purchases.get(0).c());
                    // The request arguments are the device id, the value from a(), the product id,
                    // fixed app and platform strings, the server language, a fixed number, the
                    // date and "in_app".
                    PurchaseRequest request = new PurchaseRequest(android_id, purchases.get(0).a(),
                            "ads.remove", "samvat", Utility.getLanguageForServer(0), "android",
                            30, date, "in_app");
                    // The report is fire-and-forget, because both response callbacks are empty.
                    viewModel.purchase(new ResponseListner<PurchaseResponse>() {
                        @Override
                        public void onSuccess(PurchaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    }, request);
                }
                // Acknowledging runs whether or not the report was sent or succeeded, since
                // nothing here waits for the server.
                acknowledge(purchases.get(0));
            }
        };
        mAcknowledgeListener = new PurchaseAcknowledgeListener() {
            @Override
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                // UI changes and finish() go through runOnUiThread, so they run on the main thread
                // whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // These saved flags make later startPurchase calls go straight to the ad
                        // details panel.
                        AdPreferences.getInstance(AdFreeActivity.this).setAdFreeType("buy");
                        AdPreferences.getInstance(AdFreeActivity.this).setAdFree(true);
                        AdPreferences.getInstance(AdFreeActivity.this).setFirstRun(false);
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.purchase_success), Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

            }

            @Override
            public void acknowledge_fail() {
                // On failure only a toast appears; the visible panel is left unchanged, so buy can
                // be tapped again.
                Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_LONG).show();
            }
        };

        mBillingHistoryWatcher = new PurchaseHistoryListener() {
            @Override
            public void onHistorySuccess(BillingResult result, List<PurchaseHistoryRecord> purchasesList) {
                // Restore the ad-free state if the item was bought earlier
                for (PurchaseHistoryRecord record : purchasesList) {
                    // A record matches when its d() text contains "ads.remove"; the first match
                    // sets the flags and stops the loop.
                    if (record.d().contains("ads.remove")) {
                        AdPreferences.getInstance(AdFreeActivity.this).setAdFree(true);
                        AdPreferences.getInstance(AdFreeActivity.this).setAdFreeType("buy");
                        AdPreferences.getInstance(AdFreeActivity.this).setFirstRun(false);
                        break;
                    }
                }
                // First-run is cleared whether or not a match was found.
                AdPreferences.getInstance(AdFreeActivity.this).setFirstRun(false);
                // The stored flag decides the panel, so a flag saved before this query also leads
                // to the ad details panel.
                if (AdPreferences.getInstance(AdFreeActivity.this).isAdFree()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAdDetails();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showContent();
                        }
                    });

                }
            }

            @Override
            public void onHistoryFails(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showerror();
                    }
                });
            }
        };

    }

    private void acknowledge(Purchase purchase) {
        // The acknowledgement result is delivered to mAcknowledgeListener.
        billingManager.acknowledgePurchase(purchase, mAcknowledgeListener);
    }

    public void showBillingDialog(SkuDetails details) {
        // Connectivity is checked again before launching, and a null details object is ignored
        // without any message.
        if (Utility.isOnline(this)) {
            if (details != null) {
                billingManager.launchPurchaseFlow(this, details, mBillingWatcher);
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // bt_buy starts the product query, bt_retry reruns the startup check, iv_cancle closes,
        // and bt_downloads opens the downloads offer with request code 1.
        if (view.getId() == R.id.bt_buy) {
            openPurchaseWidget();
        } else if (view.getId() == R.id.bt_retry) {
            startPurchase();
        } else if (view.getId() == R.id.iv_cancle) {
            finish();
        } else if (view.getId() == R.id.bt_downloads) {
            startActivityForResult(new Intent(this, AdFreeWithDownloadsActivity.class), 1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection before clearing the listener fields.
        billingManager.endConnection();
        mBillingConnectionListner = null;
        mBillingWatcher = null;
        mAcknowledgeListener = null;
        mBillingHistoryWatcher = null;
    }

    private void startPurchase() {
        // Offline, the no-net panel is shown with no billing call; a stored ad-free flag skips the
        // history query entirely.
        if (Utility.isOnline(this)) {
            if (AdPreferences.getInstance(AdFreeActivity.this).isAdFree()) {
                showAdDetails();
            } else {
                showLoader();
                billingManager.queryPurchaseHistory(mBillingHistoryWatcher);
            }

        } else {
            showNonet();
        }
    }

    /**
     * Each show helper makes one panel VISIBLE and hides the others it touches.
     */
    private void showLoader() {
        mBinding.lyLoad.setVisibility(View.VISIBLE);
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyError.setVisibility(View.GONE);
        mBinding.lyNonet.setVisibility(View.GONE);
        mBinding.lyAdDetails.setVisibility(View.GONE);
    }

    private void showNonet() {
        mBinding.lyLoad.setVisibility(View.GONE);
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyError.setVisibility(View.GONE);
        mBinding.lyNonet.setVisibility(View.VISIBLE);
        mBinding.lyAdDetails.setVisibility(View.GONE);
    }

    private void showContent() {
        mBinding.lyLoad.setVisibility(View.GONE);
        mBinding.lyContent.setVisibility(View.VISIBLE);
        mBinding.lyError.setVisibility(View.GONE);
        mBinding.lyAdDetails.setVisibility(View.GONE);
    }

    private void showerror() {
        mBinding.lyLoad.setVisibility(View.GONE);
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyError.setVisibility(View.VISIBLE);
        mBinding.lyNonet.setVisibility(View.GONE);
        mBinding.lyAdDetails.setVisibility(View.GONE);
    }

    private void showAdDetails() {
        mBinding.lyLoad.setVisibility(View.GONE);
        mBinding.lyContent.setVisibility(View.GONE);
        mBinding.lyError.setVisibility(View.GONE);
        mBinding.lyNonet.setVisibility(View.GONE);
        mBinding.lyAdDetails.setVisibility(View.VISIBLE);
    }


    private void openPurchaseWidget() {
        if (Utility.isOnline(this)) {
            ArrayList<String> listIds = new ArrayList<>();
            listIds.add("ads.remove");
            // Queries the single in-app product "ads.remove"; results go to mBillingWatcher and
            // connection errors to mBillingConnectionListner.
            billingManager.queryProductDetails(BillingClient.SkuType.INAPP, mBillingWatcher, mBillingConnectionListner, listIds);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen too, whatever the request code;
        // AdFreeWithDownloadsActivity returns it after the user redeems.
        if (resultCode == RESULT_OK)
            finish();
    }

}
