/*
 * Exposes the pre-purchase match profile screen: a toolbar, four option views and a purchase
 * button. All six are typed as plain View, so callers either use View methods or cast. A subclass
 * finds the views and passes them to the constructor, and callers reach the binding through
 * inflate.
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

/** Binding for activity_match_profile_pre_buy: toolbar, the four teaser options and the purchase button. */
public abstract class MatchProfilePreBuyBinding extends ViewDataBinding {

    @NonNull
    public final View toolbar;
    @NonNull
    public final View firstOption;
    @NonNull
    public final View secondOption;
    @NonNull
    public final View thirdOption;
    @NonNull
    public final View fourthOption;
    @NonNull
    public final View purchaseButton;

    /**
     * The order of the view arguments must match the fields. Swapping two options here would swap
     * them silently, because all of them share the same type.
     */
    protected MatchProfilePreBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View toolbar, @NonNull View firstOption, @NonNull View secondOption, @NonNull View thirdOption, @NonNull View fourthOption, @NonNull View purchaseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.purchaseButton = purchaseButton;
    }

    /**
     * Inflates activity_match_profile_pre_buy with the default DataBindingComponent. The root is
     * attached to the parent only when attachToRoot is true.
     */
    @NonNull
    public static MatchProfilePreBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MatchProfilePreBuyBinding>inflateInternal(inflater, R.layout.activity_match_profile_pre_buy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the caller is responsible for adding the root view, for example by passing
     * it to setContentView.
     */
    @NonNull
    public static MatchProfilePreBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
