/*
 * Binds the radio player bottom sheet. An 11-slot map holds the root coordinator in slot 0, a
 * LinearLayout in slot 1, the included controller's binding in slot 2, and eight views found by id
 * in slots 3 to 10. The included binding is registered as a contained child, and invalidateAll,
 * hasPendingBindings and executeBindings each pass on to it, so the controller refreshes along
 * with the sheet. There are no variables, so a rebind only clears the flag and rebinds the
 * include.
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
 * bottom_sheet_content, the radio player sheet: the full player's views and the included mini
 * player bar (include). No variables.
 */
public class BottomSheetContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized for all 11 slots. setIncludes records that the view in slot 1
        // contains one bottom_sheet_controller include, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"bottom_sheet_controller"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_controller});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the LinearLayout and the
        // include.
        sViewsWithIds.put(R.id.lyPlayer, 3);
        sViewsWithIds.put(R.id.ivDown, 4);
        sViewsWithIds.put(R.id.ivRadioImg, 5);
        sViewsWithIds.put(R.id.tvChnaName, 6);
        sViewsWithIds.put(R.id.tvFreq, 7);
        sViewsWithIds.put(R.id.ivPrevious, 8);
        sViewsWithIds.put(R.id.ivPausePlay, 9);
        sViewsWithIds.put(R.id.ivNext, 10);
    }
    @NonNull
    public final BottomSheetControllerBinding include;
    @NonNull
    public final FrameLayout lyPlayer;
    @NonNull
    public final TextView ivDown;
    @NonNull
    public final ImageView ivRadioImg;
    @NonNull
    public final TextView tvChnaName;
    @NonNull
    public final TextView tvFreq;
    @NonNull
    public final TextView ivPrevious;
    @NonNull
    public final ImageView ivPausePlay;
    @NonNull
    public final TextView ivNext;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BottomSheetContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mapBindings has already created the included layout's binding, so it is cast from slot 2
        // rather than built here; setContainedBinding links it as a child of this binding.
        this.include = (BottomSheetControllerBinding) bindings[2];
        setContainedBinding(this.include);
        this.lyPlayer = (FrameLayout) bindings[3];
        this.ivDown = (TextView) bindings[4];
        this.ivRadioImg = (ImageView) bindings[5];
        this.tvChnaName = (TextView) bindings[6];
        this.tvFreq = (TextView) bindings[7];
        this.ivPrevious = (TextView) bindings[8];
        this.ivPausePlay = (ImageView) bindings[9];
        this.ivNext = (TextView) bindings[10];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both tagged containers have their tags cleared once mapping is done; setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet counts as pending when the include still has work, even if this binding's own
        // flag is clear.
        return include.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's own flag has
        // been cleared.
        executeBindingsOn(include);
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
