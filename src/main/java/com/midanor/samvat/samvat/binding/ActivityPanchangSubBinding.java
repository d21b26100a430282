/*
 * Looks up the close button, title and RecyclerView of activity_panchang_sub by id and exposes
 * them as final fields, which the screen code fills and wires itself. Nothing is bound from data:
 * setVariable refuses every id and executeBindings only clears the flag that invalidateAll sets.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samvat.marathicalander.R;

/**
 * activity_panchang_sub: close button, title and the list of one panchang part, no variables.
 */
public class ActivityPanchangSubBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_panchang_sub, 3);
        // banner_container takes slot 4 so mapBindings reaches it, but no field keeps it; the
        // array size of 5 must still cover this slot.
        sViewsWithIds.put(R.id.banner_container, 4);
    }
    @NonNull
    public final View ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvPanchangSub;

    public ActivityPanchangSubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPanchangSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields there are no observable values to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.ivClose = (View) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.rvPanchangSub = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that this binding holds no variable with that id.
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
