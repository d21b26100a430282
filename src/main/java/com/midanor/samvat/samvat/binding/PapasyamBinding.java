/*
 * Binds one person's papa layout: a name text, a list view and a total text, found by id.
 * setProfile and setPapaSamyam store their value, set a dirty bit under the lock and request a
 * rebind. executeBindings then writes the profile name into tvName and the formatted total into
 * tvTotal. It rewrites both texts on every pass, whichever bit was set. papaList gets no data from
 * this binding, so its adapter is attached from outside.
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

/** Binding for papasyam: one person's papa points (a DoshaAdapter fills papaList). */
public class PapasyamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.papa_list, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
    }
    @NonNull
    public final TextView tvName;
    /**
     * A NoScrollListView. Nothing in this binding sets its adapter or items.
     */
    @NonNull
    public final com.midanor.samvat.kundali.ui.adapter.NoScrollListView papaList;
    @NonNull
    public final TextView tvTotal;
    /**
     * Both values stay null until their setter runs. While one is missing, its text view shows
     * empty text.
     */
    @Bindable
    @Nullable
    protected PapaSamyam mPapaSamyam;
    @Bindable
    @Nullable
    protected Profile mProfile;

    public PapasyamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are searched during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PapasyamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (TextView) bindings[1];
        this.papaList = (com.midanor.samvat.kundali.ui.adapter.NoScrollListView) bindings[2];
        this.tvTotal = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static PapasyamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PapasyamBinding>inflateInternal(inflater, R.layout.papasyam, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PapasyamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole layout. 0x1 and 0x2 belong to the PapaSamyam and Profile
                // setters.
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

    /**
     * Stores the value first, then sets bit 0x1 under the lock and schedules a rebind. Several
     * setter calls before the next frame lead to one executeBindings pass.
     */
    public void setPapaSamyam(@Nullable PapaSamyam papaSamyam) {
        this.mPapaSamyam = papaSamyam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x2. Passing null empties tvName on the next pass.
     */
    public void setProfile(@Nullable Profile profile) {
        this.mProfile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the fields are read. A setter that runs meanwhile sets its
            // bit again and requests another pass.
            mDirtyFlags = 0;
        }
        TextViewBindingAdapter.setText(tvName, mProfile == null ? null : mProfile.getName());
        // For example, a total of 12.25 shows "12.3". A null PapaSamyam leaves tvTotal empty.
        TextViewBindingAdapter.setText(tvTotal, mPapaSamyam == null ? null : MatchTexts.number(mPapaSamyam.getTotal_papa()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
