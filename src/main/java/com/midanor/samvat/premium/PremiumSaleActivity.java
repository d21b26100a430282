/*
 * Premium product screen whose layout is bound to the KundaliDashBoardNavigator callbacks
 * implemented here. Each product callback logs a click event when analytics exists. It then opens
 * either the unlocked feature or that feature's pre-buy or purchase screen, depending on the
 * Kundali-free flag in AdPreferences; the know-about product also accepts a one-time purchase
 * flag. onCreate creates the binding before wiring the toolbar, billing and listeners, and
 * onDestroy ends the billing connection. The dashboard ViewModel is created lazily on first use.
 */
package com.midanor.samvat.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.midanor.samvat.ProPurchaseActivity;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.billing.PurchaseHistoryListener;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardViewModel;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.samvat.Astro.AstroActivity;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.KnowAboutAddProfile;
import com.midanor.samvat.samvat.KnowAboutKundaliPreBuy;
import com.midanor.samvat.samvat.Kundali99PreBuy;
import com.midanor.samvat.samvat.MatchProfilePreBuy;
import com.midanor.samvat.samvat.binding.ActivityPremiumSaleBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class PremiumSaleActivity extends BaseKundaliActivity implements KundaliDashBoardNavigator, BillingErrorListener {
    private final String premiumSkuPrefix = "samvat.premium";
    private PurchaseHistoryListener purchaseHistoryListener;
    private PurchaseAcknowledgeListener purchaseAckListener;
    private BillingManager billingManager;
    private AnalyticsLogger analytics;
    private final String landingPage = "kundali";
    private String fromPage;
    private ActivityPremiumSaleBinding binding;
    /**
     * Lazy holder for the dashboard ViewModel: nothing is created until getDashBoardViewModel
     * first reads it, and later reads return the same instance.
     */
    private final Lazy dashBoardViewModel;

    public PremiumSaleActivity() {
        dashBoardViewModel = LazyKt.lazy(new DashBoardViewModelInit());
    }

    private void initPurchaseListeners() {
        this.purchaseHistoryListener = new PurchaseHistoryListener() {
            @Override
            public void onHistoryFails(String message) {
            }

            @Override
            public void onHistorySuccess(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                // Unlock premium when a past premium purchase is found
                for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                    // A record counts as premium when the string from d() contains either premium
                    // marker. The first match sets the Kundali-free flag and ends the loop, and it
                    // redirects to the dashboard only when fromPage equals landingPage.
                    if (record.d().contains("samvat.premium") || record.d().contains("shop.premium")) {
                        AdPreferences.getInstance(PremiumSaleActivity.this).setKundaliFree(Boolean.TRUE);
                        AdPreferences.getInstance(PremiumSaleActivity.this).setFirstRun(Boolean.FALSE);
                        if (Objects.equals(getFromPage(), getLandingPage())) {
                            startActivity(new Intent(PremiumSaleActivity.this, KundaliDashBoardActivity.class));
                            finish();
                        }
                        break;
                    }
                }
                // The first-run flag is cleared whether or not a premium record was found,
                // including when the history list is empty.
                AdPreferences.getInstance(PremiumSaleActivity.this).setFirstRun(Boolean.FALSE);
            }
        };
        // Acknowledgement results lead to no action because AcknowledgeListener's callbacks are
        // empty.
        this.purchaseAckListener = new AcknowledgeListener();
    }


    private void openBirthPdf() {
        // Without a connection only a toast is shown; with one, BirthPDFPre opens with from set to
        // premium.
        if (Utility.isOnline(this)) {
            Intent intent = new Intent(this, BirthPDFPre.class);
            intent.putExtra("from", "premium");
            startActivity(intent);
            return;
        }
        Toast.makeText(this, getString(com.samvat.marathicalander.R.string.no_net_des), 0).show();
    }


    private void initBillingAndAnalytics() {
        // onDestroy calls endConnection on the BillingManager created here, so this setup has to
        // run in onCreate.
        billingManager = new BillingManager(this);
        analytics = new AnalyticsLogger(this);
    }

    private KundaliDashBoardViewModel getDashBoardViewModel() {
        // The first call runs DashBoardViewModelInit; the cast is needed because the Lazy field is
        // untyped.
        return (KundaliDashBoardViewModel) dashBoardViewModel.getValue();
    }


    @Override
    public void BillingError(String error, String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void setupBackButton() {
        ActivityPremiumSaleBinding binding = this.binding;

        binding.toolbar.backButton.setOnClickListener((view) -> onBackButtonClicked(this, view));
    }

    private void openKundaliDashboardOrPurchase() {
        // The putExtra chain binds only to the ProPurchaseActivity intent, so the dashboard intent
        // carries no extras. For example, with the flag false the purchase screen receives
        // from=premium and landingPage=kundali.
        Intent intent = AdPreferences.getInstance(this).isKundaliFree()
                ? new Intent(this, KundaliDashBoardActivity.class)
                : new Intent(this, ProPurchaseActivity.class)
                .putExtra("from", "premium")
                .putExtra("landingPage", "kundali");
        startActivity(intent);
    }

    @Override
    public void openSuggestion() {

        if (analytics != null) {
            analytics.logClickEvent(0, "consult_astrology_buy_click");
        }

        openAstrology();
    }

    private void openAstrology() {
        Intent intent = new Intent(this, AstroActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMatchProfile() {
        if (analytics != null)
            analytics.logClickEvent(0, "match_making_buy_click");
        // Kundali-free users go straight to MatchProfileActivity; everyone else sees
        // MatchProfilePreBuy.
        if (AdPreferences.getInstance(this).isKundaliFree()) {
            openMatchProfile2();
        } else
            openMatchProfilePreBuy();
    }

    @Override
    public void openAboutProfile() {

        if (analytics != null)
            analytics.logClickEvent(0, "know_about_you_buy_click");

        // Either the Kundali-free flag or a one-time know-about purchase unlocks the profile form;
        // both target intents carry to=knowAbout.
        if (AdPreferences.getInstance(this).isKundaliFree() || PreferenceUtills.getInstance(this).getOneTimeKnowAboutPurchase()) {
            openKnowAboutAddProfile();
        } else
            openKnowAboutPreBuy();
    }

    public void openKnowAboutAddProfile() {
        Intent intent = new Intent(this, KnowAboutAddProfile.class);
        intent.putExtra("to","knowAbout");
        startActivity(intent);
    }

    public void openKnowAboutPreBuy() {
        Intent intent = new Intent(this, KnowAboutKundaliPreBuy.class);
        intent.putExtra("to","knowAbout");
        startActivity(intent);
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getFromPage() {
        return fromPage;
    }

    private void setupTitleAndFragments(){
        // title set here
        binding.toolbar.title.setText(getString(R.string.premium_products));
        PremiumSaleActivity activity =this;
        // The listener runs on every back-stack change and switches the title to match_profile
        // when a MatchProfileFormFragment fills lyt_match_profile; otherwise the current title
        // stays.
        getSupportFragmentManager().addOnBackStackChangedListener(()->updateTitleForFragment(activity));
    }

    private static void updateTitleForFragment(PremiumSaleActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.lyt_match_profile) instanceof MatchProfileFormFragment){
            activity.binding.toolbar.title.setText(activity.getResources().getString(R.string.match_profile));
        }
    }

    private static void onBackButtonClicked(PremiumSaleActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void openDefault() {
        if (analytics != null) {
            analytics.logClickEvent(0, "kundali_premium_buy_click");
        }
        openKundaliDashboardOrPurchase();
    }

    @Override
    public void openAddProfile() {


    }

    public void openMatchProfile2() {
        Intent intent = new Intent(this, MatchProfileActivity.class);
        startActivity(intent);
    }

    public void openMatchProfilePreBuy() {
        Intent intent = new Intent(this, MatchProfilePreBuy.class);
        startActivity(intent);
    }

    @Override
    public void onBillingServiceDisconnected(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_premium_sale);

        // The binding has to exist before setupBackButton, setupTitleAndFragments and the help
        // button listener, which all reach the toolbar through it. setNavigator routes the
        // layout's product clicks to this activity's callbacks.
        binding = (ActivityPremiumSaleBinding) DataBindingUtil.setContentView(this, (int) R.layout.activity_premium_sale);

        binding.setNavigator(this);
        int i = getResources().getConfiguration().uiMode;

        setupBackButton();

        setupTitleAndFragments();

        initBillingAndAnalytics();
        initPurchaseListeners();

        binding.toolbar.helpButton.setOnClickListener((view) -> onHelpButtonClicked(this, view));
    }

    private static void onHelpButtonClicked(PremiumSaleActivity activity, View view) {
        activity.showHelpDialog();
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection and drops both listener references so they no longer point
        // at this activity.
        billingManager.endConnection();
        purchaseAckListener = null;
        purchaseHistoryListener = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void openProfileListing() {
        // The selected profile's current LiveData value decides the path: a null value shows the
        // add-profile toast instead of opening ProfileListingActivity.
        if (getDashBoardViewModel().getSelectedProfile().getValue() != null) {
            startActivity(new Intent(this, ProfileListingActivity.class));
        } else {
            showAdProfileToast();
        }
    }


    public void openKundaliPreBuy() {
        Intent intent = new Intent(this, Kundali99PreBuy.class);
        intent.putExtra("to","kundali");
        startActivity(intent);
    }

    public void showHelpDialog() {
        // The dialog shows itself from its constructor, so no reference to it is kept.
        new HelpDialog(this);
    }

    @Override
    public void openPlaceholder() {
        if (analytics != null) {
            analytics.logClickEvent(0, "kundali_buy_click");
        }
        // Same rule as openMatchProfile: Kundali-free users open the dashboard directly, and
        // others get Kundali99PreBuy with to=kundali.
        if (AdPreferences.getInstance(this).isKundaliFree()) {
            Intent intent = new Intent(this, KundaliDashBoardActivity.class);
            startActivity(intent);
        } else openKundaliPreBuy();
    }


    private void showAdProfileToast() {
        Toast.makeText(this, getResources().getString(com.samvat.marathicalander.R.string.ad_profile_to_continue), 1).show();
    }

    @Override
    public void openHoroscopeDosha() {
        if (analytics != null)
            analytics.logClickEvent(0, "pdf_birth_premium_buy_click");
        openBirthPdf();
    }

    private final class DashBoardViewModelInit extends Lambda<KundaliDashBoardViewModel> implements Function0<KundaliDashBoardViewModel> {

        DashBoardViewModelInit() {
            super(0);
        }

        @Override
        public final KundaliDashBoardViewModel invoke() {
            // A provider scoped to this activity returns the same KundaliDashBoardViewModel for as
            // long as the activity's ViewModel store lives; BaseViewModelFactory calls the shared
            // DashBoardViewModelProvider only when no instance exists yet.
            ViewModel viewModel = new ViewModelProvider(PremiumSaleActivity.this, (new BaseViewModelFactory((Function0) DashBoardViewModelProvider.instance))).get(KundaliDashBoardViewModel.class);
            // Throws, with the source expression as its message, if get returned null.
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, BaseViewModelFactory {\n            KundaliViewModelProvider.provideDashBoardViewModel()\n        }).get(KundaliDashBoardViewModel::class.java)");
            return (KundaliDashBoardViewModel) viewModel;
        }
    }

}
