/*
 * Abstract data binding for the pooja suggestion fragment layout. It holds three views, the
 * loader, the root layout and the suggestion RecyclerView, which a concrete subclass passes to the
 * constructor, along with a bindable PoojaSuggesion value whose setter that subclass supplies.
 * Both inflate methods end in ViewDataBinding.inflateInternal with the fragment_pooja_suggestion
 * layout.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.PoojaSuggesion;
import com.samvat.marathicalander.R;

/**
 * Binding for fragment_pooja_suggestion, exposing the loader, the root layout and the RecyclerView
 * that holds the suggestion list.
 */
public abstract class FragmentPoojaSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView suggestionList;
    @Bindable
    protected PoojaSuggesion mPoojaSuggestion;

    /**
     * The local field count goes unchanged to ViewDataBinding, and the three views are stored as
     * given.
     */
    protected FragmentPoojaSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull LinearLayout rootLayout, @NonNull RecyclerView suggestionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.rootLayout = rootLayout;
        this.suggestionList = suggestionList;
    }

    public abstract void setPoojaSuggestion(@Nullable PoojaSuggesion poojaSuggestion);

    @NonNull
    public static FragmentPoojaSuggestionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need no component of
        // their own.
        return FragmentPoojaSuggestionBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPoojaSuggestionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding made for it, typed as this class.
        return ViewDataBinding.<FragmentPoojaSuggestionBinding>inflateInternal(inflater, R.layout.fragment_pooja_suggestion, root, attachToRoot, bindingComponent);
    }

}
