/*
 * Declares the binding type for a profile row. It keeps a Profile variable, exposes it through a
 * getter, and leaves the setter abstract so the concrete binding can mark it dirty and rebind.
 * inflate builds the row from profile_search_item with the default binding component.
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
 * Binding for profile_search_item, one profile row: name, birth date, time and place.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {

    @Bindable
    protected com.midanor.samvat.kundali.data.local.models.Profile mProfile;

    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProfile(@Nullable com.midanor.samvat.kundali.data.local.models.Profile profile);

    @Nullable
    public com.midanor.samvat.kundali.data.local.models.Profile getProfile() {
        return mProfile;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that inflateInternal creates for profile_search_item, typed as this
        // base class.
        return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_search_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
