/*
 * Shows the value the view model publishes on getMatchPercentageLiveData for a male and a female
 * profile. FACTORY.newInstance stores the pair as arguments, onCreateView keeps the inflated
 * binding, and onViewCreated starts loadData. loadData shows the loader, subscribes bindDetails
 * and calls maatchPercentage. Each emission hides the loader and binds the value. The binding must
 * be set before loadData or bindDetails run.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchPercentage;
import com.midanor.samvat.samvat.binding.PercentageBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchPercentageFragment extends BaseMatchFragment {

    /**
     * A shared Factory, built in the static block with a null marker.
     */
    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Filled by onCreateView; any earlier read throws UninitializedPropertyAccessException naming
     * "binding".
     */
    private PercentageBinding binding;

    // Observer callback: hides the loader and binds the loaded percentage.
    private static final void bindDetails(MatchPercentageFragment matchPercentageFragment, MatchPercentage matchPercentage) {
        Intrinsics.checkNotNullParameter(matchPercentageFragment, "this$0");
        PercentageBinding percentageBinding = matchPercentageFragment.binding;
        if (percentageBinding != null) {
            LinearLayout linearLayout = percentageBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchPercentageFragment.hideProgress(linearLayout);
            PercentageBinding percentageBinding2 = matchPercentageFragment.binding;
            if (percentageBinding2 != null) {
                // Passed on without a null check, so a null emission still hides the loader and
                // reaches the layout.
                percentageBinding2.setMatchPercentage(matchPercentage);
                ViewDataBinding viewDataBinding = matchPercentageFragment.binding;
                if (viewDataBinding != null) {
                    // Applies the new value now instead of on the next frame.
                    viewDataBinding.executePendingBindings();
                } else {
                    // The helper always throws, so throw null is never reached.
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
         * Rejects a null profile through checkNotNullParameter before creating the fragment.
         */
        public final MatchPercentageFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchPercentageFragment fragment = new MatchPercentageFragment();
            // The framework keeps arguments across recreation, so the pair travels with the
            // fragment.
            fragment.setArguments(BaseMatchFragment.COMPANION.createArguments(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; loading waits until the view exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The framework attaches the returned root to the container, hence false here.
        PercentageBinding percentageBinding = PercentageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(percentageBinding, "inflate(inflater, container, false)");
        this.binding = percentageBinding;
        if (percentageBinding != null) {
            View root = percentageBinding.getRoot();
            return root;
        }
        // Not reached in practice, because the inflate result was checked non-null just above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called only now because loadData needs the binding and getViewLifecycleOwner.
        loadData();
    }

    public void loadData() {
        MatchPercentageFragment matchPercentageFragment = this;
        PercentageBinding percentageBinding = this.binding;
        if (percentageBinding != null) {
            LinearLayout linearLayout = percentageBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // The observer is set up before loadPercentage and is tied to this fragment's
            // view lifecycle.
            getViewModel().getMatchPercentageLiveData().observe(getViewLifecycleOwner(), percentage -> bindDetails(matchPercentageFragment, percentage));
            // If either profile is null, the method returns without a request, leaving the loader
            // visible unless the LiveData already has a value for the new observer.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    // The percentage arrives through the observer above; this call returns
                    // nothing.
                    getViewModel().maatchPercentage(maleProfile, femaleProfile);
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
