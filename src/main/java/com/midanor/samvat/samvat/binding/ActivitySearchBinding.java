/*
 * Holds the search screen's RecyclerView so callers can reach it as a field; a concrete subclass
 * finds the view in the inflated tree and passes it in.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_search as SearchActivity uses it: the feature list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvSearch;

    /**
     * _localFieldCount goes straight to the base class; rvSearch is stored once and cannot change
     * afterwards because the field is final.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull RecyclerView rvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSearch = rvSearch;
    }
}
