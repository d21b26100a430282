/*
 * Binds a match-birth-details model to two text views, one per person, and exposes the loader and
 * both text views as public fields. The constructor slots the tagged views, stores this binding on
 * the root and queues a first bind. setMatchBirthDetails stores a model and queues another bind,
 * and executeBindings writes both texts from whatever model is held at that moment. mDirtyFlags,
 * read and written under the object's lock, records that a bind is pending.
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

/** Binding for fragment_birth_details: the birth data of both persons. */
public class FragmentBirthDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.tv_male, 2);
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
    protected MatchBirthDetails mMatchBirthDetails;

    public FragmentBirthDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes that array: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBirthDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, so only the setter ever triggers a
        // rebind.
        super(bindingComponent, root, 0);
        this.loader = (LinearLayout) bindings[1];
        this.tvMale = (TextView) bindings[2];
        this.tvFemale = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view
        // later.
        setRootTag(root);
        // The all-ones field initializer has already run, so this sets the flags to 0x2 and the
        // first pass binds a null model, clearing both texts.
        invalidateAll();
    }
    @NonNull
    public static FragmentBirthDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBirthDetailsBinding>inflateInternal(inflater, R.layout.fragment_birth_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
        // These variables have no BR ids: they are set through their setters only.
        return false;
    }

    public void setMatchBirthDetails(@Nullable MatchBirthDetails matchBirthDetails) {
        this.mMatchBirthDetails = matchBirthDetails;
        synchronized(this) {
            // Bit 0x1 marks the model; ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the views are written, so a setter call during the pass
            // queues a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Flags are not consulted, so each pass rewrites both views from the current model; a
        // non-null model gives the String.valueOf form of each getter's result.
        TextViewBindingAdapter.setText(tvMale, mMatchBirthDetails == null ? null : String.valueOf(mMatchBirthDetails.getMale_astro_details()));
        TextViewBindingAdapter.setText(tvFemale, mMatchBirthDetails == null ? null : String.valueOf(mMatchBirthDetails.getFemale_astro_details()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
