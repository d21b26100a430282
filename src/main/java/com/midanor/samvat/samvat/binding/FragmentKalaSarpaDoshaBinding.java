/*
 * Shows a KalaspaDetails model in three text views: presence through BindingAdapters.setYesNoText,
 * and type and one-line text directly. The loader goes to the superclass; the root and the text
 * views are kept here. setKalasarpaDetails stores the model and queues a pass, and executeBindings
 * rewrites all three views whenever either dirty bit is set.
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
 * Binding built by the mapper for fragment_kala_sarpa_dosha.
 */
public class FragmentKalaSarpaDoshaBinding extends KalasarpaFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_present, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_one_line, 4);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvPresent;
    @NonNull
    private final android.widget.TextView tvType;
    @NonNull
    private final android.widget.TextView tvOneLine;
    // variables

    public FragmentKalaSarpaDoshaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the slot array: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKalaSarpaDoshaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPresent = (android.widget.TextView) bindings[2];
        this.tvType = (android.widget.TextView) bindings[3];
        this.tvOneLine = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Runs after the all-ones field initializer and replaces it with 0x2, so the first pass
        // writes null into all three views.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setKalasarpaDetails(@Nullable com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails kalasarpaDetails) {
        this.mKalasarpaDetails = kalasarpaDetails;
        synchronized(this) {
            // Bit 0x1 marks the model; ORing keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so a setter call during the
            // views' update sets a bit again and queues another pass.
            mDirtyFlags = 0;
        }
        // Either bit rewrites all three views: 0x1 after a setter, 0x2 after invalidateAll; for
        // example, 0x3 & 0x3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {
            // Read once into a local so all three views come from the same model even if the
            // setter replaces it mid-pass.
            final com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails details = mKalasarpaDetails;
            com.midanor.samvat.kundali.ui.BindingAdapters.setYesNoText(this.tvPresent, details == null ? null : details.getPresent());
            // A null model passes null, which TextView shows as empty text.
            this.tvType.setText(details == null ? null : details.getType());
            this.tvOneLine.setText(details == null ? null : details.getOne_line());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kalasarpaDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
