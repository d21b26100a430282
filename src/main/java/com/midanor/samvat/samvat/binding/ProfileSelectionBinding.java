/*
 * Declares the binding type for the profile picker screen. It holds the close button and the
 * RecyclerView that lists profiles, and has no bound variable. The protected constructor takes
 * both views from the concrete binding, and inflate builds fragment_profile_selection with the
 * default component.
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
 * Binding for fragment_profile_selection: the profile list and its close button.
 */
public abstract class ProfileSelectionBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView profileList;

    protected ProfileSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.view.View closeButton, @NonNull androidx.recyclerview.widget.RecyclerView profileList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.profileList = profileList;
    }

    @NonNull
    public static ProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no container layout params apply and the
        // caller must attach the root.
        return ViewDataBinding.<ProfileSelectionBinding>inflateInternal(inflater, R.layout.fragment_profile_selection, null, false, DataBindingUtil.getDefaultComponent());
    }

}
