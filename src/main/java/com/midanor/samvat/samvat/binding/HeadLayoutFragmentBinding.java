/*
 * Binding for the fragments' header layout; it exposes the title view and the year and month
 * spinners as typed fields. The constructor maps the root plus three ids.
 * FragmentShubMuhurthBindingImpl builds one of these over its header view and drives its
 * invalidateAll and executeBindings from its own pass. No values are bound, so each pass only
 * clears the flag.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * The bottom-navigation fragments' header (head_layout_fragment): title and the year and month
 * spinners. Nothing is bound.
 */
public class HeadLayoutFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sp_year, 2);
        sViewsWithIds.put(R.id.sp_month, 3);
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final Spinner spYear;
    @NonNull
    public final Spinner spMonth;

    public HeadLayoutFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three ids plus the root give the four slots requested. The null includes table means no
        // layout is nested inside.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HeadLayoutFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.spYear = (Spinner) bindings[2];
        this.spMonth = (Spinner) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The enclosing binding's invalidateAll also calls this, so both report pending
                // work until their shared pass clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
