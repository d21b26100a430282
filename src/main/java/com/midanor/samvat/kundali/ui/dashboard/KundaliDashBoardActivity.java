/*
 * Kundali dashboard screen: layout buttons reach the navigator methods through the data binding.
 * Most of these methods open their screen only when the view model holds a selected profile, and
 * otherwise show a toast asking the user to add one. The selected-profile LiveData also drives the
 * name shown in the header. onResume asks the view model to reload all profiles and the selected
 * profile, so returning from other screens refreshes what the checks and the header see.
 */
package com.midanor.samvat.kundali.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileActivity;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileFormFragment;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionFragment;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.midanor.samvat.samvat.binding.KundaliDashBoardBinding;
import com.samvat.marathicalander.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KundaliDashBoardActivity extends BaseKundaliActivity implements KundaliDashBoardNavigator {

    private KundaliDashBoardBinding binding;

    /**
     * Built on the first getViewModel call through a ViewModelProvider scoped to this activity, so
     * the same instance comes back after a configuration change; the factory lambda runs only when
     * the provider has no stored instance.
     */
    private final Lazy<KundaliDashBoardViewModel> viewModel = LazyKt.lazy(() ->
            (KundaliDashBoardViewModel) new ViewModelProvider(KundaliDashBoardActivity.this, new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideDashBoardViewModel())).get(KundaliDashBoardViewModel.class));


    private KundaliDashBoardViewModel getViewModel() {
        return (KundaliDashBoardViewModel) this.viewModel.getValue();
    }

    private void initBackButton() {
        ((KundaliDashBoardBinding) this.binding).toolbar.backButton.setOnClickListener(v -> this.onBackPressed());
    }

    private void observeProfile() {
        // A null profile hides the name; the know-about text keeps its previous value, since only
        // the non-null branch sets it.
        this.getViewModel().getSelectedProfile().observe(this, profile -> {
            if (profile != null) {
                ((KundaliDashBoardBinding) this.binding).profileName.setText(profile.getName());
                ((KundaliDashBoardBinding) this.binding).profileName.setVisibility(View.VISIBLE);
                ((KundaliDashBoardBinding) this.binding).knowAboutProfile.setText(this.getResources().getString(R.string.know_about, profile.getName()));
            } else {
                ((KundaliDashBoardBinding) this.binding).profileName.setVisibility(View.GONE);
            }
        });
    }

    private void observeProfiles() {
        // This observer only logs the profile count, or null when the list itself is null.
        this.getViewModel().getProfiles().observe(this, profiles -> Log.d("Profiles", String.valueOf(profiles == null ? null : profiles.size())));

    }

    private void showAddProfileFirst() {
        Toast.makeText(this, this.getResources().getString(R.string.ad_profile_to_continue), Toast.LENGTH_LONG).show();
    }

    private void openProfileSelection() {
        showProfileSelector(new ProfileSelectionFragment.ProfileSelectionListener() {
            @Override
            public void onProfileSelected(Profile profile) {
                // The chosen profile is handed to the view model's updateProfile; the dialog
                // returns its result only through this callback.
                getViewModel().updateProfile(profile);
            }
        });
    }

    private void showProfileSelector(ProfileSelectionFragment.ProfileSelectionListener profileSelectionListener) {
        // A new dialog is created on each call and shown under the tag "profile", with the
        // listener attached before show.
        ProfileSelectionFragment profileSelection = (ProfileSelectionFragment.factory.newInstance());
        profileSelection.setListener(profileSelectionListener);
        profileSelection.show(this.getSupportFragmentManager(), "profile");
    }

    private void setupToolbar() {
        ((KundaliDashBoardBinding) this.binding).toolbar.title.setText(this.getResources().getString(R.string.kundali));
        // The title switches to the match profile string when the back stack changes and the
        // fragment in lyt_match_profile is a MatchProfileFormFragment; other back stack changes
        // leave the title as it is.
        this.getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().findFragmentById(R.id.lyt_match_profile) instanceof MatchProfileFormFragment) {
                (binding).toolbar.title.setText(getResources().getString(R.string.match_profile));
            }
        });
    }

    @Override
    public void openSuggestion() {
        // getValue reads whatever the LiveData holds at tap time, so these checks use the latest
        // value posted by the view model's loads.
        if (getViewModel().getSelectedProfile().getValue() != null) {
            this.startActivity(new Intent(this, SuggestionActivity.class));
        } else {
            this.showAddProfileFirst();
        }

    }

    @Override
    public void openMatchProfile() {
        if (this.getViewModel().getSelectedProfile().getValue() != null) {
            this.startActivity(new Intent(this, MatchProfileActivity.class));
        } else {
            this.showAddProfileFirst();
        }

    }

    @Override
    public void openAddProfile() {
        // The check runs the other way from the other methods: with no selected profile the user
        // goes straight to adding one, and with one the selection dialog lets them switch.
        if (this.getViewModel().getSelectedProfile().getValue() == null) {
            this.startActivity(new Intent(this, AddProfileActivity.class));
        } else {
            this.openProfileSelection();
        }

    }

    @Override
    public void openAboutProfile() {
        if (this.getViewModel().getSelectedProfile().getValue() != null) {
            this.startActivity(new Intent(this, AboutProfileActivity.class));
        } else {
            this.showAddProfileFirst();
        }

    }

    @Override
    public void openDefault() {
    }

    /**
     * Opens the add screen without checking for a selected profile, unlike openAddProfile; the
     * toolbar add button calls it.
     */
    public void openAddProfileScreen() {
        this.startActivity(new Intent(this, AddProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the observers and click setup below, which all write to
        // its views; setNavigator lets layout expressions call this activity's open methods.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_kundali);
        binding = (KundaliDashBoardBinding) viewDataBinding;
        binding.setNavigator(this);
        // onResume runs right after onCreate, so on first launch the banner is requested here and
        // again there.
        new AdController(this).showBannerAd();
        this.observeProfile();
        this.observeProfiles();
        this.initBackButton();
        this.setupToolbar();
        (binding).toolbar.addProfile.setOnClickListener(view -> openAddProfileScreen());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These reloads run on every resume, which covers both the first start and each return
        // from the add, listing and selection screens, so the observers and the profile checks see
        // changes made there.
        this.getViewModel().provideAllProfile();
        this.getViewModel().provideSelectedProfile();
        new AdController(this).showBannerAd();
    }

    @Override
    public void openProfileListing() {
        if (this.getViewModel().getSelectedProfile().getValue() != null) {
            this.startActivity(new Intent(this, ProfileListingActivity.class));
        } else {
            this.showAddProfileFirst();
        }

    }

    @Override
    public void openPlaceholder() {
    }

    @Override
    public void openHoroscopeDosha() {
        if (this.getViewModel().getSelectedProfile().getValue() != null) {
            this.startActivity(new Intent(this, HoroscopeDoshaActivity.class));
        } else {
            this.showAddProfileFirst();
        }

    }
}
