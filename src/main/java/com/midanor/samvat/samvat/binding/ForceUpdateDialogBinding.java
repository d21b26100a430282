/*
 * Gives typed access to a force-update dialog's two text buttons and inflates that layout. inflate
 * delegates to inflateWithComponent with the default binding component. That method calls
 * ViewDataBinding.inflateInternal on R.layout.force_update_dialog with no parent, so the caller
 * must place the returned root view itself, for example as a dialog's content.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for the force_update_dialog layout, exposing its exit (tvCancel) and update (tvUpdate) text views.
 */
public abstract class ForceUpdateDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnExit;
    @NonNull
    public final TextView btnUpdate;

    /**
     * btnExit comes before btnUpdate; subclasses must pass views in this order.
     */
    protected ForceUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView btnExit, @NonNull TextView btnUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.btnUpdate = btnUpdate;
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ForceUpdateDialogBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForceUpdateDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return ViewDataBinding.<ForceUpdateDialogBinding>inflateInternal(inflater, R.layout.force_update_dialog, null, false, bindingComponent);
    }

}
