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

import com.midanor.samvat.samvat.generated.callback.ClickListener;
import com.samvat.marathicalander.R;

/** Binds activity_ad_free: buy, retry and close go to the click listener. */
public class ActivityAdFreeBindingImpl extends ActivityAdFreeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_load, 1);
        sViewsWithIds.put(R.id.ly_content, 2);
        sViewsWithIds.put(R.id.ly_error, 3);
        sViewsWithIds.put(R.id.ly_nonet, 4);
        sViewsWithIds.put(R.id.ly_ad_details, 5);
        sViewsWithIds.put(R.id.bt_buy, 6);
        sViewsWithIds.put(R.id.bt_retry, 7);
        sViewsWithIds.put(R.id.iv_cancle, 8);
        sViewsWithIds.put(R.id.bt_downloads, 9);
    }
    // the views whose clicks go to the listener, in the order of their callback numbers
    @NonNull
    private final View[] mClickViews;

    public ActivityAdFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAdFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]);
        this.mClickViews = new View[] {(View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9]};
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

    @Override
    public void setClickListener(@Nullable com.midanor.samvat.ViewClickListener clickListener) {
        // The listeners read the variable on every click, so a new value needs no rebind.
        this.mClickListener = clickListener;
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

    // every source id forwards the click to the listener, if one is set
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        com.midanor.samvat.ViewClickListener listener = mClickListener;
        if (listener != null) {
            listener.onClick(callbackArg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
