/*
 * Writes a ShubMuhuruthBean into six text views. The day, week and raw date are shown as they are,
 * and only the first entry of the tithi, nakshatra and muhurat lists is shown. setBean stores the
 * bean and raises flag 0, and invalidateAll raises flag 1. executeBindings clears the flags under
 * the lock and, when either was set, writes all six views. The views are held by position in an
 * array rather than as named fields.
 */
package com.midanor.samvat.samvat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import java.util.List;

/**
 * Binds one ShubMuhuruthBean to six text views: day, week, date, tithi, nakshatra and muhurat.
 */
public class ShubhItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[6];
    // variables
    @Nullable
    private ShubMuhuruthBean mBean;

    public ShubhItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the seven slots come from the views' binding tags: slot 0 is the root
        // and slots 1 to 6 are the text views the constructor loop reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private ShubhItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < 6; i++) {
            // Slot i + 1 feeds view i, so mboundViews[0] comes from slot 1. Each view's tag is
            // cleared once it is captured.
            mboundViews[i] = (android.widget.TextView) bindings[i + 1];
            mboundViews[i].setTag(null);
        }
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
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every id, so the bean can be supplied only through setBean.
        return false;
    }

    public void setBean(@Nullable ShubMuhuruthBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR keeps a pending flag 1 from invalidateAll, so the first full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    private static String first(List<String> values) {
        // Returns null for a null or empty list, so a bean with no tithi entries leaves that view
        // empty. For example, a list of two muhurat entries shows only the first.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. setBean writes the field before raising its flag, so a
        // pass that sees flag 0 also sees that bean.
        ShubMuhuruthBean bean = mBean;
        // Either bit triggers a full write. After setBean alone the flags are 0x1, and 0x1 & 0x3
        // is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same bean does not reset the views.
            TextViewBindingAdapter.setText(mboundViews[0], bean == null ? null : bean.getDay());
            TextViewBindingAdapter.setText(mboundViews[1], bean == null ? null : bean.getWeek());
            TextViewBindingAdapter.setText(mboundViews[2], bean == null ? null : bean.getRawdate());
            TextViewBindingAdapter.setText(mboundViews[3], bean == null ? null : first(bean.getTithi()));
            TextViewBindingAdapter.setText(mboundViews[4], bean == null ? null : first(bean.getNakshatra()));
            TextViewBindingAdapter.setText(mboundViews[5], bean == null ? null : first(bean.getMuhurat()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
