/*
 * Binding for the home calendar head: a GridView for the month plus two included layouts, each
 * wrapped in its own binding over the view mapped for it. This binding has no variables. Unlike
 * the shub muhurth binding, its invalidateAll, hasPendingBindings and executeBindings touch only
 * its own flag. The month head and panchang card bindings are therefore not refreshed or checked
 * from here.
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
 * home_frag_head_layout: the month grid with its head and the selected day's panchang card (both included).
 */
public class HomeFragHeadLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids plus the root make four slots. The includes table is null, so the two included
        // roots are mapped as plain tagged views and wrapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_calendar, 1);
        sViewsWithIds.put(R.id.layout_month, 2);
        sViewsWithIds.put(R.id.layout_panchang, 3);
    }
    @NonNull
    public final android.widget.GridView rvCalendar;
    @NonNull
    public final CalendarHeadLayoutBinding layoutMonth;
    @NonNull
    public final SelectedDayPanchangLayoutBinding layoutPanchang;

    public HomeFragHeadLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeFragHeadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvCalendar = (android.widget.GridView) bindings[1];
        // Each included binding is created over the view from its slot and keeps its own dirty
        // state.
        this.layoutMonth = new CalendarHeadLayoutBinding(bindingComponent, (View) bindings[2]);
        this.layoutPanchang = new SelectedDayPanchangLayoutBinding(bindingComponent, (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's flag, so a pending pass in layoutMonth or layoutPanchang
            // does not show here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
