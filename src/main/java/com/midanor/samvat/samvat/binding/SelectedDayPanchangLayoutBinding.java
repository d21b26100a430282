/*
 * Looks up the fourteen views of the selected day's panchang card in one pass and exposes them as
 * public final fields, so callers fill them directly. No view is bound through expressions. The
 * static id map gives each view a slot, and mapBindings fills an array of fifteen with the root at
 * slot 0. The private constructor casts each slot to its field. Construction then tags the root
 * and schedules one pass, which only clears the dirty bit.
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
 * selected_day_panchang_layout: the selected day's panchang card, no variables.
 */
public class SelectedDayPanchangLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 14 in order, and each must match the index read in the
        // private constructor. A new view would take slot 15 and raise the count passed to
        // mapBindings to 16.
        sViewsWithIds.put(R.id.card_panchang, 1);
        sViewsWithIds.put(R.id.ly_panchang, 2);
        sViewsWithIds.put(R.id.iv_panchang_icon, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.tv_year, 6);
        sViewsWithIds.put(R.id.tv_sunrise, 7);
        sViewsWithIds.put(R.id.tv_sunset, 8);
        sViewsWithIds.put(R.id.tv_moonrise, 9);
        sViewsWithIds.put(R.id.tv_moonset, 10);
        sViewsWithIds.put(R.id.tv_chandramasa, 11);
        sViewsWithIds.put(R.id.tv_tithi, 12);
        sViewsWithIds.put(R.id.tv_paksha, 13);
        sViewsWithIds.put(R.id.tv_shaka_samvat, 14);
    }
    @NonNull
    public final android.view.View cardPanchang;
    @NonNull
    public final android.view.View lyPanchang;
    @NonNull
    public final android.widget.ImageView ivPanchangIcon;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvYear;
    @NonNull
    public final android.widget.TextView tvSunrise;
    @NonNull
    public final android.widget.TextView tvSunset;
    @NonNull
    public final android.widget.TextView tvMoonrise;
    @NonNull
    public final android.widget.TextView tvMoonset;
    @NonNull
    public final android.widget.TextView tvChandramasa;
    @NonNull
    public final android.widget.TextView tvTithi;
    @NonNull
    public final android.widget.TextView tvPaksha;
    @NonNull
    public final android.widget.TextView tvShakaSamvat;

    public SelectedDayPanchangLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen mapped ids. A smaller count would leave the array too
        // short for the reads in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SelectedDayPanchangLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the field types: slots 1 and 2 stay plain View, slot 3 is an ImageView, and
        // slots 4 to 14 are TextViews. A view of another type in the layout makes its cast throw
        // ClassCastException.
        this.cardPanchang = (android.view.View) bindings[1];
        this.lyPanchang = (android.view.View) bindings[2];
        this.ivPanchangIcon = (android.widget.ImageView) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvMonth = (android.widget.TextView) bindings[5];
        this.tvYear = (android.widget.TextView) bindings[6];
        this.tvSunrise = (android.widget.TextView) bindings[7];
        this.tvSunset = (android.widget.TextView) bindings[8];
        this.tvMoonrise = (android.widget.TextView) bindings[9];
        this.tvMoonset = (android.widget.TextView) bindings[10];
        this.tvChandramasa = (android.widget.TextView) bindings[11];
        this.tvTithi = (android.widget.TextView) bindings[12];
        this.tvPaksha = (android.widget.TextView) bindings[13];
        this.tvShakaSamvat = (android.widget.TextView) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Scheduling the first pass here makes hasPendingBindings true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since there are no variables to track.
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
        // Returns false for every id, since this layout has no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; the text views keep whatever callers wrote into
        // them.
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
