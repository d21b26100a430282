/*
 * Shows the sadhesati life list. The view model is built on first use, and its errors go to
 * showError from onCreate. onViewCreated puts a plain text adapter on the list, shows the loader,
 * observes the life status and only then asks for it. Each result that arrives hides the loader
 * and replaces every row of the list.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.SandeshtiBaseItem;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.samvat.binding.FragmentSadhesatiLifeDetailsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sadhesati life details tab of the horoscope dosha screen: one row per phase.
 */
public final class LifeDoshaFragment extends BaseKundaliFragment {
    public static final Companion Companion = new Companion();
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on the first getValue,
     * so the error observer and the list observer share one instance.
     */
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(LifeDoshaFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private FragmentSadhesatiLifeDetailsBinding binding;

    private HoroscopeDoshaViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is the owner here, not its view, so this observer is added once per
        // fragment and survives when the view is recreated.
        getViewModel().getErrorLiveData().observe(this, this::showError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSadhesatiLifeDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a text view id given, each row shows the item's toString in text1.
        ArrayAdapter<SandeshtiBaseItem> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1);
        binding.listView.setAdapter(adapter);
        showProgress(binding.loader);
        getViewModel().getSadehsatiLifeStatus().observe(getViewLifecycleOwner(), details -> {
            hideProgress(binding.loader);
            // Clearing before the null check means a null result leaves an empty list rather than
            // the rows from the previous result.
            adapter.clear();
            if (details != null) {
                adapter.addAll(details);
            }
        });
        // This starts the request whose result reaches the observer registered just above.
        getViewModel().getSadehsatLifeStatus();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The tab takes no parameters, so its arguments are an empty Bundle.
         */
        public LifeDoshaFragment newInstance() {
            LifeDoshaFragment fragment = new LifeDoshaFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
