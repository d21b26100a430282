/*
 * Abstract binding for the kundali99 pre-buy layout. It keeps the toolbar, a highlight view, a
 * radio group and a bindable click listener. setClickListener is left to a subclass, and
 * getClickListener returns the stored value, which is null by default. The two inflate overloads
 * differ only in whether a parent is given.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

import com.samvat.marathicalander.R;

/** Binding for activity_kundali99_pre_buy: toolbar, highlight bar, teaser gender group and click listener. */
public abstract class Kundali99PreBuyBinding extends ViewDataBinding {

    @NonNull
    public final View toolbar;
    @NonNull
    public final View highlightView;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @Bindable
    protected ViewClickListener mClickListener;

    protected Kundali99PreBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View toolbar, @NonNull View highlightView, @NonNull android.widget.RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.highlightView = highlightView;
        this.radioGroup = radioGroup;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @Nullable
    public ViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static Kundali99PreBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so adapters set app-wide through DataBindingUtil also reach
        // this layout.
        return ViewDataBinding.<Kundali99PreBuyBinding>inflateInternal(inflater, R.layout.activity_kundali99_pre_buy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Kundali99PreBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is built without a parent's layout
        // params and is not attached to anything.
        return inflate(inflater, null, false);
    }
}
