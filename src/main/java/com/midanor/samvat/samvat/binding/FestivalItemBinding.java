/*
 * Abstract data binding for one festival row, holding a FestivalItem that FestivalItemBindingImpl
 * writes into four text views.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.mainFeatures.fasting.FestivalItem;

/**
 * Binding for the festival_item layout: one FestivalItem.
 */
public abstract class FestivalItemBinding extends ViewDataBinding {

    /**
     * Not marked nullable, yet the concrete setter accepts null, and the binding then blanks every
     * text.
     */
    @Bindable
    protected FestivalItem mItem;

    protected FestivalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FestivalItem item);

}
