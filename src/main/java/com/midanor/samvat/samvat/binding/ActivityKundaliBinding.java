/*
 * Binds the activity_kundali layout, with the kundali_head include wrapped as the toolbar child
 * binding. The navigator variable drives the click listeners of six option views. A setter or
 * invalidation sets a dirty flag and asks for a rebind; executeBindings then reads and clears the
 * flags, rewires the listeners when either flag is set, and always runs the toolbar's own pending
 * bindings. The toolbar keeps separate dirty state, so invalidation and the pending check both
 * reach into it.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding built by the mapper for activity_kundali.
 */
public class ActivityKundaliBinding extends KundaliDashBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root is slot 0, the id-mapped views are slots 1–8, and the kundali_head
        // include sits inside the root view (index 0) with its binding stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"kundali_head"}, new int[] {9}, new int[] {R.layout.kundali_head});
        // mapBindings puts each view found with one of these ids into the slot given here; the
        // constructor's casts rely on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.knowAboutProfile, 1);
        sViewsWithIds.put(R.id.profileName, 2);
        sViewsWithIds.put(R.id.open_about_profile, 3);
        sViewsWithIds.put(R.id.open_horoscope_dosha, 4);
        sViewsWithIds.put(R.id.open_suggestion, 5);
        sViewsWithIds.put(R.id.open_match_profile, 6);
        sViewsWithIds.put(R.id.open_profile_listing, 7);
        sViewsWithIds.put(R.id.open_add_profile, 8);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.view.View openAboutProfile;
    @NonNull
    private final android.view.View openHoroscopeDosha;
    @NonNull
    private final android.view.View openSuggestion;
    @NonNull
    private final android.view.View openMatchProfile;
    @NonNull
    private final android.view.View openProfileListing;
    @NonNull
    private final android.view.View openAddProfile;
    // variables

    public ActivityKundaliBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must match the highest slot plus one, or the include in slot 9 would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityKundaliBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] already holds the KundaliHeadBinding built for the include, which the
        // superclass stores as toolbar; slots 1 and 2 must be TextViews or the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (KundaliHeadBinding) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this as the toolbar's containing binding, so rebind requests from the toolbar
        // go through this binding.
        setContainedBinding(this.toolbar);
        this.openAboutProfile = (android.view.View) bindings[3];
        this.openHoroscopeDosha = (android.view.View) bindings[4];
        this.openSuggestion = (android.view.View) bindings[5];
        this.openMatchProfile = (android.view.View) bindings[6];
        this.openProfileListing = (android.view.View) bindings[7];
        this.openAddProfile = (android.view.View) bindings[8];
        setRootTag(root);
        // Schedules the first bind with the 0x2 flag, so the listeners are set (to null) even if
        // setNavigator is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; it lies inside the 0x3 mask, so the next bind
                // reattaches all six listeners.
                mDirtyFlags = 0x2L;
        }
        // The included binding has its own dirty flags, so it needs its own invalidation to be
        // rebound.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, since executeBindings runs it too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here, so this always returns false; the navigator is set only
        // through setNavigator.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setNavigator(@Nullable com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator navigator) {
        this.mNavigator = navigator;
        // The flag is set under the same lock that executeBindings uses to read and clear it, so a
        // set made during a bind is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together; anything flagged after this point causes a
            // further rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a new navigator (0x1) or a full invalidation (0x2); for example,
        // setNavigator(null) sets 0x1 and the next bind removes all six listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // The lambdas capture this local, so they keep calling the navigator held at bind time
            // until the next rebind.
            final com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator navigator = mNavigator;
            this.openAboutProfile.setOnClickListener(navigator == null ? null : v -> navigator.openAboutProfile());
            this.openHoroscopeDosha.setOnClickListener(navigator == null ? null : v -> navigator.openHoroscopeDosha());
            this.openSuggestion.setOnClickListener(navigator == null ? null : v -> navigator.openSuggestion());
            this.openMatchProfile.setOnClickListener(navigator == null ? null : v -> navigator.openMatchProfile());
            this.openProfileListing.setOnClickListener(navigator == null ? null : v -> navigator.openProfileListing());
            this.openAddProfile.setOnClickListener(navigator == null ? null : v -> navigator.openAddProfile());
        }
        // Runs after the own listeners on every bind, whatever the flags were.
        executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigator
        flag 1 (0x2L): null
    flag mapping end*/
}
