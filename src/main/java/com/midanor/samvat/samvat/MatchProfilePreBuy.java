/*
 * Puts the match-profile screen behind a one-time in-app product keyed "kundli.match". A user
 * already flagged as a buyer in preferences is forwarded to MatchProfileActivity; otherwise the
 * purchase button starts a billing query. Control then passes from launchPurchase to
 * querySkuDetailsSuccess, which launches the billing flow, and on to onSuceessPurchase, which
 * stores the purchase flag and calls acknowledge. The acknowledge listener reports the purchase to
 * the server through AstroViewModel, and openMatchProfile then hands over and finishes this
 * activity. The billing manager and both listeners are created in onCreate, and the activity
 * releases them in onDestroy.
 */
package com.midanor.samvat.samvat;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.samvat.Astro.AstroViewModel;
import com.midanor.samvat.samvat.binding.MatchProfilePreBuyBinding;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.samvat.marathicalander.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MatchProfilePreBuy extends AppCompatActivity implements BillingErrorListener {
    /**
     * Product id used for the billing query, and also sent to the server as the item key inside
     * PurchaseRequest.
     */
    private final String matchKey;
    /**
     * Set once in onCreate through setBinding; read through getBinding, which throws if it is read
     * before that.
     */
    public MatchProfilePreBuyBinding binding;
    /**
     * Created by setupBillingManager and ended in onDestroy; acknowledge, launchPurchase and
     * onDestroy all assert that it is non-null.
     */
    private BillingManager billingManager;
    /**
     * Built by setupListeners and passed to every product query; the activity drops its reference
     * in onDestroy.
     */
    private ProductQueryListener purchaseListener;
    private PurchaseAcknowledgeListener acknowledgeListener;
    /**
     * Taken from ViewModelProvider in onCreate and used here only to post the purchase report.
     */
    private AstroViewModel viewModel;
    /**
     * The report built in acknowledge_success is stored here and read back through the static
     * accessor when it is sent.
     */
    private PurchaseRequest purchaseRequest;

    public MatchProfilePreBuy() {
        this.matchKey = "kundli.match";
    }

    /**
     * Flashes the purchase button. Fade-in runs from 0 to 100 ms, and fade-out starts at 200 ms
     * and ends at 400 ms, well inside the 1000 ms cap. AnimationSet(false) lets each child keep
     * its own interpolator.
     */
    private final void animateFade() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeIn.setDuration(100);
        fadeOut.setDuration(200);
        // 0 + 100 + 100 = 200 ms, leaving a 100 ms pause after the fade-in before the fade-out
        // starts.
        fadeOut.setStartOffset(fadeIn.getStartOffset() + 100 + 100);
        fadeIn.restrictDuration(1000);
        fadeOut.restrictDuration(1000);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        getBinding().purchaseButton.startAnimation(animationSet);
    }

    /**
     * Sets the toolbar title once, then sets it again after each back-stack change that leaves a
     * MatchProfileFormFragment in lyt_match_profile.
     */
    private final void setupTitle() {
        TextView textView = getBinding().toolbar.findViewById(ViewIds.titleText);
        textView.setText(getResources().getString(R.string.match_profile));
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle(this));
    }

    private static final void updateTitle(MatchProfilePreBuy this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other fragment type, or an empty container, leaves the current title unchanged.
        Fragment fragment = this$0.getSupportFragmentManager().findFragmentById(R.id.lyt_match_profile);
        if (fragment instanceof MatchProfileFormFragment) {
            TextView textView = this$0.getBinding().toolbar.findViewById(ViewIds.titleText);
            textView.setText(this$0.getResources().getString(R.string.match_profile));
        }
    }

    /**
     * These static bridges let the anonymous listeners reach private members; each one only
     * forwards to a field or a method.
     */
    public static final void acknowledgePurchase(MatchProfilePreBuy $this, Purchase purchase) {
        $this.acknowledge(purchase);
    }

    public static final PurchaseRequest getPurchaseRequest(MatchProfilePreBuy $this) {
        return $this.purchaseRequest;
    }

    public static final AstroViewModel getViewModel(MatchProfilePreBuy $this) {
        return $this.viewModel;
    }

    public static final void setPurchaseRequest(MatchProfilePreBuy $this, PurchaseRequest purchaseRequest) {
        $this.purchaseRequest = purchaseRequest;
    }

    /**
     * Acknowledges only when online. When offline, nothing is sent and neither acknowledge
     * callback runs from here, so no hand-over to MatchProfileActivity happens on this path,
     * although the purchase flag is already stored.
     */
    private final void acknowledge(Purchase purchase) {
        if (Utility.isOnline(this)) {
            // Throws NullPointerException instead of skipping if setupBillingManager has not run.
            Intrinsics.checkNotNull(this.billingManager);
            this.billingManager.acknowledgeStoredPurchase(purchase, this.acknowledgeListener);
        }
    }

    /**
     * Must run before the purchase button can be pressed, because launchPurchase passes
     * purchaseListener exactly as this method leaves it.
     */
    private final void setupListeners() {
        this.purchaseListener = new ProductQueryListener() {
            // Called when the query returns no product; only the already-owned code shows a
            // generic error toast, and any other code stays silent.
            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {
                // 7: item already owned
                if (billingResult == null ? false : billingResult.getResponseCode() == 7) {
                    Toast.makeText(MatchProfilePreBuy.this.getApplicationContext(), MatchProfilePreBuy.this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // The manager is read when the callback runs rather than when the listener is
                // built; if it is null, no flow is launched.
                BillingManager billingManager = MatchProfilePreBuy.this.getBillingManager();
                if (billingManager != null) {
                    // Only one id was queried, so only the first returned product is bought. This
                    // listener is passed along and also carries onSuceessPurchase.
                    billingManager.launchPurchaseFlow(MatchProfilePreBuy.this, skuDetailsList == null ? null : skuDetailsList.get(0), this);
                }
            }

            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
                Purchase purchase;
                // Only the first purchase in the list is handled.
                if (purchases != null && (purchase = purchases.get(0)) != null) {
                    MatchProfilePreBuy $this = MatchProfilePreBuy.this;
                    // The flag is stored before acknowledging. A later start of this activity
                    // therefore forwards the user through checkPurchased even if acknowledgement
                    // fails or the device is offline.
                    PreferenceUtills.getInstance($this).setMatchMakingPurchase(Boolean.valueOf(true));
                    MatchProfilePreBuy.acknowledgePurchase($this, purchase);
                }

            }

        };
        // Both outcomes end in openMatchProfile. Only a success with a non-null purchase and a
        // network connection also reports the purchase to the server.
        this.acknowledgeListener = (PurchaseAcknowledgeListener) (new PurchaseAcknowledgeListener() {
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                if (purchase != null && Utility.isOnline(MatchProfilePreBuy.this)) {
                    // The report identifies the device by the ANDROID_ID secure setting. Its date
                    // comes from the purchase time, which is in epoch milliseconds.
                    String androidId = Settings.Secure.getString(CalendarApplication.getAppContext().getContentResolver(), "android_id");
                    Date todayDate = new Date(purchase.getPurchaseTime());
                    // The request is stored in purchaseRequest first and read back through the
                    // accessor on the call below.
                    MatchProfilePreBuy.setPurchaseRequest(MatchProfilePreBuy.this, new PurchaseRequest(androidId, purchase.a(), MatchProfilePreBuy.this.getMatchKey(), "samvat", Utility.getLanguageForServer(0), "android", 49, todayDate, "in_app"));
                    AstroViewModel astroViewModel = MatchProfilePreBuy.getViewModel(MatchProfilePreBuy.this);
                    // Throws if viewModel is null. onCreate sets it before any billing listener
                    // exists.
                    if (astroViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    // MatchProfilePreBuy$b$a only logs the result; the navigation below does not
                    // wait for it.
                    astroViewModel.purchase(new MatchProfilePreBuy$b$a(), MatchProfilePreBuy.getPurchaseRequest(MatchProfilePreBuy.this));
                }

                // Runs whether or not the report was sent.
                MatchProfilePreBuy.this.openMatchProfile();
            }

            @Override
            public void acknowledge_fail() {
                MatchProfilePreBuy.this.openMatchProfile();
            }

        });
    }

    /**
     * Forwards an existing buyer straight to MatchProfileActivity. onCreate still runs its
     * remaining setup after finish() has been requested.
     */
    private final void checkPurchased() {
        Boolean matchMakingPurchase = PreferenceUtills.getInstance(this).getMatchMakingPurchase();
        // Throws if the stored preference comes back null, instead of treating null as "not
        // bought".
        Intrinsics.checkNotNullExpressionValue(matchMakingPurchase, "getInstance(this).matchMakingPurchase");
        if (matchMakingPurchase.booleanValue()) {
            openMatchProfile();
        }
    }

    private final void setupBillingManager() {
        this.billingManager = new BillingManager(this);
    }

    /**
     * The toolbar back icon behaves like the system back key.
     */
    private final void setupBackButton() {
        ((ImageView) getBinding().toolbar.findViewById(ViewIds.backButton)).setOnClickListener(view -> onBackClicked(this, view));
    }

    private static final void onBackClicked(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    /**
     * Queries the single id as an "inapp" product. Results come back through purchaseListener and
     * errors through BillingError on this activity. When offline, only a toast is shown.
     */
    private final void launchPurchase(String matchPurchase) {
        if (Utility.isOnline(getApplicationContext())) {
            ArrayList<String> saproducts = new ArrayList<>();
            saproducts.add(matchPurchase);
            Intrinsics.checkNotNull(this.billingManager);
            this.billingManager.queryProductDetails("inapp", this.purchaseListener, (BillingErrorListener) this, saproducts);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    private final void showError(String message) {
        // A positive duration of 500 is read by Snackbar as milliseconds rather than as one of its
        // LENGTH constants.
        Snackbar.make(getBinding().getRoot(), message, 500).show();
    }

    /**
     * The four option views share one behaviour; only purchaseButton starts a purchase.
     */
    private final void setupClickListeners() {
        getBinding().firstOption.setOnClickListener(view -> onFirstOptionClick(this, view));
        getBinding().secondOption.setOnClickListener(view -> onSecondOptionClick(this, view));
        getBinding().thirdOption.setOnClickListener(view -> onThirdOptionClick(this, view));
        getBinding().fourthOption.setOnClickListener(view -> onFourthOptionClick(this, view));
        getBinding().purchaseButton.setOnClickListener(view -> onPurchaseClick(this, view));
    }

    /**
     * Shows purchase_error and flashes the purchase button to draw attention to it; the second to
     * fourth handlers do exactly the same.
     */
    private static final void onFirstOptionClick(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = this$0.getString(R.string.purchase_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.purchase_error)");
        this$0.showError(message);
        this$0.animateFade();
    }

    private static final void onSecondOptionClick(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = this$0.getString(R.string.purchase_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.purchase_error)");
        this$0.showError(message);
        this$0.animateFade();
    }

    private static final void onThirdOptionClick(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = this$0.getString(R.string.purchase_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.purchase_error)");
        this$0.showError(message);
        this$0.animateFade();
    }

    private static final void onFourthOptionClick(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = this$0.getString(R.string.purchase_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.purchase_error)");
        this$0.showError(message);
        this$0.animateFade();
    }

    /**
     * Always buys matchKey, whichever option was tapped before.
     */
    private static final void onPurchaseClick(MatchProfilePreBuy this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.launchPurchase(this$0.getMatchKey());
    }

    /**
     * Shows the billing error text; the token is ignored.
     */
    @Override
    public void BillingError(String error, String token) {
        Toast.makeText(this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns binding, or throws UninitializedPropertyAccessException before setBinding has run,
     * so the trailing return null is never reached.
     */
    public final MatchProfilePreBuyBinding getBinding() {
        MatchProfilePreBuyBinding matchProfilePreBuyBinding = this.binding;
        if (matchProfilePreBuyBinding != null) {
            return matchProfilePreBuyBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final String getMatchKey() {
        return this.matchKey;
    }

    public final BillingManager getBillingManager() {
        return this.billingManager;
    }

    /**
     * Shows the disconnect message; no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected(String error) {
        Toast.makeText(this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters here. The binding must be set before setupTitle reads it, the billing manager
     * before the listeners, and the listeners before the click handlers whose purchase button
     * passes them to the query.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_match_profile_pre_buy);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_match_profile_pre_buy)");
        this.setBinding((MatchProfilePreBuyBinding) contentBinding);
        ViewModel model = (new ViewModelProvider(this)).get(AstroViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(AstroViewModel::class.java)");
        this.viewModel = (AstroViewModel) model;
        this.checkPurchased();
        this.setupTitle();
        this.setupBillingManager();
        this.setupListeners();
        this.setupClickListeners();
        this.setupBackButton();
        LocaleHelper.onAttach(this);
        // The banner is requested once per creation, whereas MatchProfilePremium requests one on
        // every resume.
        new AdController(this).showBannerAd();
    }

    /**
     * Ends the billing connection and drops the listener references; checkNotNull throws if
     * onCreate never created the manager.
     */
    protected void onDestroy() {
        Intrinsics.checkNotNull(this.billingManager);
        this.billingManager.endConnection();
        this.purchaseListener = null;
        this.acknowledgeListener = null;
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts MatchProfileActivity with the extra from=oneTime and finishes this activity, so
     * pressing back there does not return to the purchase page.
     */
    public final void openMatchProfile() {

        Intent in = new Intent(this, MatchProfileActivity.class);

        in.putExtra("from", "oneTime");
        startActivity(in);
        finish();

    }

    /**
     * Rejects null, so binding can never be reset to null through this setter.
     */
    public final void setBinding(MatchProfilePreBuyBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
