/*
 * Shows the result of the view model's matchMangalikDetails call for a male and a female profile,
 * together with the two profiles themselves. FACTORY.newInstance stores the pair as arguments, and
 * onCreateView fills the binding field. onViewCreated then calls loadData, which shows the loader,
 * subscribes bindDetails to getMatchMangalikDetailsLiveData and sends the request. bindDetails
 * sets three layout variables, the details and both profiles, before applying them. The binding
 * must be set before loadData or bindDetails run.
 */
package com.midanor.samvat.kundali.ui.matchprofile.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.response.MatchMangalikDetails;
import com.midanor.samvat.samvat.binding.MangalikBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MatchMangalikFragment extends BaseMatchFragment {

    /**
     * A shared Factory instance, created once by the static block below.
     */
    public static final Factory FACTORY;

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    /**
     * Set once per view in onCreateView; reading it while null throws
     * UninitializedPropertyAccessException with the name "binding".
     */
    private MangalikBinding binding;

    // Observer callback: hides the loader and binds the details together with both profiles.
    private static final void bindDetails(MatchMangalikFragment matchMangalikFragment, MatchMangalikDetails matchMangalikDetails) {
        Intrinsics.checkNotNullParameter(matchMangalikFragment, "this$0");
        MangalikBinding mangalikBinding = matchMangalikFragment.binding;
        if (mangalikBinding != null) {
            LinearLayout linearLayout = mangalikBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            matchMangalikFragment.hideProgress(linearLayout);
            MangalikBinding mangalikBinding2 = matchMangalikFragment.binding;
            if (mangalikBinding2 != null) {
                // The details are set without a null check, so a null emission is bound as is
                // after the loader is hidden.
                mangalikBinding2.setMatchMangalikDetails(matchMangalikDetails);
                MangalikBinding mangalikBinding3 = matchMangalikFragment.binding;
                if (mangalikBinding3 != null) {
                    // The profiles come from the base class getters at emission time and may be
                    // null; the layout receives them as they are.
                    mangalikBinding3.setFemaleProfile(matchMangalikFragment.getFemaleProfile());
                    MangalikBinding mangalikBinding4 = matchMangalikFragment.binding;
                    if (mangalikBinding4 != null) {
                        mangalikBinding4.setMaleProfile(matchMangalikFragment.getMaleProfile());
                        ViewDataBinding viewDataBinding = matchMangalikFragment.binding;
                        if (viewDataBinding != null) {
                            // Applied once, after all three variables are set, so the layout is
                            // evaluated with the details and both profiles together.
                            viewDataBinding.executePendingBindings();
                        } else {
                            // The helper always throws, so throw null is never reached.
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

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both profiles must be non-null, or checkNotNullParameter throws before a fragment
         * exists.
         */
        public final MatchMangalikFragment newInstance(Profile male, Profile female) {
            Intrinsics.checkNotNullParameter(male, "male");
            Intrinsics.checkNotNullParameter(female, "female");
            MatchMangalikFragment fragment = new MatchMangalikFragment();
            // As arguments, the profiles are restored with the fragment when it is recreated.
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
        // attachToParent is false; the framework adds the returned root to the container.
        MangalikBinding mangalikBinding = MangalikBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(mangalikBinding, "inflate(inflater, container, false)");
        this.binding = mangalikBinding;
        if (mangalikBinding != null) {
            View root = mangalikBinding.getRoot();
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Loading needs the binding and the view lifecycle owner, and both are available only from
        // this point.
        loadData();
    }

    public void loadData() {
        MatchMangalikFragment matchMangalikFragment = this;
        MangalikBinding mangalikBinding = this.binding;
        if (mangalikBinding != null) {
            LinearLayout linearLayout = mangalikBinding.loader;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.loader");
            showProgress(linearLayout);
            // The observer is attached before the request and follows the fragment view's lifecycle.
            getViewModel().getMatchMangalikDetailsLiveData().observe(getViewLifecycleOwner(), details -> bindDetails(matchMangalikFragment, details));
            // If either profile is missing, no request is made and the loader stays shown;
            // bindDetails then runs only if the LiveData already holds a value.
            Profile maleProfile = getMaleProfile();
            if (maleProfile != null) {
                Profile femaleProfile = getFemaleProfile();
                if (femaleProfile != null) {
                    // The request reports back only through the observer above.
                    getViewModel().matchMangalikDetails(maleProfile, femaleProfile);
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
