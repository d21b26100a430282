/*
 * Exposes a promo layout's CardView and a bindable click listener that a subclass sets through
 * setClickHandler.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

public abstract class PromoCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @Bindable
    protected ViewClickListener mClickHandler;

    protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setClickHandler(@Nullable ViewClickListener clickHandler);

}
