/*
 * Shows whether sadhesati is current. It keeps its own fragment-scoped HoroscopeDoshaViewModel,
 * shows the loader, observes the current details and then requests them. Errors from the view
 * model go to showError for the fragment's whole life, while the details observer lives only as
 * long as the view. Each result hides the loader and rebinds the layout at once.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.samvat.binding.FragmentSadhesatiCurrentStatusBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sadhesati current status tab of the horoscope dosha screen.
 */
public final class CurrentDoshaFragment extends BaseKundaliFragment {
    public static final Companion Companion = new Companion();
    /**
     * Created lazily on the first getViewModel call; the factory runs only when this fragment's
     * store lacks a HoroscopeDoshaViewModel.
     */
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(CurrentDoshaFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private FragmentSadhesatiCurrentStatusBinding binding;

    private HoroscopeDoshaViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with the fragment as owner, so it is not added again each time
        // the view is rebuilt.
        getViewModel().getErrorLiveData().observe(this, this::showError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSadhesatiCurrentStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showProgress(binding.loader);
        getViewModel().getSadehsatiCurrentDetails().observe(getViewLifecycleOwner(), details -> {
            hideProgress(binding.loader);
            binding.setCurrentDetails(details);
            // executePendingBindings applies the new details now rather than on the next frame.
            binding.executePendingBindings();
        });
        // The request follows the observer registration, and the loader stays shown until the
        // first details arrive.
        getViewModel().getSadehsatiCurrentStatus();
    }

    public static final class Companion {
        private Companion() {
        }

        public CurrentDoshaFragment newInstance() {
            CurrentDoshaFragment fragment = new CurrentDoshaFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
