/*
 * Shows the numerology table. The loader appears, the observer is registered and then the fetch
 * starts. Each table that arrives replaces the bound one and hides the loader.
 */
package com.midanor.samvat.kundali.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midanor.samvat.samvat.binding.FragmentNumericTableBinding;

/**
 * The numerology tab of the about-profile screen.
 */
public final class NumeroTableFragment extends BaseReportFragment {
    public static final Companion Companion = new Companion();
    private FragmentNumericTableBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNumericTableBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoader(binding.loader);
        // Tied to the view lifecycle so the observer goes away with the binding; if a table is
        // already held, it arrives at once and the loader hides.
        getViewModel().getNumericLiveData().observe(getViewLifecycleOwner(), table -> {
            hideLoader(binding.loader);
            binding.setNumeroTable(table);
            binding.executePendingBindings();
        });
        getViewModel().getNumericTable();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Arguments are an empty Bundle; the tab takes no parameters.
         */
        public NumeroTableFragment newInstance() {
            NumeroTableFragment fragment = new NumeroTableFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
