/*
 * Sells one of two one-time in-app products, chosen by the "to" intent extra, and then sends the
 * buyer on to the profile entry screen. onCreate reads the target and jumps straight ahead when a
 * stored one-time flag shows the product was already bought. It then builds the billing manager
 * and the three listeners. A buy tap queries the product details, and a successful query starts
 * the purchase flow. A finished purchase is reported to the server through the view model,
 * recorded in preferences and acknowledged, and either acknowledgement outcome opens the profile
 * screen.
 */
package com.midanor.samvat.samvat;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.billing.PurchaseHistoryListener;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.binding.Kundali99PreBuyBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Kundali99PreBuy extends AppCompatActivity implements ViewClickListener, BillingErrorListener {

    /**
     * Product sold when the target contains "knowAbout". bindProductTitle and onClick both choose
     * it with that same contains test.
     */
    private final String knowAboutProductId = "kundli.know";
    private final String kundaliProductId = "samvat.premium";
    /**
     * Marker written into selectedSku only on the already-owned path, so the history listener
     * knows it should open the dashboard.
     */
    private final String kundaliTarget = "kundali";
    private Kundali99PreBuyBinding binding;
    private PurchaseHistoryListener historyListener;
    private ProductQueryListener purchaseListener;
    private PurchaseAcknowledgeListener acknowledgeListener;
    /**
     * Value of the "to" extra. Every branch tests it with contains, so a null or unmatched value
     * leaves selectedProductId unset and makes the buy button return early.
     */
    private String target;
    private BillingManager billingManager;
    /**
     * Set only by bindProductTitle. The purchase callbacks read it to build the server request and
     * to pick which preference flag to set.
     */
    private String selectedProductId;
    private AstroViewModel viewModel;
    private String selectedSku;
    private PurchaseRequest purchaseRequest;

    /**
     * Skipped when offline, so this call never starts an acknowledgement and neither acknowledge
     * callback is reached from here.
     */
    private void acknowledge(Purchase purchase) {
        if (Utility.isOnline(this)) {
            billingManager.acknowledgeStoredPurchase(purchase, acknowledgeListener);
        }
    }

    private void initListeners() {
        // The first record matching either premium id unlocks kundali and stops the scan. If the
        // already-owned path set selectedSku to the kundali marker, the dashboard opens and this
        // screen closes.
        historyListener = new PurchaseHistoryListener() {
            @Override
            public void onHistorySuccess(BillingResult billingResult, List<PurchaseHistoryRecord> purchasedSKU) {
                for (PurchaseHistoryRecord pu : purchasedSKU) {
                    if (pu.d().contains("samvat.premium") || pu.d().contains("shop.premium")) {
                        AdPreferences.getInstance(Kundali99PreBuy.this).setKundaliFree(true);
                        AdPreferences.getInstance(Kundali99PreBuy.this).setFirstRun(false);
                        if (getKundaliTarget().equals(getSelectedSku())) {
                            startActivity(new Intent(Kundali99PreBuy.this, KundaliDashBoardActivity.class));
                            finish();
                        }
                        break;
                    }
                }
                // Runs whether or not a record matched, so any successful history query clears the
                // first-run flag.
                AdPreferences.getInstance(Kundali99PreBuy.this).setFirstRun(false);
            }

            @Override
            public void onHistoryFails(String error) {

            }
        };

        // The same object is passed to launchPurchaseFlow as its listener, so a completed purchase
        // also comes back to onSuceessPurchase in this object.
        purchaseListener = new ProductQueryListener() {
            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuList) {
                BillingManager manager = getBillingManager();
                if (manager != null) {
                    // Only the first product is used, because launchPurchaseFlow in this activity
                    // queries a single id.
                    manager.launchPurchaseFlow(Kundali99PreBuy.this, skuList == null ? null : skuList.get(0), this);
                }
            }

            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {
                // Item already owned: look up the purchase history instead
                if (billingResult != null && billingResult.getResponseCode() == 7) {
                    // Only the premium product falls back to the history lookup. The other product
                    // just shows an error toast.
                    if (getKundaliProductId().equals(getSelectedProductId())) {
                        setSelectedSku(getKundaliTarget());
                        BillingManager manager = getBillingManager();
                        if (manager != null) {
                            manager.queryPurchaseHistory(getHistoryListener());
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purcase) {
                if (purcase != null) {
                    // Only the first purchase in the list is handled.
                    Purchase purchase = purcase.get(0);
                    if (purchase != null) {
                        Kundali99PreBuy context = Kundali99PreBuy.this;
                        // Only the server report needs a connection. The preference flag and the
                        // acknowledge call below run either way, so the unlock is recorded locally
                        // even when offline.
                        if (Utility.isOnline(context)) {
                            // The request pairs the device's ANDROID_ID with the purchase time,
                            // converted from epoch milliseconds to a Date.
                            String android_id = Settings.Secure.getString(CalendarApplication.getAppContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            Date d = new Date(purchase.getPurchaseTime());
                            purchaseRequest = new PurchaseRequest(android_id, purchase.a(),
                                    getSelectedProductId(), "samvat", Utility.getLanguageForServer(0), "android", 99, d, "in_app");
                            viewModel.purchase(new PurchaseResponseListener(), purchaseRequest);
                        }

                        // These flags are what checkOneTimePurchase reads on a later launch to
                        // skip this screen entirely.
                        if (getSelectedProductId().contains(getKnowAboutProductId())) {
                            PreferenceUtills.getInstance(context).setOneTimeKnowAboutPurchase(true);
                        } else if (getSelectedProductId().contains(getKundaliProductId())) {
                            PreferenceUtills.getInstance(context).setOneTimeKundaliPurchase(true);
                        }
                        acknowledge(purchase);
                    }
                }
            }
        };
        // Both outcomes route the same way, so a failed acknowledgement still opens the profile
        // screen for the current target.
        acknowledgeListener = new PurchaseAcknowledgeListener() {
            @Override
            public void acknowledge_fail() {
                if (getTarget() != null && getTarget().contains("knowAbout")) {
                    openKnowAboutProfile();
                } else if (getTarget() != null && getTarget().contains("kundali")) {
                    openKundaliProfile();
                }
            }

            @Override
            public void acknowledge_success(Purchase p, BillingResult billingResult) {
                if (getTarget() != null && getTarget().contains("knowAbout")) {
                    openKnowAboutProfile();

                } else if (getTarget() != null && getTarget().contains("kundali")) {
                    openKundaliProfile();
                }
            }
        };
    }

    /**
     * Finishes this activity after starting the profile screen, so pressing back does not return
     * to the sale screen.
     */
    public void openKnowAboutProfile() {
        Intent intent = new Intent(this, KnowAboutAddProfile.class);
        intent.putExtra("to", "knowAbout");
        startActivity(intent);
        finish();
    }

    /**
     * Opens the same screen as openKnowAboutProfile and differs only in the "to" extra.
     */
    public void openKundaliProfile() {
        Intent intent = new Intent(this, KnowAboutAddProfile.class);
        intent.putExtra("to", "kundali");
        startActivity(intent);
        finish();
    }

    /**
     * When this opens a profile, finish() does not stop onCreate, so the rest of the setup there
     * still runs.
     */
    private void checkOneTimePurchase() {
        if (target != null && target.contains("knowAbout")) {
            if (PreferenceUtills.getInstance(this).getOneTimeKnowAboutPurchase()) {
                openKnowAboutProfile();
            }
        } else if (target != null && target.contains("kundali")) {
            if (PreferenceUtills.getInstance(this).getOneTimeKundaliPurchase()) {
                openKundaliProfile();
            }
        }

    }

    private void initBillingManager() {
        billingManager = new BillingManager(this);
        new AnalyticsLogger(this);
    }

    private void readIntentTarget() {
        final Intent intent = getIntent();
        target = intent.getStringExtra("to");
    }

    private void setupBackButton() {
        binding.toolbar.findViewById(ViewIds.backButton).setOnClickListener(
                view -> onBackPressed()
        );
    }

    /**
     * Only queries the details, using the "inapp" type. The purchase flow itself starts from
     * querySkuDetailsSuccess. When offline, a no-network toast is shown instead.
     */
    private void launchPurchaseFlow(String sku) {
        if (Utility.isOnline(getApplicationContext())) {
            ArrayList<String> oldSkus = new ArrayList<>();
            oldSkus.add(sku);
            billingManager.queryProductDetails("inapp", purchaseListener, this, oldSkus);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null", so the toast does not throw on
     * null.
     */
    @Override
    public void BillingError(String errorType, String errorMsg) {
        Toast.makeText(getApplicationContext(), String.valueOf(errorMsg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingServiceDisconnected(String errorMsg) {
        Toast.makeText(getApplicationContext(), String.valueOf(errorMsg), Toast.LENGTH_SHORT).show();
    }

    public void setSelectedSku(String selectedSku) {
        this.selectedSku = selectedSku;
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null tag, which matches none of the branches.
        Integer tag = (v == null ? null : v.getId());
        // Taps on the form fields or the confirm button only show the purchase-error snackbar and
        // the highlight flash.
        if ((tag != null && tag == R.id.txt_name)
                || (tag != null && tag == R.id.edit_date)
                || (tag != null && tag == R.id.time_picker)
                || (tag != null && tag == R.id.edit_birth_place)||
        (tag != null && tag == R.id.btn_confirm)
        ) {
            String msg = getString(R.string.purchase_error);
            showSnackbar(msg);
        }else if (tag != null && tag == R.id.iv_back) {
            onBackPressed();
        }else if (tag != null && tag == R.id.btn_buy) {
            String str;
            // Chooses the product with the same test as bindProductTitle. An unmatched target
            // returns without touching billing.
            if (target != null && target.contains("knowAbout")) {
                str = knowAboutProductId;
            } else if (target != null && target.contains("kundali")) {
                str = kundaliProductId;
            } else {
                return;
            }
            launchPurchaseFlow(str);
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (Kundali99PreBuyBinding) DataBindingUtil.setContentView(this, R.layout.activity_kundali99_pre_buy);
        binding.setClickListener(this);
        viewModel = new ViewModelProvider(this).get(AstroViewModel.class);
        // The target must be read before checkOneTimePurchase and bindProductTitle, because both
        // branch on it.
        readIntentTarget();
        checkOneTimePurchase();
        initBillingManager();
        setupRadioListener();
        initListeners();
        bindProductTitle();
        setupBackButton();
        new AdController(this).showBannerAd();
    }

    @Override
    protected void onDestroy() {
        billingManager.endConnection();
        purchaseListener = null;
        acknowledgeListener = null;
        super.onDestroy();
    }

    private void setupRadioListener() {
        // The checked id is ignored. Any change in the radio group only shows the purchase-error
        // snackbar.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String msg = getString(R.string.purchase_error);
            showSnackbar(msg);

        });
    }


    private void showSnackbar(String msg) {
        // Snackbar treats a positive duration as milliseconds, so this shows for 500 ms.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), msg,
                500);
        snackbar.show();
        animateSnackbar();
    }

    private void animateSnackbar() {
        // Fade-in runs from 0 to 100 ms. Fade-out starts at 100 + 0 (the default start offset) +
        // 100 = 200 ms and runs 200 ms, ending at 400 ms, within the 1000 ms limit set below.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeInAnimation.setDuration(100);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setStartOffset(100
                + fadeInAnimation.getStartOffset()
                + 100);

        fadeInAnimation.restrictDuration(1000);
        fadeOutAnimation.restrictDuration(1000);

        // Passing false means the two animations keep their own interpolators instead of sharing
        // one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeInAnimation);
        animationSet.addAnimation(fadeOutAnimation);
        binding.highlightView.startAnimation(animationSet);

    }

    private void bindProductTitle() {
        // An unmatched target leaves selectedProductId null and the toolbar title unchanged.
        if (target != null && target.contains("knowAbout")) {
            selectedProductId = knowAboutProductId;
            ((TextView) binding.toolbar.findViewById(ViewIds.titleText)).setText(getResources().getString(R.string.know_about));
        } else if (target != null && target.contains("kundali")) {
            selectedProductId = kundaliProductId;
            ((TextView) binding.toolbar.findViewById(ViewIds.titleText)).setText(getResources().getString(R.string.kundali));
        }
    }

    /**
     * Accessors that the anonymous listeners in initListeners read the activity's state through.
     */
    public PurchaseHistoryListener getHistoryListener() {
        return historyListener;
    }

    public String getTarget() {
        return target;
    }

    public String getKnowAboutProductId() {
        return knowAboutProductId;
    }

    public String getKundaliProductId() {
        return kundaliProductId;
    }

    public String getKundaliTarget() {
        return kundaliTarget;
    }

    public String getSelectedSku() {
        return selectedSku;
    }

    public BillingManager getBillingManager() {
        return billingManager;
    }

    public String getSelectedProductId() {
        return selectedProductId;
    }




}
