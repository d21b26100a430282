package com.midanor.samvat.samvat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardNavigator;

import com.midanor.samvat.samvat.generated.callback.ClickListener;
import com.samvat.marathicalander.R;

/** Binds activity_premium_sale: the toolbar include and the product rows, which call the navigator. */
public class ActivityPremiumSaleBinding extends ViewDataBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.row_kundali_premium, 2);
        sViewsWithIds.put(R.id.row_kundali, 3);
        sViewsWithIds.put(R.id.row_match, 4);
        sViewsWithIds.put(R.id.row_know_about, 5);
        sViewsWithIds.put(R.id.row_astrology, 6);
        sViewsWithIds.put(R.id.row_birth_pdf, 7);
        sViewsWithIds.put(R.id.row_profiles, 8);
    }
    @NonNull
    public final PremiumHeadBinding toolbar;
    // the views whose clicks go to the listener, in the order of their callback numbers
    @NonNull
    private final View[] mClickViews;

    public ActivityPremiumSaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumSaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // the include keeps its own binding, built on the included root
        this.toolbar = new PremiumHeadBinding(bindingComponent, (View) bindings[1]);
        this.mClickViews = new View[] {(View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]};
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variable of this layout has a BR id: they are set through their setters only.
        return false;
    }

    @Nullable
    private KundaliDashBoardNavigator mNavigator;

    public void setNavigator(@Nullable KundaliDashBoardNavigator navigator) {
        // The listeners read the variable on every click, so a new value needs no rebind.
        this.mNavigator = navigator;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 0; i < mClickViews.length; i++) {
                mClickViews[i].setOnClickListener(new ClickListener(this, i + 1));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // each product row calls its own navigator method, if a navigator is set
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        KundaliDashBoardNavigator navigator = mNavigator;
        if (navigator == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                navigator.openDefault();
                break;
            case 2:
                navigator.openPlaceholder();
                break;
            case 3:
                navigator.openMatchProfile();
                break;
            case 4:
                navigator.openAboutProfile();
                break;
            case 5:
                navigator.openSuggestion();
                break;
            case 6:
                navigator.openHoroscopeDosha();
                break;
            case 7:
                navigator.openProfileListing();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigator
        flag 1 (0x2L): null
    flag mapping end*/
}
