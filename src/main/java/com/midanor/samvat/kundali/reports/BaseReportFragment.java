/*
 * Gives each report tab a fragment-scoped AboutProfileViewModel created on first use, routes its
 * errors to showError, and toggles a loader view.
 */
package com.midanor.samvat.kundali.reports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the about-profile report tabs: each has its own AboutProfileViewModel, a loader, and
 * shows a failed fetch in the error dialog.
 */
public abstract class BaseReportFragment extends BaseKundaliFragment {
    /**
     * The factory runs only when this fragment's store holds no AboutProfileViewModel yet, so tabs
     * never share one instance.
     */
    private final Lazy<AboutProfileViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(BaseReportFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideAboutProfileViewModel()))
                    .get(AboutProfileViewModel.class));

    public final AboutProfileViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment as owner rather than its view, so errors are delivered across
        // view recreation and the observer is added only once, in onCreate.
        getViewModel().getErrorLiveData().observe(this, this::showError);
    }

    public final void showLoader(LinearLayout loader) {
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE so the loader also stops taking space.
     */
    public final void hideLoader(LinearLayout loader) {
        loader.setVisibility(View.GONE);
    }
}
