/*
 * Declares the typed view fields and the clickListener variable of the fragment_holiday layout.
 * setClickListener is left to a subclass that pushes the listener into the views. The static
 * inflate method inflates the layout through ViewDataBinding with DataBindingUtil's default
 * component, so the concrete binding comes from the registered mapper rather than from this class.
 */
package com.midanor.samvat;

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
import com.midanor.samvat.samvat.binding.HeadLayoutFragmentBinding;
import com.samvat.marathicalander.R;

/**
 * Binding for the fragment_holiday layout: the fields and the clickListener variable its screen uses.
 */
public abstract class HolidayFragmentBinding extends ViewDataBinding {

    @NonNull
    public final HeadLayoutFragmentBinding toolbarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView holidayRecyclerView;
    @NonNull
    public final View noHolidayView;
    @Bindable
    protected ViewClickListener mClickListener;

    protected HolidayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull HeadLayoutFragmentBinding toolbarLayout, @NonNull TabLayout tabLayout, @NonNull RecyclerView holidayRecyclerView, @NonNull View noHolidayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.holidayRecyclerView = holidayRecyclerView;
        this.noHolidayView = noHolidayView;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @NonNull
    public static HolidayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once; with false, root
        // only supplies layout params.
        return ViewDataBinding.<HolidayFragmentBinding>inflateInternal(inflater, R.layout.fragment_holiday, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
