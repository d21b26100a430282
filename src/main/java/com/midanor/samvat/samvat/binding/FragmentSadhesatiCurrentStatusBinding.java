/*
 * Binds a SandeshasticurrentDetails object onto the sadhesati current-status screen. The
 * consideration date, moon sign, Saturn sign, a yes/no status and the explanation text each go
 * into their own private text view, while the loader stays public. setCurrentDetails keeps the
 * object and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings rewrites all five views
 * when either bit is pending. The status view goes through BindingAdapters.setYesNoText rather
 * than a plain setText.
 */
package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for fragment_sadhesati_current_status: the sadhesati status on the consideration date.
 */
public class FragmentSadhesatiCurrentStatusBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout loader;
    @Nullable
    private com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails mCurrentDetails;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_moon_sign, 3);
        sViewsWithIds.put(R.id.tv_saturn_sign, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        // Ids map to slots 1 to 6, so with the root at 0 mapBindings needs the seven slots passed
        // below.
        sViewsWithIds.put(R.id.tv_what, 6);
    }
    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView tvDate;
    @NonNull
    private final android.widget.TextView tvMoonSign;
    @NonNull
    private final android.widget.TextView tvSaturnSign;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvWhat;
    // variables

    public FragmentSadhesatiCurrentStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSadhesatiCurrentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast here; a view of another type under one of these ids makes construction
        // fail with a ClassCastException.
        super(bindingComponent, root, 0);
        this.loader = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvMoonSign = (android.widget.TextView) bindings[3];
        this.tvSaturnSign = (android.widget.TextView) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvWhat = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The first pass runs with no details set and writes null into all five views.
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

    /**
     * Rejects every id, so the details must come through setCurrentDetails.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setCurrentDetails(@Nullable com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails currentDetails) {
        this.mCurrentDetails = currentDetails;
        synchronized(this) {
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
        // 0x3 covers both bits: a new details object or a full invalidate rewrites every view,
        // while a pass with no bit set changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // One local read keeps every getter on the same object, even if the setter runs during
            // the writes.
            final com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails details = mCurrentDetails;
            this.tvDate.setText(details == null ? null : details.getConsideration_date());
            this.tvMoonSign.setText(details == null ? null : details.getMoon_sign());
            this.tvSaturnSign.setText(details == null ? null : details.getSaturn_sign());
            // Hands the status value, or null when no details are set, to setYesNoText together
            // with tvStatus; how null or a value is shown is up to that adapter.
            com.midanor.samvat.kundali.ui.BindingAdapters.setYesNoText(this.tvStatus, details == null ? null : details.getSadhesati_status());
            this.tvWhat.setText(details == null ? null : details.getWhat_is_sadhesati());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentDetails
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentSadhesatiCurrentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the library's inflation with the default binding component and returns the
        // binding for the new tree.
        return ViewDataBinding.<FragmentSadhesatiCurrentStatusBinding>inflateInternal(inflater, R.layout.fragment_sadhesati_current_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
