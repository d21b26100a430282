/*
 * Loads and shows the report that the view model publishes on getMatchDetailReportLiveData for a
 * male and a female profile. FACTORY.newInstance is the entry point and stores both profiles as
 * arguments. After onCreateView keeps the inflated binding, onViewCreated calls loadData. loadData
 * shows the loader, subscribes bindDetails to the LiveData and calls matchDetailedReport. When a
 * report arrives, bindDetails hides the loader and binds it. The binding field must be set before
 * loadData or bindDetails run.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchDetailReport;
import com.midanor.samvat.samvat.binding.DetailReportBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchDetailFragment extends BaseMatchFragment {

    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Assigned in onCreateView and read by loadData and bindDetails; reading it while null throws
     * UninitializedPropertyAccessException.
     */
    private DetailReportBinding binding;

    // Observer callback: hides the loader and binds the loaded report.
    private static final void bindDetails(MatchDetailFragment matchDetailFragment, MatchDetailReport matchDetailReport) {
        Intrinsics.checkNotNullParameter(matchDetailFragment, "this$0");
        DetailReportBinding detailReportBinding = matchDetailFragment.binding;
        if (detailReportBinding != null) {
            LinearLayout linearLayout = detailReportBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchDetailFragment.hideProgress(linearLayout);
            DetailReportBinding detailReportBinding2 = matchDetailFragment.binding;
            if (detailReportBinding2 != null) {
                // The report is passed through without a null check, so whatever the LiveData
                // emits, null included, reaches the layout.
                detailReportBinding2.setMatchDetailReport(matchDetailReport);
                ViewDataBinding viewDataBinding = matchDetailFragment.binding;
                if (viewDataBinding != null) {
                    // Forces the binding expressions to run now instead of waiting for the next
                    // frame.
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
         * Requires two non-null profiles; a null one makes checkNotNullParameter throw before the
         * fragment is created.
         */
        public final MatchDetailFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchDetailFragment fragment = new MatchDetailFragment();
            fragment.setArguments(BaseMatchFragment.COMPANION.createArguments(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is done beyond the base class; loading waits for the view.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The third argument, false, leaves attaching to the framework, which adds the root to the
        // container.
        DetailReportBinding detailReportBinding = DetailReportBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(detailReportBinding, "inflate(inflater, container, false)");
        this.binding = detailReportBinding;
        if (detailReportBinding != null) {
            View root = detailReportBinding.getRoot();
            return root;
        }
        // Reached only if inflate returned null, which the check just above already rules out.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The view and its lifecycle owner exist at this point, and loadData needs both for the
        // loader and the observer.
        loadData();
    }

    public void loadData() {
        MatchDetailFragment matchDetailFragment = this;
        DetailReportBinding detailReportBinding = this.binding;
        if (detailReportBinding != null) {
            LinearLayout linearLayout = detailReportBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // Observing starts before the request and follows this fragment's view lifecycle.
            getViewModel().getMatchDetailReportLiveData().observe(matchDetailFragment.getViewLifecycleOwner(), report -> bindDetails(matchDetailFragment, report));
            // The male profile is read first. A null from either getter ends the method with no
            // request, leaving the loader shown.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    // matchDetailedReport returns nothing here; its result arrives through the
                    // observer registered above.
                    getViewModel().matchDetailedReport(maleProfile, femaleProfile);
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
