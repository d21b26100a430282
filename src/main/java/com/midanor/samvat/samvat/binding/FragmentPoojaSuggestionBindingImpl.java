/*
 * Concrete binding for the pooja suggestion screen. It pulls the loader, root layout and
 * suggestion list out of the inflated tree for the FragmentPoojaSuggestionBinding base, and keeps
 * the summary text view to itself. setPoojaSuggestion sets bit 0x1 and invalidateAll sets bit 0x2;
 * executeBindings rewrites the summary when either bit is pending. The list's contents are not
 * bound here.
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
 * Binding built by the mapper for fragment_pooja_suggestion.
 */
public class FragmentPoojaSuggestionBindingImpl extends FragmentPoojaSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.suggestionList, 3);
        // tv_summary takes slot 4, so mapBindings needs five slots with the root at 0.
        sViewsWithIds.put(R.id.tv_summary, 4);
    }
    // views
    @NonNull
    private final View mboundView0;
    /**
     * Private, so only executeBindings writes it, from the suggestion's summary.
     */
    @NonNull
    private final android.widget.TextView tvSummary;
    // variables

    public FragmentPoojaSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPoojaSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSummary = (android.widget.TextView) bindings[4];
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
     * Rejects every id, so a generic setVariable call is ignored and the suggestion must come
     * through setPoojaSuggestion.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setPoojaSuggestion(@Nullable com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion poojaSuggestion) {
        this.mPoojaSuggestion = poojaSuggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a bit set after this point starts
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: after setPoojaSuggestion (0x1) or invalidateAll (0x2) the summary
        // is rewritten; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Read once into a local so the null check and getSummary see the same object; a null
            // suggestion clears the text.
            final com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion suggestion = mPoojaSuggestion;
            this.tvSummary.setText(suggestion == null ? null : suggestion.getSummary());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poojaSuggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
