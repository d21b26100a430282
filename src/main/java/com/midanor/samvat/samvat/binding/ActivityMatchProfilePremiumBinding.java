/*
 * Wraps the inflated activity_match_profile_premium view tree. The constructor finds the toolbar
 * and the FrameLayout container by id, passes them to the superclass constructor, tags the root
 * and marks the binding dirty. The layout has no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flag. That flag still matters, because hasPendingBindings
 * reports it until a rebind has run.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for activity_match_profile_premium: toolbar and the fragment container. */
public class ActivityMatchProfilePremiumBinding extends MatchProfilePremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array that mapBindings returns, and the private constructor
        // reads them back by index, so a new id needs a new slot and a larger array size.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lyt_match_profile, 2);
    }

    public ActivityMatchProfilePremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills an array of 3 slots: slot 0 is the root and slots 1
        // and 2 are the ids from sViewsWithIds; the size must stay one above the largest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMatchProfilePremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared just above and then receives this binding, so the library can
        // find the binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here; setting it and requesting a rebind makes
                // hasPendingBindings true until executeBindings clears it.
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
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a rebind only resets the flag, which
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
