/*
 * Binds the add-profile layout: slots 1 to 6 go to the public views, slot 7 is the confirm button
 * kept privately, and slot 0 is the root. Flag 0x2 marks a full rebind and 0x1 a new listener. On
 * a bind with either flag set, the current listener is wired to the two pickers, the birth-place
 * field and confirm. The constructor's invalidateAll brings the flags from all ones to 0x2, so the
 * first bind does the wiring even before any listener is set.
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
 * Binding built by the mapper for activity_add_profile.
 */
public class ActivityAddProfileBindingImpl extends ActivityAddProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_birth_place, 1);
        sViewsWithIds.put(R.id.edit_date, 2);
        sViewsWithIds.put(R.id.editName, 3);
        sViewsWithIds.put(R.id.genderGroup, 4);
        sViewsWithIds.put(R.id.time_picker, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        // btn_confirm needs an id slot to be found, though no public field exposes it.
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.view.View btnConfirm;
    // variables

    public ActivityAddProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Kept for wiring the listener in executeBindings; it has no public field.
        this.btnConfirm = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-rebind bit.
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

    /**
     * Returns false for every id; the listener is set only through setListener.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.midanor.samvat.ViewClickListener listener) {
        // The listener is stored before the flag is raised, so the bind that follows reads the new
        // value.
        this.mListener = listener;
        synchronized(this) {
            // ORing keeps a pending full rebind: after the constructor, flags 0x2 plus this 0x1
            // give 0x3, and the next bind handles both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the listener flag and the full-rebind flag, so either one rewires
        // the clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            final com.midanor.samvat.ViewClickListener listener = mListener;
            // The method reference captures the listener of this bind, so a later change takes
            // effect only after the next rebind; a null listener sets null on all four views.
            View.OnClickListener onClick = listener == null ? null : listener::onClick;
            this.editDate.setOnClickListener(onClick);
            this.timePicker.setOnClickListener(onClick);
            this.editBirthPlace.setOnClickListener(onClick);
            this.btnConfirm.setOnClickListener(onClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
