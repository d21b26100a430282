/*
 * The pair is kept under the keys param1 and param2 and read back on every call to the profile
 * getters. Errors are wired up in onCreate, so subclasses only build their views and observe their
 * own report. Each tab's newInstance builds its arguments through the Companion.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the match report tabs: the pair of profiles travels in the arguments, each tab has its
 * own MatchProfileViewModel, and that model's errors go to showError.
 */
public abstract class BaseMatchFragment extends BaseKundaliFragment {

    public static final Companion COMPANION = new Companion();

    /**
     * Scoped to the fragment through ViewModelProvider(this), so each tab owns its own instance,
     * created on the first getViewModel call.
     */
    private final Lazy<MatchProfileViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this,
            new BaseViewModelFactory<>(() -> KundaliViewModelProvider.INSTANCE.provideMatchProfileViewModel()))
            .get(MatchProfileViewModel.class));

    public static final class Companion {
        private Companion() {
        }

        public final Bundle createArguments(Profile male, Profile female) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("param1", male);
            bundle.putParcelable("param2", female);
            return bundle;
        }
    }

    public MatchProfileViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Nullable
    public Profile getMaleProfile() {
        // Returns null when the fragment has no arguments or the key is absent. loadReport stops
        // on either null.
        return getArguments() == null ? null : getArguments().getParcelable("param1");
    }

    @Nullable
    public Profile getFemaleProfile() {
        return getArguments() == null ? null : getArguments().getParcelable("param2");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is the owner, so this registers once per fragment instance rather than once
        // per view.
        getViewModel().getErrorLiveData().observe(this, this::showError);
    }
}
