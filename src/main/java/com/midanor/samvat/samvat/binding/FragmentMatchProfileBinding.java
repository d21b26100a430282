/*
 * Declares the abstract binding type for the screen that holds a TabLayout and a ViewPager2. It
 * keeps both views as public final fields. Its static inflate methods build the layout through the
 * data binding library, which returns a concrete subclass.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_match_profile: the report tabs and their pager. */
public abstract class FragmentMatchProfileBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Passes the field count up to ViewDataBinding and keeps both views for direct use by callers.
     */
    protected FragmentMatchProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMatchProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through inflateInternal with the default binding component.
        // attachToRoot decides whether the inflated view joins root.
        return ViewDataBinding.<FragmentMatchProfileBinding>inflateInternal(inflater, R.layout.fragment_match_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return inflate(inflater, null, false);
    }
}
