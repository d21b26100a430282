/*
 * Declares the gem suggestion screen's binding: a loader view and a BasicGemDetails variable with
 * a getter. The setter is abstract, so a concrete subclass stores the details and schedules the
 * rebind. inflate returns that concrete binding for the layout.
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
 * Binding for fragment_basic_gem_suggestion: the life, benefic and lucky stones.
 */
public abstract class GemSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails mGemDetails;

    protected GemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    }

    public abstract void setGemDetails(@Nullable com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails gemDetails);

    /**
     * Returns whatever mGemDetails holds, which stays null until a subclass sets it.
     */
    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.BasicGemDetails getGemDetails() {
        return mGemDetails;
    }

    @NonNull
    public static GemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic call casts the inflated binding to this type.
        return ViewDataBinding.<GemSuggestionBinding>inflateInternal(inflater, R.layout.fragment_basic_gem_suggestion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
