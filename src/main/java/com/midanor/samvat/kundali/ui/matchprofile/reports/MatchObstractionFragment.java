/*
 * Shows the result of the view model's matchObstraction call for a male and a female profile.
 * FACTORY.newInstance stores the pair as arguments. onCreateView inflates the layout into the
 * binding field, and onViewCreated runs loadData. loadData shows the loader, observes
 * getMatchObstractionLiveData for the view's lifetime and sends the request. bindDetails hides the
 * loader, sets the result, marks every binding expression dirty and applies the layout at once.
 * The binding must be set before loadData or bindDetails run.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchObstraction;
import com.midanor.samvat.samvat.binding.ObstractionBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchObstractionFragment extends BaseMatchFragment {

    /**
     * A single Factory, built by the static initializer.
     */
    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Null until onCreateView; each read throws UninitializedPropertyAccessException naming
     * "binding" while it is unset.
     */
    private ObstractionBinding binding;

    // Observer callback: hides the loader, binds the result and refreshes the whole layout.
    private static final void bindDetails(MatchObstractionFragment matchObstractionFragment, MatchObstraction matchObstraction) {
        Intrinsics.checkNotNullParameter(matchObstractionFragment, "this$0");
        ObstractionBinding obstractionBinding = matchObstractionFragment.binding;
        if (obstractionBinding != null) {
            LinearLayout linearLayout = obstractionBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchObstractionFragment.hideProgress(linearLayout);
            ObstractionBinding obstractionBinding2 = matchObstractionFragment.binding;
            if (obstractionBinding2 != null) {
                // The value is not null-checked, so a null emission is bound after the loader is
                // hidden.
                obstractionBinding2.setMatchObstraction(matchObstraction);
                ViewDataBinding viewDataBinding = matchObstractionFragment.binding;
                if (viewDataBinding != null) {
                    // invalidateAll marks every expression for re-evaluation, not just those that
                    // depend on the new variable, so the next step refreshes the whole layout.
                    viewDataBinding.invalidateAll();
                    ViewDataBinding viewDataBinding2 = matchObstractionFragment.binding;
                    if (viewDataBinding2 != null) {
                        // Runs the pending work now; without it the refresh would wait for the
                        // next frame.
                        viewDataBinding2.executePendingBindings();
                    } else {
                        // The helper always throws, so the throw null that follows is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker is ignored; this constructor only gives the static block access to the
         * private one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkNotNullParameter rejects null profiles before a fragment is created.
         */
        public final MatchObstractionFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchObstractionFragment fragment = new MatchObstractionFragment();
            // Arguments are restored with the fragment when the framework recreates it, so the
            // pair is not lost.
            fragment.setArguments(BaseMatchFragment.COMPANION.createArguments(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached here; the framework attaches the returned root to the container.
        ObstractionBinding obstractionBinding = ObstractionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(obstractionBinding, "inflate(inflater, container, false)");
        this.binding = obstractionBinding;
        if (obstractionBinding != null) {
            View root = obstractionBinding.getRoot();
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loadData depends on the binding and getViewLifecycleOwner, so it cannot run before this
        // callback.
        loadData();
    }

    public void loadData() {
        MatchObstractionFragment matchObstractionFragment = this;
        ObstractionBinding obstractionBinding = this.binding;
        if (obstractionBinding != null) {
            LinearLayout linearLayout = obstractionBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // The observer is registered before the load call and follows the fragment view's
            // lifecycle.
            getViewModel().getMatchObstractionLiveData().observe(getViewLifecycleOwner(), obstraction -> bindDetails(matchObstractionFragment, obstraction));
            // A null male or female profile ends the method without a request, and the loader
            // remains shown.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    // The result comes back only through the observer registered above.
                    getViewModel().matchObstraction(maleProfile, femaleProfile);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
