/*
 * Concrete binding for activity_horoscope. It maps thirteen ids, passes eleven of the views to the
 * HoroscopeBinding base and keeps the close and send views for itself. setViewClick stores
 * viewClick, marks bit 0x1 and schedules a bind. executeBindings then gives both kept views one
 * click listener that calls viewClick.onClick, or clears their listeners when viewClick is null.
 * Because invalidateAll sets bit 0x2, the first pass after construction applies the listeners too.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;
import com.samvat.marathicalander.R;

/**
 * activity_horoscope: the close and share buttons call the viewClick handler.
 */
public class ActivityHoroscopeBinding extends HoroscopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root. Slots 1 and 2 hold the close and
        // send views, which this class keeps in its own fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_send, 2);
        sViewsWithIds.put(R.id.ll_prediction, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.sp_horoType, 5);
        sViewsWithIds.put(R.id.sp_rashi, 6);
        sViewsWithIds.put(R.id.tv_health, 7);
        sViewsWithIds.put(R.id.tv_love_life, 8);
        sViewsWithIds.put(R.id.tv_lucky_colour, 9);
        sViewsWithIds.put(R.id.tv_lucky_number, 10);
        sViewsWithIds.put(R.id.tv_monetary_gains, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
        sViewsWithIds.put(R.id.tv_prediction, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept in this class so that executeBindings can set its click listener.
     */
    @NonNull
    private final View ivClose;
    @NonNull
    private final View ivSend;

    public ActivityHoroscopeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHoroscopeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 13 go to the base in id order, from ll_prediction to tv_prediction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (View) bindings[1];
        this.ivSend = (View) bindings[2];
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, which applies the current viewClick to both
        // views.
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
        // No BR id is assigned to viewClick; callers use setViewClick.
        return false;
    }

    @Override
    public void setViewClick(@Nullable ViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // Bit 0x1 marks the new viewClick so that executeBindings reapplies the listener;
            // without it, the views would keep the previous handler.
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
        // Read once after the flags are cleared, so both views get the same value. A setViewClick
        // call made meanwhile sets 0x1 again and schedules another pass.
        ViewClickListener viewClick = mViewClick;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewClick gives a null listener, which removes any handler from both views.
            // Otherwise the method reference calls viewClick.onClick with the clicked view.
            View.OnClickListener listener = viewClick == null ? null : viewClick::onClick;
            this.ivClose.setOnClickListener(listener);
            this.ivSend.setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is handled here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
