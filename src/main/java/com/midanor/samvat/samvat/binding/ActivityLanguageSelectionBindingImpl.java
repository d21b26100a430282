/*
 * Concrete binding for the language screen with a single dirty flag. Both setters set that flag
 * and request a rebind. Each bind then reapplies everything: one listener forwarding to
 * clickListener on all three views, and the selected state of the two language choices taken from
 * the view model's text.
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
 * activity_language_selection: the concrete binding of ActivityLanguageSelectionBinding.
 */
public class ActivityLanguageSelectionBindingImpl extends ActivityLanguageSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and these ids take slots 1–3, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_en, 1);
        sViewsWithIds.put(R.id.tv_mr, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public ActivityLanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag stands for every variable, since any change rebinds the whole layout.
                mDirtyFlags = 0x1L;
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
        // No BR id is handled, so generic setVariable calls are ignored and the setters must be
        // called directly.
        return false;
    }

    public void setClickListener(@Nullable com.midanor.samvat.ViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Same flag as setViewModel; which variable changed makes no difference to the bind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.midanor.samvat.ObservableText ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because everything below is redone on each
        // bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.midanor.samvat.ViewClickListener clickListener = mClickListener;
        // A null clickListener yields a null listener, which removes the listeners from all three
        // views.
        View.OnClickListener listener = clickListener == null ? null : clickListener::onClick;
        tvEn.setOnClickListener(listener);
        tvMr.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
        // For example, text "mr" selects tvMr and deselects tvEn; null, "en-IN" or any other value
        // leaves both unselected.
        String language = mViewModel != null ? mViewModel.getText() : null;
        tvEn.setSelected("en".equals(language));
        tvMr.setSelected("mr".equals(language));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not registered as an observed field, so a change to its text rebinds
        // nothing; only calling setViewModel again updates the selection.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
