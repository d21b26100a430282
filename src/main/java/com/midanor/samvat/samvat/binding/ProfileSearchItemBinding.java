/*
 * Fills a profile row from one Profile. The name and place go straight into their text views,
 * while BindingAdapters formats the date and time. setProfile stores the profile, raises flag 0
 * and schedules a rebind, and invalidateAll raises flag 1. executeBindings takes and clears both
 * flags under the lock and, if either was set, writes all four views.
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
 * Binding built by the mapper for profile_search_item.
 */
public class ProfileSearchItemBinding extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor. With the root they
        // make 5, the count passed to mapBindings.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_place, 4);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvDate;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvPlace;
    // variables

    public ProfileSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvPlace = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Flags start as all ones and invalidateAll narrows them to 0x2. The first pass still
        // writes every view with whatever profile is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id, so a caller setting variables by BR id cannot supply the
        // profile. setProfile is the only way in.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.midanor.samvat.kundali.data.local.models.Profile profile) {
        // The field is written before the flag is raised under the lock, so a pass that sees the
        // flag also sees this profile.
        this.mProfile = profile;
        synchronized(this) {
            // OR keeps a pending full-refresh flag, so setting a profile before the first pass
            // does not drop flag 1.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both flags, so a new profile (0x1) or a full refresh (0x2) redraws all
        // four views. With neither flag set, the pass does nothing. For example, after setProfile
        // alone the flags are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            final com.midanor.samvat.kundali.data.local.models.Profile profile = mProfile;
            // A null profile clears the name instead of throwing.
            this.tvName.setText(profile == null ? null : profile.getName());
            // The adapters receive the profile as is, null included, and set the text themselves.
            com.midanor.samvat.kundali.ui.BindingAdapters.setDate(this.tvDate, profile);
            com.midanor.samvat.kundali.ui.BindingAdapters.setTime(this.tvTime, profile);
            // Sets null when either the profile or its geoname is missing, so a profile without a
            // place leaves this view empty.
            this.tvPlace.setText(profile == null || profile.getGeoname() == null ? null : profile.getGeoname().getFormatted_address());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
