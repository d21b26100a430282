/*
 * Exposes a match-details fragment layout: a loader, a root layout, male and female text views,
 * and a bindable MatchAstroDetails model. Callers inflate through inflate, which uses the default
 * binding component and R.layout.fragment_match_astro_details. They then pass the model to
 * setMatchAstroDetails, which a subclass implements.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.network.models.response.MatchAstroDetails;
import com.samvat.marathicalander.R;

public abstract class MatchAstroDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvFemale;
    @Bindable
    protected MatchAstroDetails mMatchAstroDetails;

    /**
     * Subclasses must pass the views in this order: loader, rootLayout, tvMale, tvFemale.
     */
    protected MatchAstroDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull LinearLayout rootLayout, @NonNull TextView tvMale, @NonNull TextView tvFemale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.rootLayout = rootLayout;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
    }

    /**
     * Accepts null.
     */
    public abstract void setMatchAstroDetails(@Nullable MatchAstroDetails matchAstroDetails);

    @NonNull
    public static MatchAstroDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params, and the caller adds the view.
        return MatchAstroDetailsBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MatchAstroDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MatchAstroDetailsBinding>inflateInternal(inflater, R.layout.fragment_match_astro_details, root, attachToRoot, bindingComponent);
    }

}
