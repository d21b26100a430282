/*
 * Exposes the pitra dosha screen: a loader and three NoScrollListView lists for effects, remedies
 * and matched rules, plus one bindable PitraDosha value. A subclass implements the setter, and the
 * getter returns the stored field. Instances come only from the three-argument inflate.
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
 * Binding for fragment_pitra_dosha: the loader and the effects, remedies and matched-rules lists.
 */
public abstract class PitraDoshaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    /**
     * These three lists get no adapter here. Whoever holds the binding must attach one to each
     * list.
     */
    @NonNull
    public final com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvEffects;
    @NonNull
    public final com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvRemidies;
    @NonNull
    public final com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvRulesMatched;
    /**
     * Has no nullable mark, but it stays null until setPitraDosha runs, which is why the getter is
     * marked nullable.
     */
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.PitraDosha mPitraDosha;

    protected PitraDoshaBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader, @NonNull com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvEffects, @NonNull com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvRemidies, @NonNull com.midanor.samvat.kundali.ui.adapter.NoScrollListView lvRulesMatched) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.lvEffects = lvEffects;
        this.lvRemidies = lvRemidies;
        this.lvRulesMatched = lvRulesMatched;
    }

    /**
     * Abstract: the subclass stores the value and decides how the views refresh.
     */
    public abstract void setPitraDosha(@Nullable com.midanor.samvat.kundali.data.network.models.response.PitraDosha pitraDosha);

    /**
     * Returns whatever was last stored in the field, or null before any set.
     */
    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.PitraDosha getPitraDosha() {
        return mPitraDosha;
    }

    /**
     * Inflates fragment_pitra_dosha with the default component. No one-argument overload exists,
     * so callers pass a parent (or null) explicitly.
     */
    @NonNull
    public static PitraDoshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PitraDoshaBinding>inflateInternal(inflater, R.layout.fragment_pitra_dosha, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
