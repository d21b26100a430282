/*
 * Declares the binding type for the sadhesati remedies screen. It holds a ListView, a loader
 * layout and a SadhesatiSuggestion variable. Both views arrive through the protected constructor.
 * The suggestion's setter is abstract, and its getter returns whatever is stored. inflate builds
 * fragment_sadhesati_remedis with the default binding component.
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
 * Binding for fragment_sadhesati_remedis: what sadhesati is, and the list of remedies.
 */
public abstract class SadhesatiSuggestionBinding extends ViewDataBinding {

    /**
     * Exposed as a field rather than bound, so whoever holds the binding supplies its adapter.
     */
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.LinearLayout loader;
    /**
     * Null until setSuggestion stores a value.
     */
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion mSuggestion;

    protected SadhesatiSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.ListView listView, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.loader = loader;
    }

    public abstract void setSuggestion(@Nullable com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion suggestion);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.SadhesatiSuggestion getSuggestion() {
        return mSuggestion;
    }

    @NonNull
    public static SadhesatiSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller attaches
        // the root.
        return ViewDataBinding.<SadhesatiSuggestionBinding>inflateInternal(inflater, R.layout.fragment_sadhesati_remedis, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
