/*
 * Sells the birth-chart PDF as a one-time in-app product and then opens
 * BirthChartDownloadActivity. onCreate reads the "from" extra and jumps straight to the download
 * screen if a purchase flag is stored and the device is online; it then creates BillingManager,
 * AnalyticsLogger and the listeners. The get-PDF tap checks storage permission and connectivity,
 * queries the product and launches the purchase flow. On success the purchase is reported to the
 * server through AstroViewModel, the flag is saved and the purchase is acknowledged. Both
 * acknowledgement outcomes lead to the download screen when online.
 */
package com.midanor.samvat.samvat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.birth_chart_buy.BirthChartDownloadActivity;
import com.midanor.samvat.birth_chart_buy.SampleActivity;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.binding.BirthPdfBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class BirthPDFPre extends AppCompatActivity implements BillingErrorListener, ViewClickListener {
    private BirthPdfBinding binding;
    private BillingManager billingHelper;
    private AnalyticsLogger analytics;
    private String fromSource;
    private AstroViewModel viewModel;

    /**
     * This listener and acknowledgeListener are built in setupListeners and must exist before any
     * tap, because onGetPdfClicked and acknowledge pass them on.
     */
    private ProductQueryListener billingListener;
    private PurchaseRequest purchaseRequest;
    private PurchaseAcknowledgeListener acknowledgeListener;

    /**
     * Set only in onSuceessPurchase, to the latest successful purchase list.
     */
    public List<Purchase> purchases;


    private void setupListeners() {

        billingListener = new ProductQueryListener() {
            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {

                // A null result changes nothing. Both branches hide the progress bar, restore the
                // button and log a cancel; only code 7 also shows a generic error toast.
                if (billingResult != null){
                    // 7: the item is already owned
                    if (billingResult.getResponseCode() == 7) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.getPdfButton.setVisibility(View.VISIBLE);
                        AnalyticsLogger analyticsLogger = getAnalytics();
                        if (analyticsLogger != null) {
                            analyticsLogger.logClickEvent(0, "pdf_payement_cancel");
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.getPdfButton.setVisibility(View.VISIBLE);
                        AnalyticsLogger analyticsLogger = getAnalytics();
                        if (analyticsLogger != null) {
                            analyticsLogger.logClickEvent(0, "pdf_payement_cancel");
                        }

                    }

                }
            }

            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                BillingManager manager = getBillingHelper();
                if (manager != null) {
                    // Only the first SkuDetails is used, since the query asks for a single product
                    // key. A null list passes null, and an empty list throws
                    // IndexOutOfBoundsException.
                    manager.launchPurchaseFlow(BirthPDFPre.this, skuDetailsList == null ? null : skuDetailsList.get(0), this);
                }
            }

            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
                // The server record is built only when the first purchase is present.
                if ((purchases == null ? null : purchases.get(0)) != null) {

                    String deviceId = Settings.Secure.getString(
                        CalendarApplication.getAppContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                    Purchase purchase = purchases.get(0);
                    // getPurchaseTime is in epoch milliseconds, which is what Date expects.
                    Date orderOn = new Date(purchase.getPurchaseTime());
                    purchaseRequest = new PurchaseRequest(
                        deviceId,
                        purchase.a(),
                        getString(R.string.birth_pdf_key),
                        "samvat",
                        Utility.getLanguageForServer(0),
                        "android",
                        99,
                        orderOn,
                        "in_app"
                    );
                    // The reply only reaches PurchaseResponseCallback's logging, so the flag,
                    // acknowledgement and navigation below go ahead whatever the server returns.
                    viewModel.purchase(new PurchaseResponseCallback(), purchaseRequest);

                }

                if (getFromSource() != null && getFromSource().contains("premium")) {
                    AnalyticsLogger analyticsLogger = getAnalytics();
                    if (analyticsLogger != null) {
                        analyticsLogger.logClickEvent(0, "pdf_birth_premium_buy_success");
                    }
                }
                // The flag is stored before acknowledgement, so a later launch redirects to the
                // download screen even if acknowledgement fails or never runs.
                PreferenceUtills.getInstance(BirthPDFPre.this).setPdfBuyPurchase(Boolean.TRUE);
                binding.progressBar.setVisibility(View.GONE);
                binding.getPdfButton.setVisibility(View.VISIBLE);

                // Only the first purchase in the list is acknowledged.
                if (purchases != null) {
                    Purchase purchase = purchases.get(0);
                    if (purchase != null) {
                        acknowledge(purchase);
                    }
                }

                if (purchases != null) {
                    setPurchases(purchases);
                }

            }
        };
        acknowledgeListener = new PurchaseAcknowledgeListener() {
            @Override
            public void acknowledge_success(Purchase purchases, BillingResult billingResult) {

                // Offline, only a toast is shown and this screen stays open.
                if (Utility.isOnline(BirthPDFPre.this)) {
                    Intent birthChartIntent = new Intent(BirthPDFPre.this, BirthChartDownloadActivity.class);
                    startActivity(birthChartIntent);
                    finish();
                } else {
                    Toast.makeText(
                        BirthPDFPre.this,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show();
                }
            }

            @Override
            public void acknowledge_fail() {
                binding.progressBar.setVisibility(View.GONE);
                binding.getPdfButton.setVisibility(View.VISIBLE);
                // Failure takes the same route as success: it opens the download screen when
                // online and shows a toast otherwise.
                if (Utility.isOnline(BirthPDFPre.this)) {
                    Intent birthChartIntent = new Intent(BirthPDFPre.this, BirthChartDownloadActivity.class);
                    startActivity(birthChartIntent);
                    finish();
                } else {
                    Toast.makeText(
                        BirthPDFPre.this,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show();
                }
            }
        };
    }

    private void acknowledge(Purchase purchases) {
        // When offline, acknowledgement is skipped and the button comes back, so the purchase
        // stays unacknowledged here.
        if (Utility.isOnline(this)) {
            billingHelper.acknowledgeBirthPdfPurchase(purchases, acknowledgeListener);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.getPdfButton.setVisibility(View.VISIBLE);
        }
    }

    private void readFromIntent() {
        Intent intent = getIntent();
        // This is null when there is no intent or no "from" extra; getFromSource callers check for
        // null before calling contains.
        fromSource = intent == null ? null : intent.getStringExtra("from");
    }

    private void redirectIfPurchased() {
        Boolean isPurchased = PreferenceUtills.getInstance(this).getPdfBuyPurchase();
        // finish() does not return from onCreate, so the rest of setup still runs. That is why
        // billingHelper exists when onDestroy calls endConnection.
        if (isPurchased && Utility.isOnline(this)) {
            startActivity(new Intent(this, BirthChartDownloadActivity.class));
            finish();
        }
    }

    private void initBillingHelper() {
        // Start with an empty profile
        KundaliProfile kundaliProfile = new KundaliProfile();
        setProfile(kundaliProfile);
        billingHelper = new BillingManager(this);
        analytics = new AnalyticsLogger(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_birth_pdfpre);

        viewModel = new ViewModelProvider(this).get(AstroViewModel.class);
        readFromIntent();
        redirectIfPurchased();

        int nightModeFlags = getResources().getConfiguration().uiMode;

        initBillingHelper();
        // This runs after initBillingHelper, and binding.setClickListener comes last, so no tap
        // can arrive before the listeners are built.
        setupListeners();

        binding.setClickListener(this);
    }

    private void showSnackbar(String message) {
        // 500 is passed as a custom duration in milliseconds.
        Snackbar.make(binding.getRoot(), message, 500).show();
    }

    private void animateButtons() {
        AlphaAnimation btnInAlpha = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation btnGoneAlpha = new AlphaAnimation(1.0f, 0.0f);
        binding.getPdfButton.startAnimation(btnInAlpha);
        binding.getPdfButton.startAnimation(btnGoneAlpha);
        btnInAlpha.setDuration(100L);
        btnGoneAlpha.setDuration(200L);
        // The fade-out starts after 0 + 100 + 100 = 200 ms, once the 100 ms fade-in is over;
        // restrictDuration caps each animation at 1000 ms.
        btnGoneAlpha.setStartOffset(btnInAlpha.getStartOffset() + 100 + 100);
        btnInAlpha.restrictDuration(1000L);
        btnGoneAlpha.restrictDuration(1000L);
    }

    private void onGetPdfClicked() {

        // The button is hidden while billing runs so it cannot be tapped again; each exit path
        // below restores it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.getPdfButton.setVisibility(View.GONE);

        // When permission is missing, a request dialog opens and this returns false.
        // onRequestPermissionsResult calls this method again once the permission is granted.
        boolean granted = checkStoragePermission();
        if (granted) {
            if (Utility.isOnline(getApplicationContext())) {
                if (analytics != null) {
                    analytics.logClickEvent(0, "pdf_home_profile_created");
                }
                ArrayList<String> kundaliProductsList = new ArrayList<>();
                kundaliProductsList.add(getString(R.string.birth_pdf_key));
                // The product type is "inapp" and the list holds the single birth_pdf_key product.
                // The results arrive in billingListener's query callbacks.
                billingHelper.queryProductDetails("inapp", billingListener, this, kundaliProductsList);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                binding.progressBar.setVisibility(View.GONE);
                binding.getPdfButton.setVisibility(View.VISIBLE);

            }
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.getPdfButton.setVisibility(View.VISIBLE);

        }
    }

    private void onSampleClicked() {
        if (analytics != null) {
            analytics.logClickEvent(0, "pdf_sample_click");
        }
        if (Utility.isOnline(this)) {
            startActivity(new Intent(this, SampleActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        // Taps on form fields (gender group, spinners, name, birthplace, date, time) show
        // purchase_error and play the button animation. Other views go to the dispatch below, and
        // unknown ids do nothing.
        if (viewId != R.id.gender_group
            && viewId != R.id.language_spinner
            && viewId != R.id.cs_spinner
            && viewId != R.id.txt_name
            && viewId != R.id.tv_ed_birthplace
            && viewId != R.id.tv_ed_date
            && viewId != R.id.tv_ed_time
        ) {
            if (viewId == R.id.tv_getPdf) {
                onGetPdfClicked();
            } else if (viewId == R.id.btn_sample) {
                onSampleClicked();
            } else if (viewId == R.id.iv_exit) {
                onBackPressed();
            }
        } else {
            showSnackbar(getString(R.string.purchase_error));
            animateButtons();
        }
    }

    @Override
    public void BillingError(String errorMessage, String errorDetails) {
        binding.progressBar.setVisibility(View.GONE);
        binding.getPdfButton.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingServiceDisconnected(String error) {
        binding.progressBar.setVisibility(View.GONE);
        binding.getPdfButton.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    public final boolean checkStoragePermission() {
        // Runtime permission checks apply only from API 23. Request code 1 must match the check in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSIONS", "Permission is granted");
                return true;
            } else {
                Log.v("PERMISSIONS", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PERMISSIONS", "Permission is granted");
            return true;
        }
    }

    public final AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public final String getFromSource() {
        return fromSource;
    }

    public final BillingManager getBillingHelper() {
        return billingHelper;
    }

    public final void setPurchases(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public final void setProfile(KundaliProfile profile) {
        // The profile is not kept by this screen.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, so its length is checked
        // before reading index 0. A denial leaves the button visible because
        // checkStoragePermission already restored it.
        if (grantResults.length > 0 && requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0]);
            onGetPdfClicked();
        }
    }

    @Override
    protected void onDestroy() {
        // The billing connection is closed, and the anonymous listeners, which hold references to
        // this activity, are dropped before the activity is destroyed.
        billingHelper.endConnection();

        billingListener = null;
        acknowledgeListener = null;

        super.onDestroy();
    }




}
