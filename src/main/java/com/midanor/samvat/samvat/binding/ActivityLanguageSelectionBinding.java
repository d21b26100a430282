/*
 * Declares the binding type for activity_language_selection: the three bound views and the two
 * variables, with both setters left to the concrete subclass. inflate creates an instance through
 * the data binding framework with the default component.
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
 * Binding for activity_language_selection: the two language choices and the close icon; variables clickListener and viewModel (the persisted language, which marks its choice as selected).
 */
public abstract class ActivityLanguageSelectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvEn;
    @NonNull
    public final android.widget.TextView tvMr;
    @NonNull
    public final android.view.View ivClose;

    /**
     * Stores the views exactly as the subclass found them; the local field count is passed on to
     * the framework unchanged.
     */
    protected ActivityLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.TextView tvEn, @NonNull android.widget.TextView tvMr, @NonNull android.view.View ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEn = tvEn;
        this.tvMr = tvMr;
        this.ivClose = ivClose;
    }

    /**
     * Protected so the subclass can read both variables when it binds.
     */
    @Nullable
    protected com.midanor.samvat.ViewClickListener mClickListener;
    @Nullable
    protected com.midanor.samvat.ObservableText mViewModel;

    public abstract void setClickListener(@Nullable com.midanor.samvat.ViewClickListener clickListener);

    public abstract void setViewModel(@Nullable com.midanor.samvat.ObservableText viewModel);

    @NonNull
    public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the data binding mapper picks the concrete
        // class for this layout id.
        return ViewDataBinding.<ActivityLanguageSelectionBinding>inflateInternal(inflater, R.layout.activity_language_selection, null, false, DataBindingUtil.getDefaultComponent());
    }
}
