/*
 * Binds calendar_head_layout. A three-slot map holds the root in slot 0 and the month title and
 * local month text views in slots 1 and 2, kept as final fields that callers set text on. There
 * are no variables, so the dirty flag only marks that a rebind is due, and executeBindings clears
 * it without touching the views.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * calendar_head_layout: the month title and the local month range; the prev/next arrows click through the including layout.
 */
public class CalendarHeadLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor: tv_month_year at 1
        // and tv_local_month at 2.
        sViewsWithIds.put(R.id.tv_month_year, 1);
        sViewsWithIds.put(R.id.tv_local_month, 2);
    }
    @NonNull
    public final android.widget.TextView tvMonthYear;
    @NonNull
    public final android.widget.TextView tvLocalMonth;

    public CalendarHeadLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalendarHeadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvMonthYear = (android.widget.TextView) bindings[1];
        this.tvLocalMonth = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Clears the root tag that mapBindings used, then stores this binding on the root so it
        // can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are accepted, so this returns false for all of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
