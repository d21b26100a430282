/*
 * Holds the views of activity_holiday: a header binding stored as toolbar, a TabLayout, the
 * holidays RecyclerView and an empty view, plus the clickListener layout variable. The static
 * inflate method creates the concrete binding through the data binding library with the default
 * component, and the subclass passes the listener to the header.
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
 * Binding for the activity_holiday layout: the fields and the clickListener variable its screen uses.
 */
public abstract class ActivityHolidayBinding extends ViewDataBinding {

    @NonNull
    public final HeadLayoutBinding toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView rvHolidays;
    @NonNull
    public final View emptyView;
    /**
     * Bindable layout variable that starts null. It is written by the subclass setter, which also
     * schedules a bind.
     */
    @Bindable
    protected ViewClickListener mClickListener;

    /**
     * toolbar is a HeadLayoutBinding, not a view; the subclass builds it on the included header's
     * root.
     */
    protected ActivityHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull HeadLayoutBinding toolbar, @NonNull TabLayout tabLayout, @NonNull RecyclerView rvHolidays, @NonNull View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.rvHolidays = rvHolidays;
        this.emptyView = emptyView;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @NonNull
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new root is added to root, while root always supplies
        // layout parameters.
        return ViewDataBinding.<ActivityHolidayBinding>inflateInternal(inflater, R.layout.activity_holiday, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
