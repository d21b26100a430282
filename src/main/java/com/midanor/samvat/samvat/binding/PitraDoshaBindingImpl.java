/*
 * Shows a PitraDosha result. setPitraDosha stores the model, marks flag 0x1 and schedules a
 * rebind. executeBindings then writes the model's description into one TextView and passes its
 * presence flag through BindingAdapters.setYesNoText into another. The loader and three
 * NoScrollListView lists are mapped by id and handed to PitraDoshaBinding, with no values bound to
 * them here; the root is a ScrollView.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.samvat.marathicalander.R;

public class PitraDoshaBindingImpl extends PitraDoshaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Mapped ids fill slots 3 to 6, after the root and the two bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.lv_effects, 4);
        sViewsWithIds.put(R.id.lv_rules, 5);
        sViewsWithIds.put(R.id.lv_remidies, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private PitraDosha mPitraDosha;

    public PitraDoshaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, two bound TextViews, and four mapped ids at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PitraDoshaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The lists are passed as effects (slot 4), remedies (slot 6) and rules (slot 5),
        // following the base constructor's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.midanor.samvat.kundali.ui.adapter.NoScrollListView) bindings[4]
            , (com.midanor.samvat.kundali.ui.adapter.NoScrollListView) bindings[6]
            , (com.midanor.samvat.kundali.ui.adapter.NoScrollListView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 23 matches the id setPitraDosha announces; any other id returns false.
        if (23 == variableId) {
            setPitraDosha((PitraDosha) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPitraDosha(@Nullable PitraDosha PitraDosha) {
        this.mPitraDosha = PitraDosha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pitraDoshaWhatIsPitriDosha = null;
        // Defaults to false, so a null model renders the same as a model reporting false.
        boolean pitraDoshaIsPitriDoshaPresent = false;
        // Read once, so both values come from the same model even if setPitraDosha runs meanwhile.
        com.midanor.samvat.kundali.data.network.models.response.PitraDosha pitraDosha = mPitraDosha;

        // Mask 0x3: either setPitraDosha (0x1) or invalidateAll (0x2) triggers recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pitraDosha != null) {
                    // read pitraDosha.what_is_pitri_dosha
                    pitraDoshaWhatIsPitriDosha = pitraDosha.getWhat_is_pitri_dosha();
                    // read pitraDosha.is_pitri_dosha_present
                    pitraDoshaIsPitriDoshaPresent = pitraDosha.is_pitri_dosha_present();
                }
        }
        // Same mask as the read step, so both views update exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, pitraDoshaWhatIsPitriDosha);
            // Receives a primitive boolean, so this view has no null case.
            com.midanor.samvat.kundali.ui.BindingAdapters.setYesNoText(this.mboundView2, pitraDoshaIsPitriDoshaPresent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pitraDosha
        flag 1 (0x2L): null
    flag mapping end*/
}
