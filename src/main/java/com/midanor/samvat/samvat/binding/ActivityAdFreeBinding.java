/*
 * Declares the binding of the remove-ads screen: five panels the screen shows and hides, and a
 * bindable click listener. ActivityAdFreeBindingImpl extends this type, supplies the panels and
 * routes the clicks of buy, retry, close and downloads to the listener. The static inflate methods
 * build a binding straight from the layout.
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

/** Binding for activity_ad_free: the five panels of the remove-ads screen and its click listener. */
public abstract class ActivityAdFreeBinding extends ViewDataBinding {

    /**
     * Loading, content, error, no-network and ad-details panels, each a LinearLayout found by id
     * in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout lyLoad;
    @NonNull
    public final android.widget.LinearLayout lyContent;
    @NonNull
    public final android.widget.LinearLayout lyError;
    @NonNull
    public final android.widget.LinearLayout lyNonet;
    @NonNull
    public final android.widget.LinearLayout lyAdDetails;
    /**
     * Set through setClickListener; the click callbacks read it at click time, so it may be null
     * until the screen sets it.
     */
    @Bindable
    protected ViewClickListener mClickListener;

    protected ActivityAdFreeBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout lyLoad, @NonNull android.widget.LinearLayout lyContent, @NonNull android.widget.LinearLayout lyError, @NonNull android.widget.LinearLayout lyNonet, @NonNull android.widget.LinearLayout lyAdDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyLoad = lyLoad;
        this.lyContent = lyContent;
        this.lyError = lyError;
        this.lyNonet = lyNonet;
        this.lyAdDetails = lyAdDetails;
    }

    /**
     * The implementation stores the listener without a rebind, as its click callbacks read the
     * field on each click.
     */
    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @Nullable
    public ViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so no custom binding adapters are
        // used.
        return ViewDataBinding.<ActivityAdFreeBinding>inflateInternal(inflater, R.layout.activity_ad_free, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return inflate(inflater, null, false);
    }
}
