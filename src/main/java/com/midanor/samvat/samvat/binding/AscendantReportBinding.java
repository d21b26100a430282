/*
 * Base binding for the ascendant report fragment. It keeps the loader LinearLayout and an
 * AscReport value that a subclass sets through setAscReport. The static inflate builds
 * fragment_ascendent_report with the default binding component and returns it typed as this class.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for fragment_ascendent_report: the ascendant and its report.
 */
public abstract class AscendantReportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.AscReport mAscReport;

    protected AscendantReportBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    }

    public abstract void setAscReport(@Nullable com.midanor.samvat.kundali.data.network.models.response.AscReport ascReport);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.AscReport getAscReport() {
        return mAscReport;
    }

    @NonNull
    public static AscendantReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<AscendantReportBinding>inflateInternal(inflater, R.layout.fragment_ascendent_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
