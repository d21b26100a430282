/*
 * Shows the Kalasarpa dosha details in a data-bound layout with a loading indicator. Errors are
 * observed from onCreate for the fragment's whole life, while the details are observed once per
 * view. onViewCreated registers that observer, shows the loader and asks the view model to fetch,
 * and showDetails hides the loader and binds the result.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.samvat.binding.KalasarpaFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KalasarpaFragment extends BaseKundaliFragment {
    /**
     * Scoped to this fragment rather than the activity, so each KalasarpaFragment gets its own
     * view model instance.
     */
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(KalasarpaFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private KalasarpaFragmentBinding binding;

    private final HoroscopeDoshaViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KalasarpaFragment fragment = this;
        // Registered once with the fragment as owner, so this observer lasts across view
        // recreations until the fragment is destroyed; showError comes from BaseKundaliFragment.
        getViewModel().getErrorLiveData().observe(this, model -> onError(fragment, model));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = KalasarpaFragmentBinding.inflate(inflater, container, false);
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.observeDetails();
        LinearLayout loader = this.binding.loader;
        showProgress(loader);
        getViewModel().fetchKalasarpaDetails();
    }

    private final void observeDetails() {
        KalasarpaFragment fragment = this;
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // showDetails never writes into the binding of a dead view; it is registered before the
        // fetch starts.
        this.getViewModel().getKalasarpaDetails().observe(getViewLifecycleOwner(), details -> showDetails(fragment, details));
    }

    private static final void showDetails(KalasarpaFragment fragment, KalaspaDetails details) {
        LinearLayout loader = fragment.binding.loader;
        fragment.hideProgress(loader);
        fragment.binding.setKalasarpaDetails(details);
        // Applies the new details to the views at once instead of on the next frame.
        fragment.binding.executePendingBindings();
    }

    private static final void onError(KalasarpaFragment fragment, ErrorModel errorModel) {
        fragment.showError(errorModel);
    }
}
