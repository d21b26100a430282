/*
 * Binds one list row whose root is a single text view, exposed as tvItem. It has no variables:
 * invalidateAll marks a pending rebind, executeBindings clears it, and callers write the text
 * themselves. Instances come from DataBindingUtil.inflate, which resolves the
 * panchang_sub_recycle_item_sub layout to a binding class.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * panchang_sub_recycle_item_sub: one row of panchaka or lagna, a single text view, no variables.
 */
public class PanchangSubRecycleItemSubBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItem;

    /**
     * With no id map, mapBindings fills only slot 0 with the root, and that view becomes tvItem.
     */
    public PanchangSubRecycleItemSubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PanchangSubRecycleItemSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvItem = (TextView) bindings[0];
        // Clears the plain tag from inflation before setRootTag attaches this binding to the root.
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PanchangSubRecycleItemSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil.inflate, so the binding mapper decides which binding class
        // is built for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.panchang_sub_recycle_item_sub, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, covers the whole row.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while a rebind is scheduled but has not run yet.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id is refused, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
