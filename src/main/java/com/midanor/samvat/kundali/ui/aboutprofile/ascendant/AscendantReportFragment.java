/*
 * Fragment that shows the ascendant report for the current profile. After the view exists it shows
 * a loader, observes the view model's ascendant LiveData on the view lifecycle, and then asks the
 * view model to load. Each emission hides the loader and binds the report into the layout.
 * ReportPagerAdapter creates instances through FACTORY for the general ascendant report page.
 */
package com.midanor.samvat.kundali.ui.aboutprofile.ascendant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midanor.samvat.kundali.reports.BaseReportFragment;
import com.midanor.samvat.samvat.binding.AscendantReportBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AscendantReportFragment extends BaseReportFragment {
    /**
     * Shared factory instance; its constructor argument is ignored and only chains to the private
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Assigned in onCreateView, so observeReport, called from onViewCreated, always sees it set.
     */
    private AscendantReportBinding binding;

    private void observeReport() {
        showLoader(binding.loader);
        // The observer is registered before loadAscData so the loaded value has a listener, and
        // tying it to the view lifecycle drops it when the view is destroyed.
        getViewModel().getAscData().observe(getViewLifecycleOwner(), model -> {
            hideLoader(binding.loader);
            binding.setAscReport(model.getAscreport());
            // Applies the new report to the views at once instead of on the next frame.
            binding.executePendingBindings();
        });
        getViewModel().loadAscData();
    }

    @Override   // from Fragment
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override   // from Fragment
    public View onCreateView(final LayoutInflater  inflater,
                             final ViewGroup       container,
                             final Bundle          savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AscendantReportBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding.getRoot();
    }

    @Override // from Fragment
    public void onViewCreated(final View   view,
                              final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        observeReport();
    }

     public static final class Factory {
         private Factory() {
         }

         /* synthetic */ public Factory(final DefaultConstructorMarker defaultConstructorMarker) {
             this();
         }

         @NonNull
         public final AscendantReportFragment create() {
             return new AscendantReportFragment();
         }
     }
}
