/*
 * Shows the sadhesati suggestion for a chart: the view model's result is bound into the layout and
 * its remedies fill a list. onCreateView inflates the binding, and then onViewCreated builds the
 * adapter and starts loading. This order matters because the load callback writes to both the
 * binding and the adapter. The loader is shown before the fetch and hidden when a value arrives.
 * Factory is the only way shown to create an instance.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion;
import com.midanor.samvat.samvat.binding.SadhesatiSuggestionBinding;

import java.util.List;

public final class SadhesatiSuggestionFragment extends SuggestionBaseFragment{

    public static final Factory factory = new Factory();
    private SadhesatiSuggestionBinding binding;
    private ArrayAdapter<String> adapter;

    // Called when the view model delivers the suggestion: hides the loader and fills the list.
    private static void onSuggestionLoaded(SadhesatiSuggestionFragment fragment,
            SadhesatiSuggestion suggestion) {
        LinearLayout it = fragment.binding.loader;
        fragment.hideProgress(it);

        SadhesatiSuggestionBinding temp = fragment.binding;
        temp.setSuggestion(suggestion);
        fragment.binding.executePendingBindings();

        // A null suggestion still hides the loader and binds null; only the list is left
        // unchanged.
        if (suggestion != null)  {
            List<String> temp2 = suggestion.getRemedies();
            // addAll appends to whatever the adapter already holds, so each delivered value adds
            // its remedies after the earlier ones.
            if(temp2 != null)
            fragment.adapter.addAll(temp2);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    private void setupAdapter() {
        // simple_list_item_1 with text1 shows each remedy string as one line of text.
        this.adapter =
                new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_list_item_1,
                        android.R.id.text1);
        this.binding.listView.setAdapter(this.adapter);
    }

    public final void loadSuggestion() {
        LinearLayout temp = this.binding.loader;
        this.showProgress(temp);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. It
        // is attached before the fetch is started.
        this.getViewModel().getSadhesatiSuggestion()
                .observe(this.getViewLifecycleOwner(), (suggestion) -> {
                        onSuggestionLoaded(SadhesatiSuggestionFragment.this, suggestion);
                });
        this.getViewModel().fetchSadhesatiSuggestion();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.binding = SadhesatiSuggestionBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        loadSuggestion();
    }

    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public final SadhesatiSuggestionFragment newInstance() {
            SadhesatiSuggestionFragment fragment = new SadhesatiSuggestionFragment();
            // The arguments bundle is empty, so the fragment takes no input through it.
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
