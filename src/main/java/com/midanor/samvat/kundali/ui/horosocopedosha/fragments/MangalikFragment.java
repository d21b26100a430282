/*
 * Shows the Mangalik dosha result in a data-bound layout. Once the view exists, loadMangalik shows
 * the loader, subscribes to the view model's Mangalik data with the view as lifecycle owner and
 * requests the fetch. Each MangalikRoot that arrives hides the loader and is bound. Errors go to
 * showError through an observer registered in onCreate for the fragment's lifetime.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.samvat.binding.MangalikFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MangalikFragment extends BaseKundaliFragment {
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(MangalikFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private MangalikFragmentBinding binding;

    private final HoroscopeDoshaViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Reads binding, so it runs only from onViewCreated, after onCreateView has set it.
     */
    private final void loadMangalik() {
        LinearLayout loader = this.binding.loader;
        showProgress(loader);
        observeMangalik();
        getViewModel().fetchMangalikDetails();
    }

    private final void observeMangalik() {
        MangalikFragment fragment = this;
        // With the view lifecycle as owner, this observer is removed when the view is destroyed,
        // so a recreated view gets one fresh observer rather than piling up duplicates.
        getViewModel().getMangalikDetails().observe(getViewLifecycleOwner(), mangalikRoot -> showMangalik(fragment, mangalikRoot));
    }

    private static final void showMangalik(MangalikFragment fragment, MangalikRoot mangalikRoot) {
        LinearLayout loader = fragment.binding.loader;
        fragment.hideProgress(loader);
        fragment.binding.setMangalikRoot(mangalikRoot);
        // Applies the new value to the views immediately instead of waiting for the next frame.
        fragment.binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().getErrorLiveData().observe(this, this::showError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MangalikFragmentBinding inflated = MangalikFragmentBinding.inflate(inflater, container, false);
        this.binding = inflated;
        View root = inflated.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadMangalik();
    }
}
