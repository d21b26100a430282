/*
 * Holds the views of activity_fasting: an included header with a binding of its own and the
 * festivals RecyclerView, plus the clickListener layout variable. The static inflate method
 * creates the concrete binding through the data binding library, and the subclass passes the
 * listener on to the header.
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

import com.midanor.samvat.ViewClickListener;
import com.samvat.marathicalander.R;

/**
 * Binding for the activity_fasting layout: the fields and the clickListener variable its screen uses.
 */
public abstract class ActivityFastingBinding extends ViewDataBinding {

    @NonNull
    public final HeadLayoutBinding header;
    @NonNull
    public final RecyclerView rvFestivals;
    /**
     * Bindable layout variable. The subclass setter writes it and marks it dirty, so the next bind
     * pass hands it to the header.
     */
    @Bindable
    protected ViewClickListener mClickListener;

    protected ActivityFastingBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull HeadLayoutBinding header, @NonNull RecyclerView rvFestivals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rvFestivals = rvFestivals;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

    @NonNull
    public static ActivityFastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this three-argument inflate exists here, so callers must give the parent and the
        // attach choice.
        return ViewDataBinding.<ActivityFastingBinding>inflateInternal(inflater, R.layout.activity_fasting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
