/*
 * Abstract binding for the kala sarpa dosha fragment that keeps the loader layout and a bindable
 * KalaspaDetails value. A subclass implements setKalasarpaDetails, and getKalasarpaDetails reads
 * the field back. inflate builds the binding from the fragment_kala_sarpa_dosha layout.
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
 * Binding for fragment_kala_sarpa_dosha: whether kalsarpa is present, its type and summary.
 */
public abstract class KalasarpaFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails mKalasarpaDetails;

    protected KalasarpaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    }

    public abstract void setKalasarpaDetails(@Nullable com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails kalasarpaDetails);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails getKalasarpaDetails() {
        // Returns null as long as no value has been stored in mKalasarpaDetails.
        return mKalasarpaDetails;
    }

    @NonNull
    public static KalasarpaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns its binding typed as this class. It uses the app-wide default
        // DataBindingComponent.
        return ViewDataBinding.<KalasarpaFragmentBinding>inflateInternal(inflater, R.layout.fragment_kala_sarpa_dosha, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
