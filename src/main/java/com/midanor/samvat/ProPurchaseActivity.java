/*
 * Screen for buying or restoring a one-time premium product through BillingManager. onCreate binds
 * the layout, creates the AstroViewModel, builds the listener objects, creates the billing manager
 * and analytics logger, and reads the landingPage and from extras. A purchase goes from the button
 * to a product query, then the purchase flow for the first product, a server report through the
 * view model, acknowledgement, and finally onPurchaseSuccess, which stores premium flags and
 * leaves the screen. Restore scans purchase history for a matching product and sets the same
 * flags. The landing page decides whether success leads to the Kundali dashboard or back to
 * MainActivity.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.billing.PurchaseHistoryListener;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.binding.ProPurchaseBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ProPurchaseActivity extends AppCompatActivity implements ViewClickListener {
    /**
     * Both are fixed in the constructor: the extra key landingPage, and the value kundali that
     * landingPage is compared with to choose the Kundali dashboard after success.
     */
    private final String landingPageKey;
    private final String kundaliPageName;
    private PurchaseRequest purchaseRequest;
    /**
     * Both come from the launching intent in readIntentExtras and are null when the extras are
     * absent. A fromSource containing premium adds an analytics event on success.
     */
    private String landingPage;
    private String fromSource;
    private AnalyticsLogger analyticsTracker;

    public final AnalyticsLogger getAnalyticsTracker() {
        return analyticsTracker;
    }

    public final String getLandingPage() {
        return landingPage;
    }

    public final String getFromSource() {
        return fromSource;
    }

    public final String getKundaliPageName() {
        return kundaliPageName;
    }
    public ProPurchaseActivity(){
        landingPageKey = "landingPage";
        kundaliPageName = "kundali";
    }


    /**
     * Created in setListeners and passed into BillingManager calls. onDestroy clears them after
     * ending the connection.
     */
    private BillingErrorListener billingErrorListener;
    private PurchaseHistoryListener purchaseHistoryListener;
    private ProductQueryListener skuListener;
    /**
     * Created in initBilling before the click listener is attached, so every click path finds it
     * set.
     */
    private BillingManager billingManager;
    private PurchaseAcknowledgeListener acknowledgeListener;
    public ProPurchaseBinding binding;
    private AstroViewModel viewModel;

    public final ProPurchaseBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NonNull ProPurchaseBinding binding) {
        this.binding = binding;
    }

    /**
     * setListeners runs before initBilling so the listener fields exist before any click can reach
     * billing. The extras are read last; that still comes before any purchase or restore result
     * reads landingPage or fromSource.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_pro_purchase);
        this.setBinding((ProPurchaseBinding)contentBinding);
        viewModel = new ViewModelProvider(this).get(AstroViewModel.class);
        setListeners();
        initBilling();
        readIntentExtras();
    }

    private final void initBilling() {
        this.billingManager = new BillingManager(this);
        // Binding clicks are routed to onClick only here, after billingManager has been created.
        this.getBinding().setClickListener(this);
        this.analyticsTracker = new AnalyticsLogger(this);
    }

    private final void readIntentExtras() {
        this.landingPage = this.getIntent().getStringExtra(this.landingPageKey);
        this.fromSource = this.getIntent().getStringExtra("from");
    }

    /**
     * The connection is ended before the listeners are dropped. The null check covers an activity
     * destroyed before billing was set up.
     */
    protected void onDestroy() {
        BillingManager manager = this.billingManager;
        if (manager != null) {
            manager.endConnection();
        }

        this.billingErrorListener = null;
        this.purchaseHistoryListener = null;
        this.skuListener = null;
        this.acknowledgeListener = null;
        super.onDestroy();
    }

    private final void setListeners() {
        // Shows the error code in a short toast; String.valueOf turns a null code into the text
        // null. Disconnects are ignored.
        this.billingErrorListener = (BillingErrorListener)(new BillingErrorListener() {
            public void BillingError(@Nullable String error, @Nullable String errorCode) {
               Toast.makeText(ProPurchaseActivity.this.getApplicationContext(), "Check Your  Play Store \n".concat(String.valueOf(errorCode)), Toast.LENGTH_SHORT).show();
            }

            public void onBillingServiceDisconnected(@Nullable String error) {
            }
        });
        this.purchaseHistoryListener = (PurchaseHistoryListener)(new PurchaseHistoryListener() {
            // Restore scans the records in order and stops at the first one whose d() contains
            // either premium product string. That match marks Kundali as free; when landingPage
            // equals kundali it also opens the Kundali dashboard and closes this screen.
            // Objects.equals gives false for a null landingPage. First-run is cleared after the
            // loop whether or not anything matched.
            public void onHistorySuccess(@Nullable BillingResult billingResult, @Nullable List purchaseHistoryRecords) {
                Iterator iterator = purchaseHistoryRecords.iterator();
                while(iterator.hasNext()) {
                    PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord)iterator.next();
                    if(purchaseHistoryRecord.d().contains("samvat.premium") || purchaseHistoryRecord.d().contains("shop.premium")) {
                        AdPreferences.getInstance((Context)ProPurchaseActivity.this).setKundaliFree(true);
                        AdPreferences.getInstance((Context)ProPurchaseActivity.this).setFirstRun(false);
                        if(Objects.equals(landingPage, kundaliPageName)){
                            startActivity(new Intent((Context)ProPurchaseActivity.this, KundaliDashBoardActivity.class));
                            finish();
                        }
                        break;
                    }
                }
                AdPreferences.getInstance((Context)ProPurchaseActivity.this).setFirstRun(false);
            }

            public void onHistoryFails(@Nullable String error) {
            }
        });
        this.skuListener = (ProductQueryListener)(new ProductQueryListener() {
            public void querySkuDetailsSuccess(@Nullable BillingResult billingResult, @Nullable List skuDetailsList) {
                // Response code 0 is the billing library's OK code. Only the first returned
                // product is offered, and an empty or null list does nothing.
                if(billingResult.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    Log.e("sku", "" + skuDetailsList.size());
                    ProPurchaseActivity.this.showBillingDialog((SkuDetails)
                            skuDetailsList.get(0));
                }
            }

            public void querySkuDetailsEmpty(@Nullable BillingResult billingResult) {
            }

            // Runs when the purchase flow reports purchases. If the first purchase is present and
            // the device is online, the purchase is reported to the server through the view model.
            // The report carries the device's android_id, the purchase's a() value and a Date
            // built from c() read as epoch milliseconds; PurchaseResponseCallback only logs the
            // reply. Acknowledgement follows in every case, online or not.
            public void onSuceessPurchase(@Nullable BillingResult billingResult, @Nullable List purchases) {
                if (purchases.get(0) !=null) {
                    if (Utility.isOnline(ProPurchaseActivity.this)) {

                        String androidId = Settings.Secure.getString(CalendarApplication.getAppContext().getContentResolver(), "android_id");
                        Purchase purchase = (Purchase)purchases.get(0);
                        long purchaseTime = purchase.c();
                         Date purchaseDate = new Date(purchaseTime);
                        ProPurchaseActivity.this.purchaseRequest = new PurchaseRequest(androidId, ((Purchase)purchases.get(0)).a(),
                                "shop.premium", "samvat", Utility.getLanguageForServer(0), "android", new Integer( 49),purchaseDate, "in_app" );
                        viewModel.purchase(new PurchaseResponseCallback(), purchaseRequest);
                    }
                }

                ProPurchaseActivity.this.acknowledge((Purchase)purchases.get(0));
            }
        });
        this.acknowledgeListener = (PurchaseAcknowledgeListener)(new PurchaseAcknowledgeListener() {


            // A failed acknowledgement only shows a long Purchase Failed toast, and no preference
            // changes.
            public void acknowledge_fail() {
                Toast.makeText(ProPurchaseActivity.this.getApplicationContext(), "Purchase Failed", Toast.LENGTH_LONG).show();
            }

            // A null purchase is skipped. Otherwise the work moves to the UI thread, because
            // onPurchaseSuccess shows a toast and starts activities.
            public void acknowledge_success(@Nullable Purchase purchase, @Nullable BillingResult result) {
                if (purchase != null) {
                    runOnUiThread(()-> onPurchaseSuccess());

                }
            }
            // Logs kundali_premium_buy_success only when the from extra contains premium. It
            // stores the buy ad-free type plus the Kundali and first-run flags, then navigates. A
            // landingPage of kundali opens the dashboard; anything else, including null, opens
            // MainActivity. finish removes this screen either way.
            private final void onPurchaseSuccess(){
                Intent intent=null;
                if(getFromSource()!=null && getFromSource().contains("premium")){
                    AnalyticsLogger tracker = getAnalyticsTracker();
                    if (tracker!=null){
                        tracker.logClickEvent(0,"kundali_premium_buy_success");
                    }
                }
                AdPreferences.getInstance(ProPurchaseActivity.this).setAdFreeType("buy");
                AdPreferences.getInstance(ProPurchaseActivity.this).setKundaliFree(true);
                AdPreferences.getInstance(ProPurchaseActivity.this).setFirstRun(false);
                Toast.makeText(getApplicationContext(),getApplicationContext().getString(R.string.purchase_success),Toast.LENGTH_LONG).show();
                if(Objects.equals(landingPage, kundaliPageName)){
                    intent = new android.content.Intent((Context)ProPurchaseActivity.this, KundaliDashBoardActivity.class);
                }else {
                    intent = new android.content.Intent((Context)ProPurchaseActivity.this, MainActivity.class);
                    // setFlags replaces any existing flags and addFlags then adds to them, so the
                    // intent carries both clear-task and clear-top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    private final void acknowledge(Purchase purchase) {
        BillingManager manager = this.billingManager;
        manager.acknowledgePurchase(purchase, this.acknowledgeListener);
    }

    /**
     * Queries the single product id as an in-app product. Results arrive at skuListener and errors
     * at billingErrorListener; when offline, only a no-network toast is shown.
     */
    private final void openPurchaseWidget() {
        if (Utility.isOnline(this)) {
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add("shop.premium");
            BillingManager manager = this.billingManager;
            manager.queryProductDetails("inapp", this.skuListener, this.billingErrorListener, productIds);
        } else {
            Toast.makeText(this.getApplicationContext(), (CharSequence)this.getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The id is boxed so that a null view can be told apart before any comparison. tv_purchase
     * starts the buy flow, tv_restore queries purchase history when a manager exists, and
     * backButton goes back. A null view or any other id does nothing.
     */
    public void onClick(@Nullable View v) {

        Integer id = (v == null)
                ? null
                : v.getId();

        if (id != null && id == R.id.tv_purchase) {
            this.openPurchaseWidget();
        } else if (id == null || id != R.id.tv_restore) {
            if (id != null && id == R.id.backButton) {
                this.onBackPressed();
            }
        } else {
            BillingManager manager = this.billingManager;
            if (manager != null) {
                manager.queryPurchaseHistory(this.purchaseHistoryListener);
            }
        }
    }

    /**
     * Connectivity is checked again here, at launch time, apart from the check made before the
     * query. A null product is ignored, and the purchase result comes back to skuListener's
     * onSuceessPurchase.
     */
    public final void showBillingDialog( SkuDetails skuDetails) {
        if (Utility.isOnline(this)) {
            if (skuDetails !=null) {
                BillingManager manager = this.billingManager;
                manager.launchPurchaseFlow(this, skuDetails, this.skuListener);
            }
        } else {
            Toast.makeText(this.getApplicationContext(), (CharSequence)this.getResources().getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }
}
