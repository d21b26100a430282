/*
 * Base class for the suggestion tab fragments. It gives each one a lazily created
 * SuggestionViewModel and sends that view model's errors to showError. Subclasses reach the view
 * model only through getViewModel, and the error observer is registered in onCreate, before any
 * subclass view exists.
 */
package com.midanor.samvat.kundali.ui.suggestion.sadhesati;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class SuggestionBaseFragment extends BaseKundaliFragment {

    private final Lazy viewModel;

    public SuggestionBaseFragment() {
        viewModel = LazyKt.lazy(new Function0<SuggestionViewModel>() {
            @Override
            public SuggestionViewModel invoke() {
                // Scoped to the fragment itself, so each tab fragment gets its own
                // SuggestionViewModel instance rather than sharing one with the activity.
                return (SuggestionViewModel) new ViewModelProvider(SuggestionBaseFragment.this,
                        new BaseViewModelFactory(SuggestionViewModelProvider.INSTANCE))
                        .get(SuggestionViewModel.class);
            }
        });
    }

    private static void onErrorChanged(SuggestionBaseFragment this$0, ErrorModel errorModel) {
        this$0.showError(errorModel);
    }

    protected SuggestionViewModel getViewModel() {
        return (SuggestionViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The error observer uses the fragment as lifecycle owner, so it stays active for the
        // fragment's whole life across view recreation.
        super.onCreate(savedInstanceState);
        //register generic observer
        getViewModel().getErrorLiveData().observe(this, errorModel -> onErrorChanged(SuggestionBaseFragment.this,
                errorModel));
    }
}
