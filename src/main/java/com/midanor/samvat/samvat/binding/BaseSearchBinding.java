/*
 * Base for a search screen binding. It exposes the screen's app bar and SearchView and carries a
 * bindable click listener that subclasses set and getClickHandler reads back.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.ViewClickListener;

public abstract class BaseSearchBinding extends ViewDataBinding {

    @NonNull
    public final View appBar;
    @NonNull
    public final SearchView searchView;
    @Bindable
    protected ViewClickListener mClickHandler;

    /**
     * The SearchView arrives as searchText and is published as searchView.
     */
    protected BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View appBar, @NonNull RecyclerView searchResult, @NonNull SearchView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.searchView = searchText;
    }

    public abstract void setClickHandler(@Nullable ViewClickListener clickHandler);

    @Nullable
    public ViewClickListener getClickHandler() {
        return mClickHandler;
    }

}
