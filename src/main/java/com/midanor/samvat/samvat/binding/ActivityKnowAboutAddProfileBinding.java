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

/** Binds activity_know_about_add_profile: date, time, place, back and confirm go to the click handler. */
public class ActivityKnowAboutAddProfileBinding extends KnowAboutAddProfileBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.gender_group, 3);
        sViewsWithIds.put(R.id.edit_date, 4);
        sViewsWithIds.put(R.id.time_picker, 5);
        sViewsWithIds.put(R.id.edit_birth_place, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    // the views whose clicks go to the listener, in the order of their callback numbers
    @NonNull
    private final View[] mClickViews;

    public ActivityKnowAboutAddProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityKnowAboutAddProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mClickViews = new View[] {(View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]};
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
    public void setOnClickHandler(@Nullable com.midanor.samvat.ViewClickListener onClickHandler) {
        // The listeners read the variable on every click, so a new value needs no rebind.
        this.mOnClickHandler = onClickHandler;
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
        com.midanor.samvat.ViewClickListener listener = mOnClickHandler;
        if (listener != null) {
            listener.onClick(callbackArg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
