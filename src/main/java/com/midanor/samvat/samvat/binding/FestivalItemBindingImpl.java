/*
 * Concrete data binding that copies a FestivalItem's day, weekday, title and full date into four
 * text views. setItem stores the item and raises dirty bit 0x1, invalidateAll raises bit 0x2, and
 * each then asks the base class for a rebind. executeBindings takes and clears the flags under the
 * lock, then rewrites all four texts if either bit was set. A null item blanks every view.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.mainFeatures.fasting.FestivalItem;

/**
 * Binds one FestivalItem to four text views: day, weekday, title and the full date.
 */
public class FestivalItemBindingImpl extends FestivalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FestivalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the five slots (the root plus four text views) come from the
        // binding tags the layout puts on its bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FestivalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing each tag once the view is captured leaves the view's tag free for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable FestivalItem item) {
        // The item is stored before the flag is raised. A rebind that sees the flag therefore also
        // sees the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setItem that arrives during binding
            // raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FestivalItem item = mItem;
        // Example: after invalidateAll the flags are 0x2, and after setItem they are 0x1. Either
        // way, masking with 0x3 gives a nonzero value and all four texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getDay());
            TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getWeekday());
            TextViewBindingAdapter.setText(this.mboundView3, item == null ? null : item.getTitle());
            TextViewBindingAdapter.setText(this.mboundView4, item == null ? null : item.getFullDate());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
