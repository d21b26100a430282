/*
 * Declares the typed views of the fragment_horoscope layout and the @Bindable click listener of
 * its share button. setClickListener is left to a concrete subclass. The class has no inflate or
 * bind method of its own, so it can only be built through the protected constructor.
 */
package com.midanor.samvat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_horoscope layout as HoroscopeFragment names its views, with the click
 * handler of the share button.
 */
public abstract class HoroscopeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView healthText;
    @NonNull
    public final Spinner horoTypeSpinner;
    @NonNull
    public final LinearLayout horoscopeLayout;
    @NonNull
    public final View loadingView;
    @NonNull
    public final TextView loveLifeText;
    @NonNull
    public final TextView luckyColourText;
    @NonNull
    public final TextView luckyNumberText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView monetaryGainsText;
    @NonNull
    public final Spinner rashiSpinner;
    @Bindable
    protected ViewClickListener mClickListener;

    /**
     * Parameter order differs from field order: horoscopeLayout and loadingView come first, then
     * both spinners, then the seven text views. Because the two spinners share a type, and so do
     * the seven text views, a swapped argument still compiles but fills the wrong field.
     */
    protected HoroscopeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout horoscopeLayout, View loadingView, Spinner horoTypeSpinner, Spinner rashiSpinner, TextView healthText, TextView loveLifeText, TextView luckyColourText, TextView luckyNumberText, TextView monetaryGainsText, TextView messageText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.healthText = healthText;
        this.horoTypeSpinner = horoTypeSpinner;
        this.horoscopeLayout = horoscopeLayout;
        this.loadingView = loadingView;
        this.loveLifeText = loveLifeText;
        this.luckyColourText = luckyColourText;
        this.luckyNumberText = luckyNumberText;
        this.messageText = messageText;
        this.monetaryGainsText = monetaryGainsText;
        this.rashiSpinner = rashiSpinner;
    }

    public abstract void setClickListener(@Nullable ViewClickListener clickListener);

}
