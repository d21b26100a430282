/*
 * Exposes the manglik screen's loader view and one bindable value, the manglik result. The setter
 * is left to a subclass, and the getter returns the stored field.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for fragment_mangalika: the manglik status, percentage and report.
 */
public abstract class MangalikFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    /**
     * This field has no nullable mark, yet the getter does: it stays null until setMangalikRoot
     * stores a value.
     */
    @Bindable
    protected com.midanor.samvat.kundali.data.network.models.response.MangalikRoot mMangalikRoot;

    protected MangalikFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.LinearLayout loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
    }

    public abstract void setMangalikRoot(@Nullable com.midanor.samvat.kundali.data.network.models.response.MangalikRoot mangalikRoot);

    @Nullable
    public com.midanor.samvat.kundali.data.network.models.response.MangalikRoot getMangalikRoot() {
        return mMangalikRoot;
    }

    /**
     * Only the three-argument form exists, so callers always pass a parent (or null) and an attach
     * choice. The layout comes from R.layout.fragment_mangalika.
     */
    @NonNull
    public static MangalikFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MangalikFragmentBinding>inflateInternal(inflater, R.layout.fragment_mangalika, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
