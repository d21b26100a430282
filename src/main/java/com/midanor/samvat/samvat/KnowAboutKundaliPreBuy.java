/*
 * Shows the locked form and sells a single in-app product, then hands over to the profile form. A
 * buy tap queries the product, launches the purchase flow on the first result, records a completed
 * purchase with the app server when online, stores the purchased flag and acknowledges the
 * purchase. Either acknowledge outcome opens the form. A stored flag skips the screen on the next
 * launch. The BillingManager made in onCreate is shared by these steps and closed in onDestroy.
 */
package com.midanor.samvat.samvat;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.binding.BaseBirthDetailsBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pre-buy screen of "Know about you": a locked birth-details form and the one-time purchase. Once
 * bought, the profile form (KnowAboutAddProfile) opens.
 */
public final class KnowAboutKundaliPreBuy extends AppCompatActivity implements ViewClickListener,
        BillingErrorListener, ProductQueryListener, PurchaseAcknowledgeListener {

    /**
     * Used both for the product query and for the server record, so the two must name the same
     * product.
     */
    private static final String PRODUCT_ID = "kundli.know";
    private BaseBirthDetailsBinding binding;
    private BillingManager billingManager;
    private AstroViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_know_about_kundali_pre_buy);
        binding.setClickHandler(this);
        viewModel = new ViewModelProvider(this).get(AstroViewModel.class);
        billingManager = new BillingManager(this);
        findViewById(R.id.tv_buy).setOnClickListener(v -> buy());
        // A buyer who already paid never sees this screen: the form opens and this activity
        // finishes at once.
        if (PreferenceUtills.getInstance(this).getOneTimeKnowAboutPurchase()) {
            openProfileForm();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backText) {
            onBackPressed();
        } else {
            // Every click other than back lands here, since the form is locked before purchase;
            // 500 is the Snackbar duration in milliseconds.
            Snackbar.make(binding.getRoot(), getString(R.string.purchase_error), 500).show();
        }
    }

    private void buy() {
        if (Utility.isOnline(this)) {
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add(PRODUCT_ID);
            // The answer comes back through querySkuDetailsSuccess or querySkuDetailsEmpty, as
            // this activity is passed as the listener.
            billingManager.queryProductDetails("inapp", this, this, productIds);
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    private void openProfileForm() {
        startActivity(new Intent(this, KnowAboutAddProfile.class).putExtra("to", "knowAbout"));
        // Finishing removes this screen from the back stack, so back from the form does not return
        // to the purchase offer.
        finish();
    }

    @Override
    public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // Only the first product is offered; an empty or null list does nothing here.
            billingManager.launchPurchaseFlow(this, skuDetailsList.get(0), this);
        }
    }

    @Override
    public void querySkuDetailsEmpty(BillingResult billingResult) {
        Toast.makeText(this, getString(R.string.purchase_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
        // A null or empty purchase list ends the handling, with no flag stored and nothing
        // acknowledged.
        Purchase purchase = purchases == null || purchases.isEmpty() ? null : purchases.get(0);
        if (purchase == null) {
            return;
        }
        // Offline, the server record is skipped, but the flag and acknowledgement below still run.
        if (Utility.isOnline(this)) {
            String androidId = Settings.Secure.getString(CalendarApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            viewModel.purchase(new PurchaseResponseListener(), new PurchaseRequest(androidId, purchase.a(), PRODUCT_ID,
                    "samvat", Utility.getLanguageForServer(0), "android", 99, new Date(purchase.getPurchaseTime()), "in_app"));
        }
        // The flag is stored before acknowledgement, so it stays set whether acknowledgement
        // succeeds or fails.
        PreferenceUtills.getInstance(this).setOneTimeKnowAboutPurchase(true);
        billingManager.acknowledgeStoredPurchase(purchase, this);
    }

    @Override
    public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
        openProfileForm();
    }

    @Override
    public void acknowledge_fail() {
        // A failed acknowledgement still opens the form, the same as success.
        openProfileForm();
    }

    @Override
    public void BillingError(String error, String message) {
        Toast.makeText(getApplicationContext(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingServiceDisconnected(String message) {
        Toast.makeText(getApplicationContext(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection before the activity is torn down.
        billingManager.endConnection();
        super.onDestroy();
    }
}
