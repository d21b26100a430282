/*
 * Abstract data binding for the calender_grid_info layout, the day detail dialog. It exposes emoji
 * add and delete controls, three icons, two close controls, and text views for the date and
 * panchang values (chandramasa, tithi, nakshatra, paksha, sunrise, sunset). It also exposes five
 * list views for the holiday categories and festivals. A PanchangBeen value is held for a concrete
 * subclass to bind through setPanchang. inflate builds the view with no parent, so the dialog that
 * shows it supplies the window.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for calender_grid_info, the day detail dialog: the day, its panchang (variable panchang), festival and holiday lists, emoji add/remove.
 */
public abstract class DayDetailBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only generic View calls such as setOnClickListener work without a
     * cast.
     */
    @NonNull
    public final android.view.View ivEmojiAdd;
    @NonNull
    public final android.view.View ivEmojiDelete;
    @NonNull
    public final android.widget.ImageView ivPanchangIcon;
    @NonNull
    public final android.widget.ImageView ivFestivalIcon;
    @NonNull
    public final android.widget.ImageView ivTithiIcon;
    /**
     * ivClose and btnClose are separate views, so each needs its own listener if both are meant to
     * dismiss the dialog.
     */
    @NonNull
    public final android.view.View ivClose;
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final android.widget.TextView tvOpenPanchang;
    @NonNull
    public final android.widget.TextView tvPakshaTitle;
    @NonNull
    public final android.widget.TextView tvYear;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvMonthYear;
    @NonNull
    public final android.widget.TextView tvChandramasa;
    @NonNull
    public final android.widget.TextView tvTithi;
    @NonNull
    public final android.widget.TextView tvNakshatra;
    @NonNull
    public final android.widget.TextView tvPaksha;
    @NonNull
    public final android.widget.TextView tvSunrise;
    @NonNull
    public final android.widget.TextView tvSunset;
    /**
     * Each of the five lists is its own ListView, so each needs its own adapter before it shows
     * any rows.
     */
    @NonNull
    public final android.widget.ListView lvPublicHolidays;
    @NonNull
    public final android.widget.ListView lvOptionalHolidays;
    @NonNull
    public final android.widget.ListView lvRegionalHolidays;
    @NonNull
    public final android.widget.ListView lvBankHolidays;
    @NonNull
    public final android.widget.ListView lvFestivals;

    /**
     * Receives every view already resolved by the concrete subclass, plus the base class
     * bookkeeping arguments. Parameter order must match the subclass call exactly, because many
     * parameters share a type and a swap would still compile while putting text in the wrong view.
     */
    protected DayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View ivEmojiAdd, @NonNull android.view.View ivEmojiDelete, @NonNull android.widget.ImageView ivPanchangIcon, @NonNull android.widget.ImageView ivFestivalIcon, @NonNull android.widget.ImageView ivTithiIcon, @NonNull android.view.View ivClose, @NonNull android.widget.TextView btnClose, @NonNull android.widget.TextView tvOpenPanchang, @NonNull android.widget.TextView tvPakshaTitle, @NonNull android.widget.TextView tvYear, @NonNull android.widget.TextView tvDay, @NonNull android.widget.TextView tvMonthYear, @NonNull android.widget.TextView tvChandramasa, @NonNull android.widget.TextView tvTithi, @NonNull android.widget.TextView tvNakshatra, @NonNull android.widget.TextView tvPaksha, @NonNull android.widget.TextView tvSunrise, @NonNull android.widget.TextView tvSunset, @NonNull android.widget.ListView lvPublicHolidays, @NonNull android.widget.ListView lvOptionalHolidays, @NonNull android.widget.ListView lvRegionalHolidays, @NonNull android.widget.ListView lvBankHolidays, @NonNull android.widget.ListView lvFestivals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmojiAdd = ivEmojiAdd;
        this.ivEmojiDelete = ivEmojiDelete;
        this.ivPanchangIcon = ivPanchangIcon;
        this.ivFestivalIcon = ivFestivalIcon;
        this.ivTithiIcon = ivTithiIcon;
        this.ivClose = ivClose;
        this.btnClose = btnClose;
        this.tvOpenPanchang = tvOpenPanchang;
        this.tvPakshaTitle = tvPakshaTitle;
        this.tvYear = tvYear;
        this.tvDay = tvDay;
        this.tvMonthYear = tvMonthYear;
        this.tvChandramasa = tvChandramasa;
        this.tvTithi = tvTithi;
        this.tvNakshatra = tvNakshatra;
        this.tvPaksha = tvPaksha;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.lvPublicHolidays = lvPublicHolidays;
        this.lvOptionalHolidays = lvOptionalHolidays;
        this.lvRegionalHolidays = lvRegionalHolidays;
        this.lvBankHolidays = lvBankHolidays;
        this.lvFestivals = lvFestivals;
    }

    /**
     * Holds the value a concrete setPanchang stores. It is nullable, so code reading it must
     * handle a day with no panchang.
     */
    @Nullable
    protected com.midanor.samvat.panchang.PanchangBeen mPanchang;

    public abstract void setPanchang(@Nullable com.midanor.samvat.panchang.PanchangBeen panchang);

    /**
     * The layout id is fixed and the root is not attached, so the caller, such as a dialog, must
     * set the returned root as its content view.
     */
    @NonNull
    public static DayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DayDetailBinding>inflateInternal(inflater, R.layout.calender_grid_info, null, false, DataBindingUtil.getDefaultComponent());
    }
}
