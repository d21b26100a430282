/*
 * Declares the view fields of activity_place_search that ActivityPlaceSearchBindingImpl fills: the
 * concrete class finds searchBox and toolbar by id and hands them to this constructor, which
 * stores them as final fields.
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

import com.samvat.marathicalander.R;

/**
 * Binding for activity_place_search: the toolbar and the search box.
 */
public abstract class ActivityPlaceSearchBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View searchBox;
    @NonNull
    public final android.view.View toolbar;

    /**
     * Both views are typed as plain View, so callers must cast them to use widget methods.
     */
    protected ActivityPlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View searchBox, @NonNull android.view.View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBox = searchBox;
        this.toolbar = toolbar;
    }

}
