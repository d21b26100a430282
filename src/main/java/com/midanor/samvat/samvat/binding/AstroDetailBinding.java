/*
 * Base binding for the consultation form in fragment_astro_detail. It exposes the name and phone
 * fields, the religion spinner, the submit and cancel buttons and the scroll container as final
 * fields that a subclass fills. Two inflate helpers create it from fragment_astro_detail with the
 * default binding component.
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

import com.samvat.marathicalander.R;

/** Binding for fragment_astro_detail: the consultation form. */
public abstract class AstroDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText txtName;
    @NonNull
    public final android.widget.EditText txtPhNum;
    @NonNull
    public final android.widget.Spinner religionSpinner;
    @NonNull
    public final View btnSubmit;
    @NonNull
    public final View btnCancel;
    @NonNull
    public final View scrollView;

    /**
     * Each view is assigned once here and the fields are final, so a subclass must locate every
     * view before calling this constructor.
     */
    protected AstroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.EditText txtName, @NonNull android.widget.EditText txtPhNum, @NonNull android.widget.Spinner religionSpinner, @NonNull View btnSubmit, @NonNull View btnCancel, @NonNull View scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtName = txtName;
        this.txtPhNum = txtPhNum;
        this.religionSpinner = religionSpinner;
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
        this.scrollView = scrollView;
    }

    @NonNull
    public static AstroDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AstroDetailBinding>inflateInternal(inflater, R.layout.fragment_astro_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AstroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }
}
