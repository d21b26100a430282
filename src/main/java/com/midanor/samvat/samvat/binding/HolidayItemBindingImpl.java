/*
 * Shows one holiday in a row layout. setHoliday stores a HolidaysDaysBean, marks flag 0x1 and
 * schedules a rebind. executeBindings then copies the bean's day, week and title into three
 * TextViews. No ids are mapped, so all four slots are bound views, and the same TextView objects
 * serve both as base-class fields and as mboundView1 to mboundView3.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

public class HolidayItemBindingImpl extends HolidayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views are needed, since every slot holds a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private HolidaysDaysBean mHoliday;

    public HolidayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolidayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (title) is passed first, then slot 1 (day) and slot 2 (week), in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // 39 is the id setHoliday passes to notifyPropertyChanged; any other id returns false.
        if (39 == variableId) {
            setHoliday((HolidaysDaysBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHoliday(@Nullable HolidaysDaysBean Holiday) {
        this.mHoliday = Holiday;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a single pass uses one bean even if setHoliday runs
        // meanwhile.
        com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean holiday = mHoliday;
        java.lang.String holidayWeek = null;
        java.lang.String holidayTitle = null;
        java.lang.String holidayDay = null;

        // Mask 0x3 covers both the holiday flag and the invalidateAll flag, so either one
        // recomputes the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three strings stay null, and the views receive null text.
                if (holiday != null) {
                    // read holiday.week
                    holidayWeek = holiday.getWeek();
                    // read holiday.title
                    holidayTitle = holiday.getTitle();
                    // read holiday.day
                    holidayDay = holiday.getDay();
                }
        }
        // Same mask as above, so the texts are set exactly when they were recomputed. Example:
        // after setHoliday only 0x1 is set, 0x1 & 0x3 = 0x1, and all three TextViews update.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, holidayTitle);
            TextViewBindingAdapter.setText(this.mboundView1, holidayDay);
            TextViewBindingAdapter.setText(this.mboundView2, holidayWeek);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holiday
        flag 1 (0x2L): null
    flag mapping end*/
}
