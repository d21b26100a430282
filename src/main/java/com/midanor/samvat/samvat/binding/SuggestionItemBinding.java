/*
 * Holds the view binding for the pooja_suggestion layout together with the Suggestion it shows.
 * inflate builds the view tree through ViewDataBinding.inflateInternal with the default binding
 * component. setSuggestion is left to a subclass, while getSuggestion returns whatever mSuggestion
 * currently holds, which is null until something stores a value.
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
 * Binding for pooja_suggestion, one suggested puja.
 */
public abstract class SuggestionItemBinding extends ViewDataBinding {

    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.Suggestion mSuggestion;

    protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSuggestion(@Nullable com.midanor.samvat.kundali.data.network.models.response.Suggestion suggestion);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.Suggestion getSuggestion() {
        return mSuggestion;
    }

    @NonNull
    public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. With attachToRoot true the inflated view is added to root; with false
        // it is only returned.
        return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.pooja_suggestion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
