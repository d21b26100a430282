/*
 * Declares the views of the horoscope screen and a bindable click listener. The views are the
 * prediction panel, the progress bar, the horoscope-type and rashi spinners, and the health, love
 * life, lucky colour, lucky number, money, no-data and prediction text views. The class is
 * abstract: a subclass passes in the views already found and implements setViewClick.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;

/**
 * Binding for the activity_horoscope layout: the two spinners, the prediction texts and the
 * loading and no-data views, with the click handler of the close and share buttons.
 */
public abstract class HoroscopeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llPrediction;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Spinner spHoroType;
    @NonNull
    public final Spinner spRashi;
    @NonNull
    public final TextView tvHealth;
    @NonNull
    public final TextView tvLoveLife;
    @NonNull
    public final TextView tvLuckyColour;
    @NonNull
    public final TextView tvLuckyNumber;
    @NonNull
    public final TextView tvMonetaryGains;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPrediction;
    /**
     * Protected so the subclass's setViewClick can store it. No getter is declared here, so
     * outside code can set the listener but not read it back.
     */
    @Bindable
    protected ViewClickListener mViewClick;

    protected HoroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPrediction, ProgressBar progressBar, Spinner spHoroType, Spinner spRashi, TextView tvHealth, TextView tvLoveLife, TextView tvLuckyColour, TextView tvLuckyNumber, TextView tvMonetaryGains, TextView tvNoData, TextView tvPrediction) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // The views come in already found and are kept as final references.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPrediction = llPrediction;
        this.progressBar = progressBar;
        this.spHoroType = spHoroType;
        this.spRashi = spRashi;
        this.tvHealth = tvHealth;
        this.tvLoveLife = tvLoveLife;
        this.tvLuckyColour = tvLuckyColour;
        this.tvLuckyNumber = tvLuckyNumber;
        this.tvMonetaryGains = tvMonetaryGains;
        this.tvNoData = tvNoData;
        this.tvPrediction = tvPrediction;
    }

    /**
     * Takes null as well as a listener.
     */
    public abstract void setViewClick(@Nullable ViewClickListener viewClick);

}
