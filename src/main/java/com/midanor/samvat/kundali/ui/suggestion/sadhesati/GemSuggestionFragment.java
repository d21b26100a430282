/*
 * Shows gem suggestions in a data-bound layout. Once the view exists, loadGemDetails shows the
 * loader, observes the SuggestionViewModel's gem details, and then asks the view model to load
 * them. Each emitted BasicGemDetails hides the loader and is bound into the layout. Errors go
 * through the observer that the base fragment registers.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails;
import com.midanor.samvat.samvat.binding.GemSuggestionBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GemSuggestionFragment extends SuggestionBaseFragment {
    public static final Factory factory = new Factory(null);
    private GemSuggestionBinding binding;

    /**
     * Hides the loader first, then executePendingBindings pushes the new details into the views at
     * once instead of on the next frame.
     */
    private static void onGemDetailsChanged(GemSuggestionFragment this$0, BasicGemDetails gemDetails) {
        LinearLayout loader = this$0.binding.loader;
        this$0.hideProgress(loader);
        this$0.binding.setGemDetails(gemDetails);
        this$0.binding.executePendingBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = GemSuggestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void setupViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadGemDetails();
    }

    public void loadGemDetails() {
        LinearLayout loader = binding.loader;
        showProgress(loader);
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed, so it never touches a binding from an old view.
        getViewModel().getGemDetails().observe(getViewLifecycleOwner(), gemDetails -> onGemDetailsChanged(
                GemSuggestionFragment.this, gemDetails));
        getViewModel().loadGemDetails();
    }

    /**
     * Creates instances of this fragment with an empty arguments bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public GemSuggestionFragment newInstance() {
            GemSuggestionFragment fragment = new GemSuggestionFragment();
            Bundle bundle = new Bundle();
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
