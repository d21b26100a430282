/*
 * Declares the binding type for the suggestion screen, which holds a toolbar view and no
 * variables. The view comes in through the protected constructor and stays fixed for the binding's
 * lifetime.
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
 * Binding for activity_suggestion: the toolbar holding the back button and title.
 */
public abstract class SuggestionActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View toolbar;

    protected SuggestionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
