/*
 * Declares the holiday row binding: three text views handed in by a subclass constructor and a
 * HolidaysDaysBean variable. setHoliday is abstract, so the subclass stores the bean and decides
 * when the row texts are rewritten.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

/**
 * Binding for the holiday_item layout: title, day and week of one HolidaysDaysBean.
 */
public abstract class HolidayItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvWeek;
    @Bindable
    protected HolidaysDaysBean mHoliday;

    /**
     * The views arrive already cast, so this constructor only keeps them. They are final and
     * cannot be swapped later.
     */
    protected HolidayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView tvTitle, @NonNull TextView tvDay, @NonNull TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
    }

    public abstract void setHoliday(@Nullable HolidaysDaysBean holiday);

}
