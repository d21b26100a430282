/*
 * Holds the premium match profile screen's toolbar and a FrameLayout container. Instances come
 * from inflate, with the views supplied by a subclass. It declares no bindable values.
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

/** Binding for activity_match_profile_premium: toolbar and the fragment container. */
public abstract class MatchProfilePremiumBinding extends ViewDataBinding {

    @NonNull
    public final View toolbar;
    /**
     * Its FrameLayout type lets it act as a container that other views or fragments are placed
     * into by id, with later children drawn over earlier ones.
     */
    @NonNull
    public final FrameLayout lytMatchProfile;

    protected MatchProfilePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View toolbar, @NonNull FrameLayout lytMatchProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.lytMatchProfile = lytMatchProfile;
    }

    /**
     * Inflates activity_match_profile_premium. attachToRoot decides whether the root is added to
     * the parent straight away.
     */
    @NonNull
    public static MatchProfilePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MatchProfilePremiumBinding>inflateInternal(inflater, R.layout.activity_match_profile_premium, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent, so the root's layout params are not resolved against a parent.
     */
    @NonNull
    public static MatchProfilePremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
