/*
 * Base binding for the banner slider layout. It keeps the slider container, its placeholder, the
 * ViewPager and the LinearLayout of indicator dots as final fields that a subclass supplies. The
 * single inflate helper builds it from layout_banner_slider with the default component.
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
 * Binding for layout_banner_slider: the pager, its placeholder and the indicator dots.
 */
public abstract class BannerSliderBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View lySlider;
    @NonNull
    public final android.view.View ivPlaceholder;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpSlider;
    @NonNull
    public final android.widget.LinearLayout lyIndicator;

    protected BannerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View lySlider, @NonNull android.view.View ivPlaceholder, @NonNull androidx.viewpager.widget.ViewPager vpSlider, @NonNull android.widget.LinearLayout lyIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lySlider = lySlider;
        this.ivPlaceholder = ivPlaceholder;
        this.vpSlider = vpSlider;
        this.lyIndicator = lyIndicator;
    }

    @NonNull
    public static BannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned root has no layout params
        // from a container until the caller adds it somewhere.
        return ViewDataBinding.<BannerSliderBinding>inflateInternal(inflater, R.layout.layout_banner_slider, null, false, DataBindingUtil.getDefaultComponent());
    }
}
