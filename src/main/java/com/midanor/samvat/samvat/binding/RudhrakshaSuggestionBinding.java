/*
 * Declares the binding type for the rudraksha suggestion screen. It exposes a loader layout and
 * holds a RudhrakshaSuggestion variable whose setter is abstract. The getter returns the stored
 * value, and inflate builds fragment_rudraksha_suggestion with the default component, returning
 * the binding for it.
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
 * Binding for fragment_rudraksha_suggestion: the suggested rudraksha and why.
 */
public abstract class RudhrakshaSuggestionBinding extends ViewDataBinding {

    /**
     * Passed in by the concrete binding's constructor and fixed for the binding's lifetime.
     */
    @NonNull
    public final android.widget.LinearLayout loader;
    /**
     * Null until set. Marked Bindable so it has a BR id for change notification.
     */
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion mRudhrakshaSuggestion;

    protected RudhrakshaSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    }

    public abstract void setRudhrakshaSuggestion(@Nullable com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion rudhrakshaSuggestion);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion getRudhrakshaSuggestion() {
        return mRudhrakshaSuggestion;
    }

    @NonNull
    public static RudhrakshaSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent; the binding is returned
        // either way.
        return ViewDataBinding.<RudhrakshaSuggestionBinding>inflateInternal(inflater, R.layout.fragment_rudraksha_suggestion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
