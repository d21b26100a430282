/*
 * Holds the views of activity_radio that ActivityRadioBindingImpl looks up: the station
 * RecyclerView, the back and next TextViews and the binding of the included player sheet.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_radio layout: the station list, the back and next buttons and the
 * included player sheet.
 */
public abstract class ActivityRadioBinding extends ViewDataBinding {

    @NonNull
    public final BottomSheetContentBinding bottomSheetContent;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView ivNext;
    @NonNull
    public final RecyclerView rvFm;

    protected ActivityRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetContentBinding bottomSheetContent, TextView ivBack, TextView ivNext, RecyclerView rvFm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContent = bottomSheetContent;
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding rather than being scheduled on their own.
        setContainedBinding(this.bottomSheetContent);
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.rvFm = rvFm;
    }

}
