/*
 * Abstract data binding for emoji_layout, holding a close view and the RecyclerView that lists
 * emojis. EmojiLayoutBinding is the concrete form that finds both by id. It has no variables, so
 * the adapter and listeners are attached from outside.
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
 * Binding for emoji_layout, the emoji picker dialog: a close icon and the emoji grid.
 */
public abstract class EmojiPickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View ivClose;
    /**
     * Needs a layout manager and an adapter set on it before it displays anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmojis;

    protected EmojiPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View ivClose, @NonNull androidx.recyclerview.widget.RecyclerView rvEmojis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvEmojis = rvEmojis;
    }

    @NonNull
    public static EmojiPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<EmojiPickerDialogBinding>inflateInternal(inflater, R.layout.emoji_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
