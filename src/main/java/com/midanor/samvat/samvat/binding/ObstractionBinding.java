/*
 * Exposes the obstruction screen's loader, a presence text and a report text, plus one bindable
 * MatchObstraction value. A subclass implements the setter that fills the texts. Callers get
 * instances through inflate.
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

/** Binding for fragment_obstructions: whether an obstruction is present, and the report. */
public abstract class ObstractionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvPresent;
    @NonNull
    public final TextView tvReport;
    /**
     * Stays null until setMatchObstraction is called, so any binding that reads it must handle
     * null.
     */
    @Bindable
    @Nullable
    protected MatchObstraction mMatchObstraction;

    /**
     * Takes views that have already been found, in the same order as the fields. _localFieldCount
     * goes to the base class.
     */
    protected ObstractionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull TextView tvPresent, @NonNull TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.tvPresent = tvPresent;
        this.tvReport = tvReport;
    }

    /**
     * This is abstract: the subclass stores the value and decides when the text views are
     * refreshed.
     */
    public abstract void setMatchObstraction(@Nullable MatchObstraction matchObstraction);

    /**
     * Inflates fragment_obstructions with the default component. The root is attached only when
     * attachToRoot is true.
     */
    @NonNull
    public static ObstractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ObstractionBinding>inflateInternal(inflater, R.layout.fragment_obstructions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the caller to attach the root.
     */
    @NonNull
    public static ObstractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
