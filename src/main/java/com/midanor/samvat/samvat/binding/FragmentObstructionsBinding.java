/*
 * Binds a MatchObstraction onto the obstructions screen. The public constructor pulls the loader
 * and two text views out of the inflated tree, hands them to the ObstractionBinding base and
 * invalidates, which queues a first bind. setMatchObstraction stores the object, sets a dirty bit
 * and requests a rebind. executeBindings then clears the bits and writes the presence text and the
 * report, both null when no object is set.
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

/** Binding for fragment_obstructions: whether an obstruction is present, and the report. */
public class FragmentObstructionsBinding extends ObstractionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so
        // four slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_present, 2);
        sViewsWithIds.put(R.id.tv_report, 3);
    }

    public FragmentObstructionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentObstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast to the view types the base expects; a different view type under
        // one of these ids makes construction fail with a ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value and any setter bit with 0x2 alone;
                // executeBindings does not tell the bits apart.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    @Override
    public void setMatchObstraction(@Nullable MatchObstraction matchObstraction) {
        this.mMatchObstraction = matchObstraction;
        synchronized(this) {
            // The lock pairs with the one in executeBindings that clears the bits.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Written on every pass, whichever bit was set; with no MatchObstraction both views get
        // null instead of throwing.
        TextViewBindingAdapter.setText(tvPresent, mMatchObstraction == null ? null : MatchTexts.yesNo(mMatchObstraction.is_present()));
        TextViewBindingAdapter.setText(tvReport, mMatchObstraction == null ? null : mMatchObstraction.getObstruction_report());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
