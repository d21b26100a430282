/*
 * Gives typed access to an optional-update dialog's icon, title, message, and close, update and
 * later controls. It inflates R.layout.optional_update_dialog detached through the default binding
 * component. btnClose is typed as a plain View, so any view type in the layout can fill that slot.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for the optional_update_dialog layout, exposing an icon, a title, a message and its close, update and later buttons.
 */
public abstract class OptionalUpdateDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View btnClose;
    @NonNull
    public final TextView btnUpdate;
    @NonNull
    public final TextView btnLater;

    /**
     * The title precedes the message in this parameter list, the reverse of the field
     * declarations. A subclass must follow the parameter order.
     */
    protected OptionalUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View btnClose, @NonNull TextView btnUpdate, @NonNull TextView btnLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.btnClose = btnClose;
        this.btnUpdate = btnUpdate;
        this.btnLater = btnLater;
    }

    @NonNull
    public static OptionalUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return OptionalUpdateDialogBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OptionalUpdateDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the returned root is not attached, and the caller
        // places it, for instance in a dialog.
        return ViewDataBinding.<OptionalUpdateDialogBinding>inflateInternal(inflater, R.layout.optional_update_dialog, null, false, bindingComponent);
    }

}
