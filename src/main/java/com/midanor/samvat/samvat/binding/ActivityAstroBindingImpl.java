/*
 * Concrete binding for activity_astro that maps the layout's views by id into an array and hands
 * them to the abstract base, with the toolbar's three views wrapped in one holder. The layout has
 * no variables, so the dirty flag only records whether a bind pass is pending. executeBindings
 * just clears that flag.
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

/** Binds activity_astro: views found by id. */
public class ActivityAstroBindingImpl extends ActivityAstroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is taken by the root, so the
        // slots run from 1 to 5 and the array size passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_action, 3);
        sViewsWithIds.put(R.id.btn_ask, 4);
        sViewsWithIds.put(R.id.nsv, 5);
    }

    public ActivityAstroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAstroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new AstroToolbar((View) bindings[1], (android.widget.TextView) bindings[2], (View) bindings[3])
            , (View) bindings[4]
            , (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a bind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. It stands for the whole layout, since bit 0x1 maps to no
                // variable here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change made while binding is kept for
        // the next pass. Nothing else is bound here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unused
        flag 1 (0x2L): null
    flag mapping end*/
}
