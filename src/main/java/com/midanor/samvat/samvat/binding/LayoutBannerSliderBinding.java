/*
 * Concrete binding of the banner slider layout. It maps the slider container, the placeholder, the
 * ViewPager and the indicator row by id and passes them to the BannerSliderBinding constructor,
 * which holds them. It declares no variables, so a rebind only clears the dirty flag that
 * invalidateAll set.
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
 * layout_banner_slider: the concrete binding of BannerSliderBinding.
 */
public class LayoutBannerSliderBinding extends BannerSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide which array entry feeds each constructor argument below: 1
        // slider container, 2 placeholder, 3 ViewPager, 4 indicator row.
        sViewsWithIds.put(R.id.ly_slider, 1);
        sViewsWithIds.put(R.id.iv_placeholder, 2);
        sViewsWithIds.put(R.id.vp_slider, 3);
        sViewsWithIds.put(R.id.ly_indicator, 4);
    }

    public LayoutBannerSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBannerSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow BannerSliderBinding's parameter order. Slots 1 and 2 are both
        // plain View, so swapping them would still compile but would hand the wrong views to the
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
