/*
 * Gives the map screen its back control and two image views, handed in by a subclass that has
 * already found them. There are no variables and no inflate method.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_map_image as MapImage uses it: two map images and a back button.
 */
public abstract class MapImageBinding extends ViewDataBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final ImageView secondMapImage;

    /**
     * _localFieldCount goes to the base class as the number of observable fields it should track.
     */
    protected MapImageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull View backButton, @NonNull ImageView mapImage, @NonNull ImageView secondMapImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mapImage = mapImage;
        this.secondMapImage = secondMapImage;
    }
}
