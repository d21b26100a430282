/*
 * Holds the views of the activity_astro layout: the toolbar's three views grouped in a nested
 * holder, the ask button and the scroll view. The static inflate methods build the concrete
 * binding through the data binding library with its default component. The generated subclass
 * fills these final fields in its constructor.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/** Binding for activity_astro: the toolbar, the ask button and the scroll view. */
public abstract class ActivityAstroBinding extends ViewDataBinding {

    @NonNull
    public final AstroToolbar toolbar;
    @NonNull
    public final View btnAsk;
    @NonNull
    public final View nsv;

    /**
     * Subclasses pass the views they found by id, and because the fields are final those views
     * stay fixed for the life of the binding.
     */
    protected ActivityAstroBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AstroToolbar toolbar, @NonNull View btnAsk, @NonNull View nsv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.btnAsk = btnAsk;
        this.nsv = nsv;
    }

    /** The toolbar's own views: back, title and the action icon. */
    public static final class AstroToolbar {
        @NonNull
        public final View ivBack;
        @NonNull
        public final android.widget.TextView tvTitle;
        @NonNull
        public final View ivAction;

        public AstroToolbar(@NonNull View ivBack, @NonNull android.widget.TextView tvTitle, @NonNull View ivAction) {
            this.ivBack = ivBack;
            this.tvTitle = tvTitle;
            this.ivAction = ivAction;
        }
    }

    @NonNull
    public static ActivityAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.activity_astro selects the layout. With attachToRoot false, the inflated root
        // is not added to root, which then only supplies layout parameters.
        return ViewDataBinding.<ActivityAstroBinding>inflateInternal(inflater, R.layout.activity_astro, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAstroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a container itself.
        return inflate(inflater, null, false);
    }
}
