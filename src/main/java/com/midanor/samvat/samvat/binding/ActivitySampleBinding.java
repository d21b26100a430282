/*
 * Looks up the exit button and the sample image of activity_sample by id and exposes them as final
 * fields; the screen code sets the image and the click handling itself. No data is bound, so
 * invalidateAll only sets a flag, hasPendingBindings reports it and executeBindings clears it.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/** Binds activity_sample: the exit button and the sample chart image. */
public class ActivitySampleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 1);
        // The slot numbers here are the indexes the private constructor casts from the bindings
        // array.
        sViewsWithIds.put(R.id.iv_sample, 2);
    }
    @NonNull
    public final View ivExit;
    @NonNull
    public final android.widget.ImageView ivSample;

    public ActivitySampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is iv_exit and 2 is iv_sample.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySampleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivExit = (View) bindings[1];
        this.ivSample = (android.widget.ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with the single full-invalidate
        // bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Following the flag mapping, bit 1 marks the full invalidate, and it is the only
                // bit this method sets.
                mDirtyFlags = 0x2L;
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
        // No variable of this layout has a BR id: they are set through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, which turns hasPendingBindings false;
        // no view depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can ask for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unused
        flag 1 (0x2L): null
    flag mapping end*/
}
