/*
 * Shows a MangalikRoot model in four text views: presence via BindingAdapters.setYesNoText, status
 * and report as plain text, and the percentage via BindingAdapters.setDoubleText. The loader goes
 * to the superclass, while the root and text views stay private here. setMangalikRoot stores the
 * model and queues a pass. executeBindings rewrites all four views whenever either dirty bit is
 * set, reading the model once so they agree.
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
 * Binding built by the mapper for fragment_mangalika.
 */
public class FragmentMangalikaBinding extends MangalikFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_present, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_percentage, 4);
        sViewsWithIds.put(R.id.tv_report, 5);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvPresent;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvPercentage;
    @NonNull
    private final android.widget.TextView tvReport;
    // variables

    public FragmentMangalikaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMangalikaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPresent = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[3];
        this.tvPercentage = (android.widget.TextView) bindings[4];
        this.tvReport = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2, so the first pass binds a null model
        // and each view gets null.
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
    public void setMangalikRoot(@Nullable com.midanor.samvat.kundali.data.network.models.response.MangalikRoot mangalikRoot) {
        this.mMangalikRoot = mangalikRoot;
        synchronized(this) {
            // Bit 0x1 marks mangalikRoot; ORing preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter landing mid-pass
            // re-marks the binding and queues another pass.
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
        // written; after setMangalikRoot alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // A local copy keeps all four views on one model even if the setter swaps it during
            // the pass.
            final com.midanor.samvat.kundali.data.network.models.response.MangalikRoot root = mMangalikRoot;
            com.midanor.samvat.kundali.ui.BindingAdapters.setYesNoText(this.tvPresent, root == null ? null : root.is_present());
            // With a null model each view receives null; TextView shows null as empty text.
            this.tvStatus.setText(root == null ? null : root.getManglik_status());
            com.midanor.samvat.kundali.ui.BindingAdapters.setDoubleText(this.tvPercentage, root == null ? null : root.getPercentage_manglik_present());
            this.tvReport.setText(root == null ? null : root.getManglik_report());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mangalikRoot
        flag 1 (0x2L): null
    flag mapping end*/
}
