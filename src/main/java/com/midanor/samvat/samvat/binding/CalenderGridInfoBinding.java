/*
 * Fills DayDetailBinding from a calender_grid_info tree and shows one day's panchang. The public
 * constructor maps 24 slots, with the root in slot 0 and 23 views in slots 1 to 23, and passes
 * them in that order to the parent constructor. setPanchang stores a PanchangBeen and requests a
 * rebind. executeBindings then writes the first entry of its tithi, nakshatra, paksha, sunrise and
 * sunset lists into the matching text views, and a null panchang leaves those views as they were.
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
 * calender_grid_info: the concrete binding of DayDetailBinding.
 */
public class CalenderGridInfoBinding extends DayDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here is the argument position in the super call below, so reordering one entry
        // without the other hands a view to the wrong parameter or fails the cast.
        sViewsWithIds.put(R.id.iv_emoji_add, 1);
        sViewsWithIds.put(R.id.iv_emoji_delete, 2);
        sViewsWithIds.put(R.id.iv_panchang_icon, 3);
        sViewsWithIds.put(R.id.iv_festival_icon, 4);
        sViewsWithIds.put(R.id.iv_tithi_icon, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.tv_open_panchang, 8);
        sViewsWithIds.put(R.id.tv_paksha_title, 9);
        sViewsWithIds.put(R.id.tv_year, 10);
        sViewsWithIds.put(R.id.tv_day, 11);
        sViewsWithIds.put(R.id.tv_month_year, 12);
        sViewsWithIds.put(R.id.tv_chandramasa, 13);
        sViewsWithIds.put(R.id.tv_tithi, 14);
        sViewsWithIds.put(R.id.tv_nakshatra, 15);
        sViewsWithIds.put(R.id.tv_paksha, 16);
        sViewsWithIds.put(R.id.tv_sunrise, 17);
        sViewsWithIds.put(R.id.tv_sunset, 18);
        sViewsWithIds.put(R.id.lv_public_holidays, 19);
        sViewsWithIds.put(R.id.lv_optional_holidays, 20);
        sViewsWithIds.put(R.id.lv_regional_holidays, 21);
        sViewsWithIds.put(R.id.lv_bank_holidays, 22);
        sViewsWithIds.put(R.id.lv_festivals, 23);
    }

    public CalenderGridInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CalenderGridInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter types: slots 1, 2 and 6 are passed as plain
        // View, 3 to 5 as ImageView, 7 to 18 as TextView and 19 to 23 as ListView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ListView) bindings[19]
            , (android.widget.ListView) bindings[20]
            , (android.widget.ListView) bindings[21]
            , (android.widget.ListView) bindings[22]
            , (android.widget.ListView) bindings[23]
            );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setPanchang(@Nullable com.midanor.samvat.panchang.PanchangBeen Panchang) {
        this.mPanchang = Panchang;
        synchronized(this) {
            // Uses the same 0x1 bit as invalidateAll, so either path leads to a rebind that
            // rereads mPanchang.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    private static String first(java.util.List<String> values) {
        // Returns null for a null or empty list and element 0 otherwise; for the list [a, b] it
        // returns a and ignores b.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being tested, so every pass rewrites the five views from
        // the current panchang, whichever change requested it.
        com.midanor.samvat.panchang.PanchangBeen panchang = mPanchang;
        if (panchang != null) {
            // TextView.setText(null) shows empty text, so a day whose list is null or empty clears
            // that view instead of keeping the previous value.
            tvTithi.setText(first(panchang.getTithi()));
            tvNakshatra.setText(first(panchang.getNakshatra()));
            tvPaksha.setText(first(panchang.getPaksha()));
            tvSunrise.setText(first(panchang.getSunrise()));
            tvSunset.setText(first(panchang.getSunset()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
