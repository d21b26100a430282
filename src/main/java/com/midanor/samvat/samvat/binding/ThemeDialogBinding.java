/*
 * Describes the theme dialog's views: a close view, three option rows (system, dark and light),
 * and a check image for each row. The constructor stores each view that the subclass passes in.
 * inflate builds the layout with no parent and unattached, so the caller must place the root view
 * itself, for example as a dialog's content.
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
 * Binding for theme_dialog: the dark, light and system rows with their ticks.
 */
public abstract class ThemeDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View ivClose;
    @NonNull
    public final android.widget.ImageView ivSystemCheck;
    @NonNull
    public final android.widget.ImageView ivDarkCheck;
    @NonNull
    public final android.widget.ImageView ivLightCheck;
    @NonNull
    public final android.view.View lyDark;
    @NonNull
    public final android.view.View lyLight;
    @NonNull
    public final android.view.View lySystem;

    /**
     * The seven views arrive in the order the subclass maps them. _localFieldCount is the number
     * of observed fields, and ThemeDialogBindingImpl passes zero.
     */
    protected ThemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View ivClose, @NonNull android.widget.ImageView ivSystemCheck, @NonNull android.widget.ImageView ivDarkCheck, @NonNull android.widget.ImageView ivLightCheck, @NonNull android.view.View lyDark, @NonNull android.view.View lyLight, @NonNull android.view.View lySystem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivSystemCheck = ivSystemCheck;
        this.ivDarkCheck = ivDarkCheck;
        this.ivLightCheck = ivLightCheck;
        this.lyDark = lyDark;
        this.lyLight = lyLight;
        this.lySystem = lySystem;
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the returned root has no parent
        // and gets no layout params from one.
        return ViewDataBinding.<ThemeDialogBinding>inflateInternal(inflater, R.layout.theme_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
