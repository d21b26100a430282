/*
 * Binds the radio's mini player bar. A seven-slot map gives the root LinearLayout in slot 0 and
 * six views found by id in slots 1 to 6, all stored in final fields. There are no variables, so
 * invalidating marks the binding dirty and a rebind only clears the flag. The sheet that includes
 * this layout relies on these methods when it forwards its own invalidation and rebinding.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * bottom_sheet_controller, the mini player bar of the radio: no variables, views found by id.
 * pbRadio is the mini play/pause button (id ivPausePlay) and flContainer the bar (id player).
 */
public class BottomSheetControllerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Some field names differ from their ids: slot 1 (id player) becomes flContainer and slot
        // 4 (id ivPausePlay) becomes pbRadio. The slot order here decides which array entry each
        // field reads.
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.ivNext, 2);
        sViewsWithIds.put(R.id.ivPrevious, 3);
        sViewsWithIds.put(R.id.ivPausePlay, 4);
        sViewsWithIds.put(R.id.ivRadioImg, 5);
        sViewsWithIds.put(R.id.tvChanelName, 6);
    }
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView ivNext;
    @NonNull
    public final TextView ivPrevious;
    @NonNull
    public final ImageView pbRadio;
    @NonNull
    public final ImageView ivRadioImg;
    @NonNull
    public final TextView tvChanelName;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flContainer = (FrameLayout) bindings[1];
        this.ivNext = (TextView) bindings[2];
        this.ivPrevious = (TextView) bindings[3];
        // The casts must match the view types in the layout; a mismatch throws a
        // ClassCastException while the binding is being created.
        this.pbRadio = (ImageView) bindings[4];
        this.ivRadioImg = (ImageView) bindings[5];
        this.tvChanelName = (TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // There are no included bindings, so only this binding's own flag decides.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings report false once the pass
            // has run.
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
        flag 0 (0x1L): null
    flag mapping end*/
}
