/*
 * Binds a RudhrakshaSuggestion onto the rudraksha screen. Its name, recommendation and detail go
 * into three private text views, while the loader is handed to the RudhrakshaSuggestionBinding
 * base. setRudhrakshaSuggestion stores the object in the inherited field and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings rewrites all three texts when either bit is
 * pending. The constructor's invalidate makes the first pass write null to each text.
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
 * Binding built by the mapper for fragment_rudraksha_suggestion.
 */
public class FragmentRudrakshaSuggestionBinding extends RudhrakshaSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_recommend, 3);
        // Slots 2 to 4 hold the three text views; with the root at 0 that makes the five slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_detail, 4);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvRecommend;
    @NonNull
    private final android.widget.TextView tvDetail;
    // variables

    public FragmentRudrakshaSuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRudrakshaSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the loader is passed up; the text views stay private, so outside this class only
        // executeBindings changes them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvRecommend = (android.widget.TextView) bindings[3];
        this.tvDetail = (android.widget.TextView) bindings[4];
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

    /**
     * Rejects every id, so the suggestion must come through setRudhrakshaSuggestion.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setRudhrakshaSuggestion(@Nullable com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion rudhrakshaSuggestion) {
        this.mRudhrakshaSuggestion = rudhrakshaSuggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under one lock, so a setter call during the view writes
            // below leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rewrites all three texts; a pass with no bit set leaves the views alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // One local read keeps all three getters on the same object; a null suggestion clears
            // each text.
            final com.midanor.samvat.kundali.data.network.models.response.RudhrakshaSuggestion suggestion = mRudhrakshaSuggestion;
            this.tvName.setText(suggestion == null ? null : suggestion.getName());
            this.tvRecommend.setText(suggestion == null ? null : suggestion.getRecommend());
            this.tvDetail.setText(suggestion == null ? null : suggestion.getDetail());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rudhrakshaSuggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
