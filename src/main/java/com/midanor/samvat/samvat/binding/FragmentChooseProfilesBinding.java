/*
 * Holds the male and female profile spinners and the match button as public fields for the hosting
 * code to fill and wire. The layout binds no data, so there is no model or setter. Construction
 * slots the three views, stores this binding on the root and queues a pass whose only effect is
 * clearing mDirtyFlags.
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

import com.midanor.samvat.kundali.data.network.models.response.*;
import com.samvat.marathicalander.R;

/** Binding for fragment_choose_profiles: a spinner of saved profiles for each side and the match button. */
public class FragmentChooseProfilesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the root's slot 0; the 4 passed to mapBindings is the root plus
        // these three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.male_spinner, 1);
        sViewsWithIds.put(R.id.female_spinner, 2);
        sViewsWithIds.put(R.id.btn_match, 3);
    }
    @NonNull
    public final Spinner maleSpinner;
    @NonNull
    public final Spinner femaleSpinner;
    @NonNull
    public final Button btnMatch;

    public FragmentChooseProfilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseProfilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.maleSpinner = (Spinner) bindings[1];
        this.femaleSpinner = (Spinner) bindings[2];
        this.btnMatch = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, replacing the all-ones field initializer that ran before this
        // body, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }
    @NonNull
    public static FragmentChooseProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentChooseProfilesBinding>inflateInternal(inflater, R.layout.fragment_choose_profiles, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the root.
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction or invalidateAll
            // until executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: nothing in this layout reads a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
