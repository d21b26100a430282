/*
 * Shows the two matched profiles as one line of text each. It extends ViewDataBinding directly and
 * declares its own view and variable fields. It maps the loader and two text views by id, tags the
 * root and schedules a first bind. setMaleProfile and setFemaleProfile store a Profile and set
 * dirty bit 0x1 or 0x2; invalidateAll sets 0x4. executeBindings clears the flags and formats each
 * profile with the private profile helper. The static inflate methods build the layout through the
 * data binding library.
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

/** Binding for fragment_match_report: the two matched profiles. */
public class FragmentMatchReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_male, 2);
        // Three ids after the root's slot 0 give the four-entry array built below.
        sViewsWithIds.put(R.id.tv_female, 3);
    }
    @NonNull
    public final LinearLayout loader;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvFemale;
    @Bindable
    @Nullable
    protected Profile mMaleProfile;
    @Bindable
    @Nullable
    protected Profile mFemaleProfile;

    public FragmentMatchReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by the slots above, and the private constructor casts each
        // entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMatchReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts assume the layout's views at slots 1 to 3 are a LinearLayout and two
        // TextViews.
        this.loader = (LinearLayout) bindings[1];
        this.tvMale = (TextView) bindings[2];
        this.tvFemale = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static FragmentMatchReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_match_report with the default component; attachToRoot decides whether
        // the view joins root.
        return ViewDataBinding.<FragmentMatchReportBinding>inflateInternal(inflater, R.layout.fragment_match_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies past the two variable bits, so it marks a full rebind apart from either
                // setter.
                mDirtyFlags = 0x4L;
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
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    public void setMaleProfile(@Nullable Profile maleProfile) {
        this.mMaleProfile = maleProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setFemaleProfile(@Nullable Profile femaleProfile) {
        this.mFemaleProfile = femaleProfile;
        synchronized(this) {
            // Each profile has its own bit, so setting both leaves 0x3 pending until the next
            // bind.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both texts are rewritten on each bind whichever bit is set; a missing profile clears its
        // view to null.
        TextViewBindingAdapter.setText(tvMale, profile(mMaleProfile));
        TextViewBindingAdapter.setText(tvFemale, profile(mFemaleProfile));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private static String profile(Profile p) {
        // Returns null for a missing profile. Otherwise it joins name, day/month/year and hour:min
        // with no padding, so name N, day 5, month 3, year 1990, hour 7 and min 5 give "N 5/3/1990
        // 7:5".
        return p == null ? null : p.getName() + " " + p.getDay() + "/" + p.getMonth() + "/" + p.getYear() + " " + p.getHour() + ":" + p.getMin();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
