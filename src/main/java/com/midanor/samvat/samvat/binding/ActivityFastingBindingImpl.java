/*
 * Concrete binding for activity_fasting that wraps the header view in a HeadLayoutBinding of its
 * own and keeps the two in step. invalidateAll and hasPendingBindings also cover the header, and
 * setClickListener marks bit 0x1 and schedules a bind. executeBindings passes the listener to the
 * header first and then runs the header's own bind pass, so the header binds with the current
 * listener.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;
import com.samvat.marathicalander.R;

/**
 * The activity_fasting layout: the included header is bound on its own root and takes the click listener.
 */
public class ActivityFastingBindingImpl extends ActivityFastingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv_festivals, 2);
    }

    public ActivityFastingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFastingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding is built on the view in slot 1. The included layout is therefore
        // bound by that object rather than through sIncludes, which is null.
        super(bindingComponent, root, 0
            , new HeadLayoutBinding(bindingComponent, (View) bindings[1])
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the header, so a full rebind reaches the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no flag is set here, the header's own pending state decides the result.
        return header.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change. Because executeBindings tests 0x3, either this
            // bit or the full-invalidate bit 0x2 pushes the listener to the header.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener clickListener = mClickListener;
        // The mask 0x3 covers both bits. After setClickListener the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the header gets the new listener, even when that listener is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setClickListener(clickListener);
        }
        // Runs the header's pending bindings now, after it has received the listener, instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(header);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
