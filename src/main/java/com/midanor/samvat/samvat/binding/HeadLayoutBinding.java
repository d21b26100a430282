/*
 * Binding for the toolbar layout: it maps the close, title and two spinner views and holds a click
 * listener. setClickListener sets bit 0 and invalidateAll sets bit 1. Either bit makes
 * executeBindings install the listener on the close view, so a new listener takes effect only
 * after the scheduled pass runs. The title and spinners are exposed as fields but not bound here.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;
import com.samvat.marathicalander.R;

/**
 * The screens' toolbar (head_layout): title, close and the year and month spinners.
 */
public class HeadLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.sp_year, 3);
        sViewsWithIds.put(R.id.sp_month, 4);
    }
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Spinner spYear;
    @NonNull
    public final Spinner spMonth;
    @Nullable
    private ViewClickListener mClickListener;

    public HeadLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null means there are no included layouts. Four ids plus the root give five
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HeadLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.spYear = (Spinner) bindings[3];
        this.spMonth = (Spinner) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // ORing keeps a pending invalidate bit, so setting the listener right after
            // construction turns 0x2 into 0x3 for the pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but the pass still binds the listener because
                // its mask covers both bits.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ViewClickListener clickListener = mClickListener;
        // Mask 0x3 tests both bits. For example, flags 0x1 after setClickListener give 0x1 & 0x3 =
        // 1, so the listener is applied, while flags 0 skip the call. A null listener clears the
        // close view's click handler. The method reference captures whichever listener is current
        // at this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickListener == null ? null : clickListener::onClick);
        }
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
