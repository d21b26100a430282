/*
 * Concrete data binding for fragment_ascendent_report. It finds the loader, ascendant and report
 * views by id and writes an AscReport's ascendant and report text into the two text views.
 * setAscReport stores the report and raises bit 0x1, invalidateAll raises bit 0x2, and both
 * request a rebind. executeBindings zeroes the flags under the lock and sets both texts if either
 * bit is set. The loader goes to the parent class, while the two text views stay in private fields
 * here.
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
 * Binding built by the mapper for fragment_ascendent_report.
 */
public class FragmentAscendentReportBinding extends AscendantReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings: 0 is the root and 1 to 3 are these ids,
        // which gives the size of four.
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_ascendant, 2);
        sViewsWithIds.put(R.id.tv_report, 3);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvAscendant;
    @NonNull
    private final android.widget.TextView tvReport;
    // variables

    public FragmentAscendentReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAscendentReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the loader reaches the parent constructor. The two text views are kept in the
        // private fields above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAscendant = (android.widget.TextView) bindings[2];
        this.tvReport = (android.widget.TextView) bindings[3];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so a generic setVariable call never sets the report. Use
        // setAscReport instead.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setAscReport(@Nullable com.midanor.samvat.kundali.data.network.models.response.AscReport ascReport) {
        // Stored before the flag is raised, so the rebind that clears the flag reads the new
        // report.
        this.mAscReport = ascReport;
        synchronized(this) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            final com.midanor.samvat.kundali.data.network.models.response.AscReport ascReport = mAscReport;
            // A null report clears both texts rather than leaving old values on screen.
            this.tvAscendant.setText(ascReport == null ? null : ascReport.getAscendant());
            this.tvReport.setText(ascReport == null ? null : ascReport.getReport());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ascReport
        flag 1 (0x2L): null
    flag mapping end*/
}
