/*
 * Shows one match report for a pair of profiles. FACTORY.newInstance stores both profiles as
 * fragment arguments. onCreateView inflates the layout into the binding field, and onViewCreated
 * then calls loadData. loadData shows the loader, observes the view model's details LiveData and
 * requests details for the pair. Each emitted value goes to bindDetails, which hides the loader
 * and binds it. The binding must be set by onCreateView before either method runs, or they throw.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails;
import com.midanor.samvat.samvat.binding.MatchAstroDetailsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchAstroFragment extends BaseMatchFragment {

    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Set only in onCreateView; every read throws UninitializedPropertyAccessException naming
     * "binding" while it is still null.
     */
    private MatchAstroDetailsBinding binding;

    // Observer callback: hides the loader and binds the loaded details.
    private static final void bindDetails(MatchAstroFragment matchAstroFragment, MatchAstroDetails matchAstroDetails) {
        Intrinsics.checkNotNullParameter(matchAstroFragment, "this$0");
        MatchAstroDetailsBinding matchAstroDetailsBinding = matchAstroFragment.binding;
        if (matchAstroDetailsBinding != null) {
            LinearLayout linearLayout = matchAstroDetailsBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchAstroFragment.hideProgress(linearLayout);
            MatchAstroDetailsBinding matchAstroDetailsBinding2 = matchAstroFragment.binding;
            if (matchAstroDetailsBinding2 != null) {
                // The details are not null-checked, so a null emission still hides the loader and
                // is passed to the layout.
                matchAstroDetailsBinding2.setMatchAstroDetails(matchAstroDetails);
                ViewDataBinding viewDataBinding = matchAstroFragment.binding;
                if (viewDataBinding != null) {
                    // Applies the new value now instead of on the next frame, while the observer
                    // is running.
                    viewDataBinding.executePendingBindings();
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

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both profiles are required: checkNotNullParameter throws, naming the parameter, before
         * any fragment is made.
         */
        public final MatchAstroFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchAstroFragment fragment = new MatchAstroFragment();
            // The profiles are set as arguments before returning, so the framework keeps them if
            // it recreates the fragment.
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
        // attachToParent is false because the framework adds the returned root to the container
        // itself.
        MatchAstroDetailsBinding matchAstroDetailsBinding = MatchAstroDetailsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(matchAstroDetailsBinding, "inflate(inflater, container, false)");
        this.binding = matchAstroDetailsBinding;
        if (matchAstroDetailsBinding != null) {
            View root = matchAstroDetailsBinding.getRoot();
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs here because loadData needs the binding and the view lifecycle owner, which exist
        // only from this point.
        loadData();
    }

    public void loadData() {
        MatchAstroFragment matchAstroFragment = this;
        MatchAstroDetailsBinding matchAstroDetailsBinding = this.binding;
        if (matchAstroDetailsBinding != null) {
            LinearLayout linearLayout = matchAstroDetailsBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // Registered before the load call and tied to this fragment's view lifecycle.
            getViewModel().getMatchAstroDetailsLiveData().observe(matchAstroFragment.getViewLifecycleOwner(), details -> bindDetails(matchAstroFragment, details));
            // The female profile is read before the male one. If either is null no request is
            // made, and the loader stays shown unless the LiveData already holds a value, which a
            // new observer receives.
            Profile femaleProfile = getFemaleProfile();
            if (femaleProfile != null) {
                Profile maleProfile = getMaleProfile();
                if (maleProfile != null) {
                    // The result comes back through the observer above, not as a return value.
                    getViewModel().matchAstroDetails(maleProfile, femaleProfile);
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
