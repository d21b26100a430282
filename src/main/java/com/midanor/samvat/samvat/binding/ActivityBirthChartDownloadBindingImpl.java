/*
 * Concrete binding for the birth chart order form. It maps thirteen ids to slots in a
 * fourteen-element array, passes eleven views to the base and keeps six click views in a separate
 * array. On the bind pass after invalidateAll, each click view gets a ClickListener that carries
 * this binding and a callback number from 1 to 6. onCallbackClick forwards the clicked view to
 * whatever clickListener is current, so setClickListener only stores the value and marks nothing
 * dirty.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.samvat.generated.callback.ClickListener;
import com.samvat.marathicalander.R;

/** Binds activity_birth_chart_download: place, date, time, get-PDF, sample and exit go to the click listener. */
public class ActivityBirthChartDownloadBindingImpl extends ActivityBirthChartDownloadBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. iv_exit and
        // btn_sample get slots 12 and 13 but have no base field, so they are reached only through
        // mClickViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.male, 2);
        sViewsWithIds.put(R.id.female, 3);
        sViewsWithIds.put(R.id.rg_gender, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.spinner_chart_style, 6);
        sViewsWithIds.put(R.id.sp_language, 7);
        sViewsWithIds.put(R.id.tv_ed_birthplace, 8);
        sViewsWithIds.put(R.id.tv_ed_date, 9);
        sViewsWithIds.put(R.id.tv_ed_time, 10);
        sViewsWithIds.put(R.id.tv_getPdf, 11);
        sViewsWithIds.put(R.id.iv_exit, 12);
        sViewsWithIds.put(R.id.btn_sample, 13);
    }
    // the views whose clicks go to the listener, in the order of their callback numbers
    @NonNull
    private final View[] mClickViews;

    public ActivityBirthChartDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBirthChartDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (View) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (View) bindings[11]);
        // The order in this array sets each view's callback number, since index i gets i + 1. That
        // makes birthplace 1, get-PDF 2, time 3, exit 4, date 5 and sample 6.
        this.mClickViews = new View[] {(View) bindings[8], (View) bindings[11], (View) bindings[10], (View) bindings[12], (View) bindings[9], (View) bindings[13]};
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, which makes the first executeBindings attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that attaches click listeners. Bit 0x1, for clickListener, is
                // never set because the setter does not mark anything dirty.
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
        // No variable of this layout has a BR id: they are set through their setters only.
        return false;
    }

    @Override
    public void setClickListener(@Nullable com.midanor.samvat.ViewClickListener clickListener) {
        // The listeners read the variable on every click, so a new value needs no rebind.
        this.mClickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens after invalidateAll. A later
        // listener change therefore keeps the ClickListener objects already on the views.
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 0; i < mClickViews.length; i++) {
                // The number i + 1 follows the order of mClickViews; for example, index 3
                // (iv_exit) gets 4.
                mClickViews[i].setOnClickListener(new ClickListener(this, i + 1));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so no change is ever handled.
        return false;
    }

    // every source id forwards the click to the listener, if one is set
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        // Copied to a local so that a listener cleared between the null check and the call cannot
        // cause a null dereference.
        com.midanor.samvat.ViewClickListener listener = mClickListener;
        if (listener != null) {
            listener.onClick(callbackArg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
