/*
 * Binds the shubh muhurtham screen. The public constructor maps five slots (the root plus four
 * ids), wraps the toolbar view in its own HeadLayoutBinding, and keeps the tab layout, the list
 * and the empty view. The only variable is the click handler: setClickHandler or setVariable
 * raises bit 0x1, invalidateAll sets bit 0x2, and executeBindings forwards the handler to the
 * header whenever either bit is set, then rebinds the header. Pending checks and invalidation also
 * reach into the header, so the two bindings refresh together.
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
 * The activity_shubh_muhurtham layout: the included header is bound on its own root and takes the click listener.
 */
public class ActivityShubhMuhurthamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.rv_shub, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    public final HeadLayoutBinding toolbarLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShub;
    @NonNull
    public final android.view.View emptyView;
    @Nullable
    private ViewClickListener mClickHandler;

    public ActivityShubhMuhurthamBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShubhMuhurthamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Because sIncludes is null, slot 1 holds the plain view with id toolbar_layout, and the
        // header binding is built on that view directly rather than taken from the array.
        this.toolbarLayout = new HeadLayoutBinding(bindingComponent, (View) bindings[1]);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[2];
        this.rvShub = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.emptyView = (android.view.View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. executeBindings
                // treats 0x2 the same as 0x1 and reads mClickHandler afresh, so the handler is
                // still pushed.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false; a value that is not a ViewClickListener fails the cast with
        // a ClassCastException.
        if (com.samvat.marathicalander.BR.clickHandler == variableId) {
            setClickHandler((ViewClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable ViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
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
        ViewClickListener clickListener = mClickHandler;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the header
        // receives the current handler even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarLayout.setClickListener(clickListener);
        }
        // The header's own pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
