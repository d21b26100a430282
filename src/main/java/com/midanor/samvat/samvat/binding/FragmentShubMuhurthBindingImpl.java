/*
 * Concrete binding for the shub muhurth layout. The constructor maps the four tagged views, wraps
 * the header view in its own HeadLayoutFragmentBinding, then marks everything dirty. Setting the
 * click listener or invalidating raises a dirty bit and schedules a rebind. executeBindings clears
 * the bits and forwards the pass to the header, so the header's pending work runs in the same
 * pass. hasPendingBindings likewise checks both this binding and the header.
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
 * The fragment_shub_muhurth layout: the included header is bound on its own root.
 */
public class FragmentShubMuhurthBindingImpl extends FragmentShubMuhurthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // four ids need five slots, which is the 5 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.no_data_view, 4);
    }

    public FragmentShubMuhurthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShubMuhurthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1's view is wrapped in a separate binding rather than passed as a raw view, so the
        // header keeps its own dirty state apart from this one.
        super(bindingComponent, root, 0
            , new HeadLayoutFragmentBinding(bindingComponent, (View) bindings[1])
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped and only bit 1 remains.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so a full rebind also refreshes the included layout.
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
        return header.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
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
