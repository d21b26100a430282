/*
 * Shows the result of the view model's matchDashKootDetails call for a male and a female profile.
 * The Factory puts both profiles into the fragment's arguments. Once the view is inflated,
 * loadData shows the loader, subscribes bindDetails to getMatchDashKootDetailsLiveData for the
 * view's lifetime and then starts the request. bindDetails hides the loader, sets the details on
 * the binding and applies them at once. All of these read the binding field, which onCreateView
 * must set first.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchDashKootDetails;
import com.midanor.samvat.samvat.binding.DashKootBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchDashKootFragment extends BaseMatchFragment {

    /**
     * One shared Factory, created in the static block with a null marker that its constructor
     * ignores.
     */
    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Holds the layout inflated in onCreateView; before that it is null, and each access throws
     * instead of returning.
     */
    private DashKootBinding binding;

    // Observer callback: hides the loader and binds the loaded details.
    private static final void bindDetails(MatchDashKootFragment matchDashKootFragment, MatchDashKootDetails matchDashKootDetails) {
        Intrinsics.checkNotNullParameter(matchDashKootFragment, "this$0");
        DashKootBinding dashKootBinding = matchDashKootFragment.binding;
        if (dashKootBinding != null) {
            LinearLayout linearLayout = dashKootBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchDashKootFragment.hideProgress(linearLayout);
            DashKootBinding dashKootBinding2 = matchDashKootFragment.binding;
            if (dashKootBinding2 != null) {
                // Setting the variable alone only schedules a refresh; the executePendingBindings
                // call below makes it take effect immediately.
                dashKootBinding2.setMatchDashKootDetails(matchDashKootDetails);
                ViewDataBinding viewDataBinding = matchDashKootFragment.binding;
                if (viewDataBinding != null) {
                    viewDataBinding.executePendingBindings();
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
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

        public final MatchDashKootFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchDashKootFragment fragment = new MatchDashKootFragment();
            // The profiles travel as fragment arguments rather than fields, so they are restored
            // along with the fragment.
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
        // Not attached to the container here; the framework adds the returned root view itself.
        DashKootBinding dashKootBinding = DashKootBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(dashKootBinding, "inflate(inflater, container, false)");
        this.binding = dashKootBinding;
        if (dashKootBinding != null) {
            View root = dashKootBinding.getRoot();
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called from onViewCreated so that getViewLifecycleOwner is valid when loadData registers
        // its observer.
        loadData();
    }

    public void loadData() {
        MatchDashKootFragment matchDashKootFragment = this;
        DashKootBinding dashKootBinding = this.binding;
        if (dashKootBinding != null) {
            LinearLayout linearLayout = dashKootBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // Values are delivered only while the view lifecycle is at least started, and the
            // observer is removed when the view is destroyed.
            getViewModel().getMatchDashKootDetailsLiveData().observe(getViewLifecycleOwner(), details -> bindDetails(matchDashKootFragment, details));
            // If the male or female profile is null, the method returns with the loader still
            // shown and no request made.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    getViewModel().matchDashKootDetails(maleProfile, femaleProfile);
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
