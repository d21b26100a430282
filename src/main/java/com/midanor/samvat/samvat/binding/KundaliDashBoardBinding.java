/*
 * Abstract binding for the kundali dashboard. It holds the know-about-profile and profile-name
 * text views, the included toolbar binding and a bindable navigator. A subclass implements
 * setNavigator, and getNavigator returns what was stored.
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
 * Binding for activity_kundali, the kundali dashboard; each button calls the navigator.
 */
public abstract class KundaliDashBoardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView knowAboutProfile;
    @NonNull
    public final android.widget.TextView profileName;
    /**
     * The toolbar is an included layout, so it comes as its own KundaliHeadBinding. Its back
     * button, title and add-profile views are reached through this field, not looked up on this
     * binding.
     */
    @NonNull
    public final KundaliHeadBinding toolbar;
    @Bindable
    protected com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator mNavigator;

    protected KundaliDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.TextView knowAboutProfile, @NonNull android.widget.TextView profileName, @NonNull KundaliHeadBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.knowAboutProfile = knowAboutProfile;
        this.profileName = profileName;
        this.toolbar = toolbar;
    }

    public abstract void setNavigator(@Nullable com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator navigator);

    @Nullable
    public com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator getNavigator() {
        // Null until a navigator is stored.
        return mNavigator;
    }

}
