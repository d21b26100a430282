/*
 * Builds the activity_radio binding: mapBindings walks the tree, creates the bottom_sheet_content
 * binding for the include and finds the three views by id. This binding forwards invalidateAll to
 * the included binding, counts its pending work in hasPendingBindings and runs its bindings from
 * executeBindings, so one rebind of the screen also refreshes the sheet.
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
 * activity_radio: no variables; the player sheet is the included bottom_sheet_content.
 */
public class ActivityRadioBindingImpl extends ActivityRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the include, and 2 to 4 are the views by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the root, and its binding fills slot 1, which the
        // constructor casts to BottomSheetContentBinding.
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_content"},
            new int[] {1},
            new int[] {R.layout.bottom_sheet_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivNext, 3);
        sViewsWithIds.put(R.id.rvFm, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomSheetContentBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too; otherwise its views would keep their old values after a
        // full invalidate of the screen.
        bottomSheetContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no flag of its own, the screen is still pending while the sheet
        // has unbound changes.
        return bottomSheetContent.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs even though the layout has nothing of its own to bind, so the sheet's pending
        // changes happen in the same pass.
        executeBindingsOn(bottomSheetContent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
