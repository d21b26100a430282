/*
 * Abstract data binding for remove_emoji_layout, a dialog showing one emoji with a close control.
 * It has no variables, so the emoji image and the listeners are set on the views directly.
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
 * Binding for remove_emoji_layout, the dialog that removes a day's emoji: a close icon and the emoji.
 */
public abstract class EmojiDialogBinding extends ViewDataBinding {

    /**
     * Plain View type, so only View methods such as setOnClickListener apply without a cast.
     */
    @NonNull
    public final android.view.View ivClose;
    @NonNull
    public final android.widget.ImageView ivEmoji;

    protected EmojiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View ivClose, @NonNull android.widget.ImageView ivEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivEmoji = ivEmoji;
    }

    /**
     * Inflated without a parent, so the dialog sets the returned root as its content.
     */
    @NonNull
    public static EmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<EmojiDialogBinding>inflateInternal(inflater, R.layout.remove_emoji_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
