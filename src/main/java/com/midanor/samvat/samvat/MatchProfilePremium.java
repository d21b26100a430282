/*
 * Runs a match flow in which the user picks two profiles first and pays afterwards. onCreate shows
 * MatchProfileFormFragment, and onProfilesSelected stores both profiles and starts a billing query
 * for "kundli.match"; the purchase callbacks then acknowledge the purchase. Whether
 * acknowledgement succeeds or fails, the stored profiles are matched through MatchProfileViewModel
 * and MatchProfileFragment replaces the form in lyt_match_profile. The view model is built lazily
 * on first use, through a BaseViewModelFactory that delegates to MatchProfilePremium$c$a. The
 * billing manager and listeners are set up in onCreate, and the activity releases them in
 * onDestroy.
 */
package com.midanor.samvat.samvat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.billing.BillingErrorListener;
import com.midanor.samvat.billing.BillingManager;
import com.midanor.samvat.billing.ProductQueryListener;
import com.midanor.samvat.billing.PurchaseAcknowledgeListener;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFragment;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileListener;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;
import com.midanor.samvat.samvat.binding.MatchProfilePremiumBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class MatchProfilePremium extends BaseKundaliActivity implements MatchProfileListener, BillingErrorListener {
    /**
     * Product id queried each time profiles are chosen.
     */
    private final String matchKey;
    /**
     * Holds the view model, which is built on the first getValue call and not in the constructor,
     * so ViewModelProvider is never asked for it while the activity is still being constructed.
     */
    private final Lazy viewModel$delegate;
    private MatchProfilePremiumBinding binding;
    private BillingManager billingManager;
    private ProductQueryListener purchaseListener;
    private PurchaseAcknowledgeListener acknowledgeListener;
    /**
     * Both profiles are set together in onProfilesSelected before the purchase starts, and both
     * acknowledge callbacks read them; they stay null until the form reports a selection.
     */
    private Profile maleProfile;
    private Profile femaleProfile;

    public MatchProfilePremium() {
        this.matchKey = "kundli.match";
        // Builds the view model scoped to this activity, through a factory that calls
        // MatchProfilePremium$c$a. The same instance is therefore returned across configuration
        // changes.
        final class MatchViewModelInitializer extends Lambda<MatchProfileViewModel> implements Function0<MatchProfileViewModel> {
            MatchViewModelInitializer() {
                super(0);
            }

            @Override
            public final MatchProfileViewModel invoke() {
                ViewModel model = (new ViewModelProvider(MatchProfilePremium.this, new BaseViewModelFactory(MatchProfilePremium$c$a.INSTANCE))).get(MatchProfileViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, BaseViewModelFactory {\n            KundaliViewModelProvider.provideMatchProfileViewModel()\n        }).get(MatchProfileViewModel::class.java)");
                return (MatchProfileViewModel) model;
            }
        }

        // LazyKt.lazy defaults to synchronized initialization, so the initializer runs at most
        // once even on concurrent first access.
        this.viewModel$delegate = LazyKt.lazy(new MatchViewModelInitializer());
    }

    /**
     * Static bridges that let the anonymous listeners reach private members.
     */
    public static final void acknowledgePurchase(MatchProfilePremium $this, Purchase purchase) {
        $this.acknowledge(purchase);
    }

    public static final MatchProfileViewModel getViewModelOf(MatchProfilePremium $this) {
        return $this.getMatchViewModel();
    }

    private final void setupPurchaseListeners() {
        this.purchaseListener = new ProductQueryListener() {
            // Only the already-owned response code shows a toast; any other empty result is
            // silent.
            @Override
            public void querySkuDetailsEmpty(BillingResult billingResult) {
                // 7: item already owned
                if (billingResult == null ? false : billingResult.getResponseCode() == 7) {
                    Toast.makeText(MatchProfilePremium.this.getApplicationContext(), MatchProfilePremium.this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void querySkuDetailsSuccess(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                BillingManager billingManager = MatchProfilePremium.this.getBillingManager();
                if (billingManager != null) {
                    // Buys the first returned product; if the manager is already null, nothing is
                    // launched.
                    billingManager.launchPurchaseFlow(MatchProfilePremium.this, skuDetailsList == null ? null : skuDetailsList.get(0), this);
                }
            }

            @Override
            public void onSuceessPurchase(BillingResult billingResult, List<Purchase> purchases) {
                Purchase purchase;
                // Unlike MatchProfilePreBuy, no purchase flag is stored here; a purchase only
                // leads to acknowledgement.
                if (purchases != null && (purchase = purchases.get(0)) != null) {
                    MatchProfilePremium.acknowledgePurchase(MatchProfilePremium.this, purchase);
                }

            }

        };
        // Both callbacks do the same work: they run matchBirthDetails when both profiles are set,
        // then swap in MatchProfileFragment. The paid result is therefore shown even when
        // acknowledgement fails.
        this.acknowledgeListener = (PurchaseAcknowledgeListener) (new PurchaseAcknowledgeListener() {
            @Override
            public void acknowledge_success(Purchase purchase, BillingResult billingResult) {
                // The match runs only when both profiles are non-null; otherwise nothing is
                // computed.
                Profile togetProfile = MatchProfilePremium.this.getFemaleProfile();
                if (togetProfile != null) {
                    MatchProfilePremium $this = MatchProfilePremium.this;
                    Profile fromProfile = $this.getMaleProfile();
                    if (fromProfile != null) {
                        MatchProfilePremium.getViewModelOf($this).matchBirthDetails(fromProfile, togetProfile);
                    }
                }

                FragmentTransaction transaction = MatchProfilePremium.this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                Profile male = MatchProfilePremium.this.getMaleProfile();
                // If either profile is missing, fragment stays null and an empty transaction is
                // committed, which leaves the form on screen.
                MatchProfileFragment fragment = null;
                if (male != null) {
                    Profile female = MatchProfilePremium.this.getFemaleProfile();
                    if (female != null) {
                        fragment = MatchProfileFragment.Companion.newInstance(male, female);
                    }
                }

                if (fragment != null) {
                    transaction.replace(R.id.lyt_match_profile, (Fragment) fragment);
                }
                transaction.commit();
            }

            @Override
            public void acknowledge_fail() {
                Profile togetProfile = MatchProfilePremium.this.getFemaleProfile();
                if (togetProfile != null) {
                    MatchProfilePremium $this = MatchProfilePremium.this;
                    Profile fromProfile = $this.getMaleProfile();
                    if (fromProfile != null) {
                        MatchProfilePremium.getViewModelOf($this).matchBirthDetails(fromProfile, togetProfile);
                    }
                }

                FragmentTransaction transaction = MatchProfilePremium.this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                Profile male = MatchProfilePremium.this.getMaleProfile();
                MatchProfileFragment fragment = null;
                if (male != null) {
                    Profile female = MatchProfilePremium.this.getFemaleProfile();
                    if (female != null) {
                        fragment = MatchProfileFragment.Companion.newInstance(male, female);
                    }
                }

                if (fragment != null) {
                    transaction.replace(R.id.lyt_match_profile, (Fragment) fragment);
                }
                transaction.commit();
            }

        });
    }

    private final void setupBillingManager() {
        this.billingManager = new BillingManager(this);
    }

    /**
     * Acknowledges only when online. When offline, neither callback runs from here, so no match
     * result is shown for this purchase.
     */
    private final void acknowledge(Purchase purchase) {
        if (Utility.isOnline(this)) {
            Intrinsics.checkNotNull(this.billingManager);
            this.billingManager.acknowledgeStoredPurchase(purchase, this.acknowledgeListener);
        }
    }

    /**
     * The first call runs MatchViewModelInitializer, and later calls return the cached instance.
     */
    private final MatchProfileViewModel getMatchViewModel() {
        return (MatchProfileViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupBackButton() {
        // The binding is read directly without a guard, so this must run after onCreate assigns
        // it.
        binding.toolbar.findViewById(ViewIds.backButton).setOnClickListener(view -> onBackClicked(this, view));

    }

    private static final void onBackClicked(MatchProfilePremium this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    /**
     * Queries the single id as an "inapp" product, with errors going to BillingError. When
     * offline, only a toast is shown and the stored profiles wait for another selection.
     */
    private final void launchPurchase(String matchPurchase) {
        if (Utility.isOnline(this.getApplicationContext())) {
            ArrayList<String> saproducts = new ArrayList<>();
            saproducts.add(matchPurchase);
            Intrinsics.checkNotNull(this.billingManager);
            this.billingManager.queryProductDetails("inapp", this.purchaseListener, (BillingErrorListener) this, saproducts);
        } else {
            Toast.makeText(this.getApplicationContext(), this.getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    private final void showMatchFragment() {
        // Replace leaves the form as the only fragment in the container. This activity implements
        // MatchProfileListener, whose onProfilesSelected starts the purchase.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.lyt_match_profile, (Fragment) MatchProfileFormFragment.Companion.newInstance(true));
        transaction.commit();
    }

    /**
     * Sets the title now, and sets it again after each back-stack change that leaves the form in
     * the container.
     */
    private final void setupTitle() {
        TextView textView = binding.toolbar.findViewById(ViewIds.titleText);
        textView.setText(this.getResources().getString(R.string.match_profile));

        this.getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle(this));

    }

    private static final void updateTitle(MatchProfilePremium this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Fragment fragment = this$0.getSupportFragmentManager().findFragmentById(R.id.lyt_match_profile);
        if (fragment instanceof MatchProfileFormFragment) {
            TextView textView = this$0.binding.toolbar.findViewById(ViewIds.titleText);
            textView.setText(this$0.getResources().getString(R.string.match_profile));
        }
    }

    /**
     * Shows the billing error text; the token is ignored.
     */
    @Override
    public void BillingError(String error, String token) {
        Toast.makeText(this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProfilesSelected(Profile male, Profile female) {
        Intrinsics.checkNotNullParameter(male, "male");
        Intrinsics.checkNotNullParameter(female, "female");
        this.maleProfile = male;
        this.femaleProfile = female;
        this.launchPurchase(this.matchKey);
    }

    public final BillingManager getBillingManager() {
        return this.billingManager;
    }

    public final Profile getFemaleProfile() {
        return this.femaleProfile;
    }

    public final Profile getMaleProfile() {
        return this.maleProfile;
    }

    @Override
    public void onBillingServiceDisconnected(String error) {
        Toast.makeText(this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The binding is assigned before setupTitle and setupBackButton read it. The billing manager
     * comes before the listeners, and the form is shown last so that any selection it reports
     * finds the listeners ready.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_match_profile_premium);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_match_profile_premium)");
        this.binding = (MatchProfilePremiumBinding) contentBinding;
        this.setupTitle();
        this.setupBackButton();
        this.setupBillingManager();
        this.setupPurchaseListeners();
        this.showMatchFragment();
        LocaleHelper.onAttach(this);
    }

    /**
     * Ends the billing connection and drops the listener references; checkNotNull throws if the
     * manager was never created.
     */
    protected void onDestroy() {
        Intrinsics.checkNotNull(this.billingManager);
        this.billingManager.endConnection();
        this.purchaseListener = null;
        this.acknowledgeListener = null;
        super.onDestroy();
    }

    /**
     * A banner is requested on every resume, including each return to this screen.
     */
    protected void onResume() {
        super.onResume();
        new AdController(this).showBannerAd();
    }

}
