/*
 * Shows the SuggestionViewModel's RudhrakshaSuggestion in a data-bound layout. When the view is
 * created, loadRudhrakshaSuggestion shows the loader, observes the suggestion with the view
 * lifecycle owner, and asks the view model to load it. Each emission hides the loader and binds
 * the value, following the same steps as the gem fragment with a different binding and view-model
 * calls.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion;
import com.midanor.samvat.samvat.binding.RudhrakshaSuggestionBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RudhrakshaSuggestionFragment extends SuggestionBaseFragment {
    public static final Factory factory = new Factory(null);
    private RudhrakshaSuggestionBinding binding;

    /**
     * executePendingBindings forces the new value into the views immediately rather than waiting
     * for the next frame.
     */
    private static void onRudhrakshaSuggestionChanged(RudhrakshaSuggestionFragment this$0, RudhrakshaSuggestion rudhrakshaSuggestion) {
        LinearLayout loader = this$0.binding.loader;
        this$0.hideProgress(loader);
        this$0.binding.setRudhrakshaSuggestion(rudhrakshaSuggestion);
        this$0.binding.executePendingBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = RudhrakshaSuggestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void setupViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadRudhrakshaSuggestion();
    }

    public void loadRudhrakshaSuggestion() {
        LinearLayout loader = binding.loader;
        showProgress(loader);
        // The view lifecycle owner removes this observer when the view is destroyed, so emissions
        // never reach a binding from an old view.
        getViewModel().getRudhrakshaSuggestion().observe(getViewLifecycleOwner(), rudhrakshaSuggestion -> onRudhrakshaSuggestionChanged(
                RudhrakshaSuggestionFragment.this, rudhrakshaSuggestion));
        // Starts the request, and the result arrives through the observer registered just above.
        getViewModel().loadRudhrakshaSuggestion();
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

        public RudhrakshaSuggestionFragment newInstance() {
            RudhrakshaSuggestionFragment fragment = new RudhrakshaSuggestionFragment();
            Bundle bundle = new Bundle();
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
