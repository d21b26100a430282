/*
 * Holds a ViewClickListener variable for the purchase layout and leaves storing and applying it to
 * the abstract setter. The getter returns whatever is stored in the field. Both inflate methods
 * build activity_pro_purchase through ViewDataBinding.inflateInternal with the default binding
 * component, and return the binding for that layout as this type.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

import com.samvat.marathicalander.R;

/** Binding for activity_pro_purchase: purchase, restore and back go to the click listener. */
public abstract class ProPurchaseBinding extends ViewDataBinding {

    @Bindable
    protected ViewClickListener mClickListener;

    protected ProPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @Nullable
    public ViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ProPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's global default component for any component-scoped adapters.
        return ViewDataBinding.<ProPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_purchase, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
