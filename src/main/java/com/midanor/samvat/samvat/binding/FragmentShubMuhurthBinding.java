/*
 * Declares the typed view fields and the click-listener variable for the shub muhurth screen.
 * inflate builds the concrete binding from the layout, and the protected constructor only stores
 * the views it is given. The listener setter is abstract, so storing the value and scheduling a
 * rebind is left to the subclass.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.midanor.samvat.ViewClickListener;
import com.samvat.marathicalander.R;

/**
 * Binding for the fragment_shub_muhurth layout: the fields and the clickListener variable its screen uses.
 */
public abstract class FragmentShubMuhurthBinding extends ViewDataBinding {

    @NonNull
    public final HeadLayoutFragmentBinding header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View noDataView;
    @Bindable
    protected ViewClickListener mClickListener;

    /**
     * Receives views the subclass has already resolved and keeps them as final fields. The local
     * field count goes straight to ViewDataBinding.
     */
    protected FragmentShubMuhurthBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull HeadLayoutFragmentBinding header, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView, @NonNull View noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @NonNull
    public static FragmentShubMuhurthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root only supplies layout params and the view is
        // not added to it.
        return ViewDataBinding.<FragmentShubMuhurthBinding>inflateInternal(inflater, R.layout.fragment_shub_muhurth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
