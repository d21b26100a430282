/*
 * Exposes the match percentage screen: a loader, a percentage text and a report text, plus one
 * bindable MatchPercentage. A subclass implements the setter that turns the value into text.
 * Callers get instances through either inflate overload.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_match_percentage: the percentage and its conclusion. */
public abstract class PercentageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final TextView tvReport;
    /**
     * Null until setMatchPercentage stores a value. Bindings that read it must handle the null
     * case.
     */
    @Bindable
    @Nullable
    protected MatchPercentage mMatchPercentage;

    /**
     * Views arrive already found, in field order. _localFieldCount goes to the base class.
     */
    protected PercentageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull TextView tvPercentage, @NonNull TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.tvPercentage = tvPercentage;
        this.tvReport = tvReport;
    }

    /**
     * This is abstract: the subclass stores the value and schedules the text update.
     */
    public abstract void setMatchPercentage(@Nullable MatchPercentage matchPercentage);

    /**
     * Inflates fragment_match_percentage with the default DataBindingComponent. It attaches the
     * root only when attachToRoot is true.
     */
    @NonNull
    public static PercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PercentageBinding>inflateInternal(inflater, R.layout.fragment_match_percentage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Convenience form with no parent. The caller adds the returned root itself.
     */
    @NonNull
    public static PercentageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
