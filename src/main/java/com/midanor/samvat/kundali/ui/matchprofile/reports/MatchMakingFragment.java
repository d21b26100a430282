/*
 * Shows the result the view model publishes on getMatchMakingDetailsLiveData for a male and a
 * female profile. FACTORY.newInstance saves the pair as fragment arguments. Inflating the view
 * fills the binding field, and onViewCreated then runs loadData. loadData shows the loader,
 * subscribes bindDetails to the LiveData and calls matchMakingDetails. On each emission,
 * bindDetails hides the loader and binds the details. The binding must exist before these run,
 * otherwise they throw.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchMakingDetails;
import com.midanor.samvat.samvat.binding.MakingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchMakingFragment extends BaseMatchFragment {

    /**
     * A shared Factory, built once when the class is initialized.
     */
    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Null until onCreateView; each access checks it and throws
     * UninitializedPropertyAccessException naming "binding" when it is unset.
     */
    private MakingBinding binding;

    // Observer callback: hides the loader and binds the loaded details.
    private static final void bindDetails(MatchMakingFragment matchMakingFragment, MatchMakingDetails matchMakingDetails) {
        Intrinsics.checkNotNullParameter(matchMakingFragment, "this$0");
        MakingBinding makingBinding = matchMakingFragment.binding;
        if (makingBinding != null) {
            LinearLayout linearLayout = makingBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            // The loader is hidden before binding, so it disappears even if the emitted details
            // are null.
            matchMakingFragment.hideProgress(linearLayout);
            MakingBinding makingBinding2 = matchMakingFragment.binding;
            if (makingBinding2 != null) {
                makingBinding2.setMatchMakingDetails(matchMakingDetails);
                ViewDataBinding viewDataBinding = matchMakingFragment.binding;
                if (viewDataBinding != null) {
                    // Makes the new details visible immediately rather than on the next frame.
                    viewDataBinding.executePendingBindings();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker parameter is not read; this constructor exists so the static block can create
         * the otherwise private Factory.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MatchMakingFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchMakingFragment fragment = new MatchMakingFragment();
            // Because they are stored as arguments, the profiles come back when the framework
            // recreates the fragment.
            fragment.setArguments(BaseMatchFragment.COMPANION.createArguments(male, female));
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the framework attaches the returned root to the container.
        MakingBinding makingBinding = MakingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(makingBinding, "inflate(inflater, container, false)");
        this.binding = makingBinding;
        if (makingBinding != null) {
            View root = makingBinding.getRoot();
            return root;
        }
        // Not reached in practice, since the inflate result was checked non-null above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loadData runs only after the view exists, since it needs the binding and
        // getViewLifecycleOwner.
        loadData();
    }

    public void loadData() {
        MatchMakingFragment matchMakingFragment = this;
        MakingBinding makingBinding = this.binding;
        if (makingBinding != null) {
            LinearLayout linearLayout = makingBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // Registered ahead of the load request and tied to the view's lifecycle.
            getViewModel().getMatchMakingDetailsLiveData().observe(getViewLifecycleOwner(), details -> bindDetails(matchMakingFragment, details));
            // A null profile stops the method here. No request is sent, and the loader stays shown
            // unless the LiveData already has a value to deliver.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    // Nothing is returned; the result reaches bindDetails through the LiveData.
                    getViewModel().matchMakingDetails(maleProfile, femaleProfile);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
