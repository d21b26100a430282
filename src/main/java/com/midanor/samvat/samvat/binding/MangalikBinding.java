/*
 * Holds the views of the match manglik layout and three bindable values: the match result and the
 * male and female profiles. The setters are abstract, so a subclass decides how each value reaches
 * tvMale, tvFemale and tvReport. Callers get an instance only through inflate.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_match_mangalik: each person's manglik status and the conclusion. */
public abstract class MangalikBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvReport;
    /**
     * These fields are all null until a setter runs, so the bindings have to cope with a missing
     * result or a missing profile.
     */
    @Bindable
    @Nullable
    protected MatchMangalikDetails mMatchMangalikDetails;
    @Bindable
    @Nullable
    protected Profile mMaleProfile;
    @Bindable
    @Nullable
    protected Profile mFemaleProfile;

    /**
     * Receives views that were already found in the inflated tree. _localFieldCount tells the base
     * class how many observable fields it watches.
     */
    protected MangalikBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout loader, @NonNull TextView tvMale, @NonNull TextView tvFemale, @NonNull TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
        this.tvReport = tvReport;
    }

    public abstract void setMatchMangalikDetails(@Nullable MatchMangalikDetails matchMangalikDetails);

    public abstract void setMaleProfile(@Nullable Profile maleProfile);

    public abstract void setFemaleProfile(@Nullable Profile femaleProfile);

    /**
     * Inflates fragment_match_mangalik under root and attaches it only when attachToRoot is true.
     * It uses the default DataBindingComponent, which is null unless the app has set one.
     */
    @NonNull
    public static MangalikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MangalikBinding>inflateInternal(inflater, R.layout.fragment_match_mangalik, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, no parent layout params apply, and the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static MangalikBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
