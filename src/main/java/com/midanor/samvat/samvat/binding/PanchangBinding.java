/*
 * Holds references to a panchang display: an image, three row layouts, and eleven TextViews for
 * tithi, nakshatra, yoga, karana, vara, sunrise, sunset, moonrise, moonset, month and paksha. A
 * subclass supplies the views through the constructor and implements setPanchang and
 * setClickHandler. Only the click handler is held as a field at this level.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.panchang.PanchangBeen;

public abstract class PanchangBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rowLayout1;
    @NonNull
    public final LinearLayout rowLayout2;
    @NonNull
    public final LinearLayout rowLayout3;
    @NonNull
    public final TextView textKarana;
    @NonNull
    public final TextView textMonth;
    @NonNull
    public final TextView textMoonrise;
    @NonNull
    public final TextView textMoonset;
    @NonNull
    public final TextView textNakshatra;
    @NonNull
    public final TextView textPaksha;
    @NonNull
    public final TextView textSunrise;
    @NonNull
    public final TextView textSunset;
    @NonNull
    public final TextView textTithi;
    @NonNull
    public final TextView textVara;
    @NonNull
    public final TextView textYoga;
    @Bindable
    protected ViewClickListener mClickHandler;

    /**
     * Callers must pass views in exactly this order, which differs from the field declarations.
     * For example, rowLayout4 sits between rowLayout2 and rowLayout3, and textTithi is the first
     * text.
     */
    protected PanchangBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imageView, @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2, @NonNull LinearLayout rowLayout4, @NonNull LinearLayout rowLayout3, @NonNull TextView textTithi, @NonNull TextView textNakshatra, @NonNull TextView textYoga, @NonNull TextView textKarana, @NonNull TextView textVara, @NonNull TextView textSunrise, @NonNull TextView textSunset, @NonNull TextView textMoonrise, @NonNull TextView textMoonset, @NonNull TextView textMonth, @NonNull TextView textPaksha) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.textTithi = textTithi;
        this.textNakshatra = textNakshatra;
        this.textYoga = textYoga;
        this.textKarana = textKarana;
        this.textVara = textVara;
        this.textSunrise = textSunrise;
        this.textSunset = textSunset;
        this.textMoonrise = textMoonrise;
        this.textMoonset = textMoonset;
        this.textMonth = textMonth;
        this.textPaksha = textPaksha;
    }

    /**
     * Accepts null.
     */
    public abstract void setClickHandler(@Nullable ViewClickListener clickHandler);

    /**
     * Takes a nullable PanchangBeen model.
     */
    public abstract void setPanchang(@Nullable PanchangBeen panchang);

}
