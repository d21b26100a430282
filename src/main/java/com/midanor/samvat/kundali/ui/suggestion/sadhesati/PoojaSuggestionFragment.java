/*
 * Lists pooja suggestions in a RecyclerView under a data-bound layout. onViewCreated builds the
 * layout manager and adapter, then loadPoojaSuggestions shows the loader, observes the
 * SuggestionViewModel's pooja suggestion, and triggers the load. Each emitted PoojaSuggesion hides
 * the loader and is bound to the layout, and its suggestion list, when present, is handed to the
 * adapter.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.midanor.samvat.kundali.data.network.models.response.Suggestion;
import com.midanor.samvat.kundali.ui.adapter.SuggestionAdapter;
import com.midanor.samvat.samvat.binding.FragmentPoojaSuggestionBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * A simple {@link SuggestionBaseFragment} subclass.
 * Use the {@link PoojaSuggestionFragment#factory} to create
 * instances of this fragment.
 */
public final class PoojaSuggestionFragment extends SuggestionBaseFragment {
    public static final Factory factory = new Factory(null);
    private FragmentPoojaSuggestionBinding binding;
    private SuggestionAdapter adapter;

    private static void onPoojaSuggestionsChanged(PoojaSuggestionFragment this$0, PoojaSuggesion suggestion) {
        LinearLayout loader = this$0.binding.loader;
        this$0.hideProgress(loader);
        this$0.binding.setPoojaSuggestion(suggestion);
        ArrayList<Suggestion> suggestions = suggestion.getSuggestions();
        // A null suggestion list skips addSuggestions, but notifyDataSetChanged still runs, so the
        // rows are redrawn from whatever the adapter already holds.
        if (suggestions != null) {
            this$0.adapter.addSuggestions(suggestions);
        }
        this$0.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentPoojaSuggestionBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.suggestionList.setLayoutManager(layoutManager);
        // The adapter must exist before loadPoojaSuggestions registers the observer, since
        // onPoojaSuggestionsChanged writes into it.
        adapter = new SuggestionAdapter();
        binding.suggestionList.setAdapter(adapter);
        loadPoojaSuggestions();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    public void loadPoojaSuggestions() {
        LinearLayout loader = binding.loader;
        showProgress(loader);
        // The view lifecycle owner ties this observer to the current view, which the handler needs
        // because it uses binding and adapter.
        getViewModel().getPoojaSuggestion().observe(getViewLifecycleOwner(), poojaSuggesion -> onPoojaSuggestionsChanged(
                PoojaSuggestionFragment.this,
                poojaSuggesion));
        // Starts the request, and its result arrives through the observer registered just above.
        getViewModel().loadPoojaSuggestion();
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

        public PoojaSuggestionFragment newInstance() {
            PoojaSuggestionFragment fragment = new PoojaSuggestionFragment();
            Bundle bundle = new Bundle();
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
