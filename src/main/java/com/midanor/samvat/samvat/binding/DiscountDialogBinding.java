/*
 * Abstract data binding for the offer_dailog layout. It exposes close and offer images, a buy
 * container and four text views for the title, the description and the start and end dates. It
 * declares no variables, so values go straight onto the views and listeners onto btnBuy and
 * ivClose. inflate creates the view with no parent, for a dialog to host.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for offer_dailog, the festival discount dialog: title, description, dates, offer image, buy and close.
 */
public abstract class DiscountDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivOffer;
    /**
     * A LinearLayout rather than a button, so the whole container takes the click listener.
     */
    @NonNull
    public final android.widget.LinearLayout btnBuy;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvStartDate;

    /**
     * tvEndDate comes before tvStartDate in this argument list, so the subclass must pass the two
     * dates in that order.
     */
    protected DiscountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.ImageView ivOffer, @NonNull android.widget.LinearLayout btnBuy, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvEndDate, @NonNull android.widget.TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivOffer = ivOffer;
        this.btnBuy = btnBuy;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    @NonNull
    public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DiscountDialogBinding>inflateInternal(inflater, R.layout.offer_dailog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
