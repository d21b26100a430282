/*
 * Binds the shubh-muhurat card: four tab views, the content and loading containers, and the empty,
 * date, muhurat, nakshatra and tithi text views, with no variables. mapBindings fills a
 * twelve-slot array by id, and the private constructor casts each slot into its public field.
 * invalidateAll then flags one pending rebind. Nothing is bound by expression, so executeBindings
 * only clears the flag, and callers switch the loading, content and empty views and set their text
 * directly.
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
 * home_frag_home_shub_layout: the shubh-muhurat card with its four tabs, no variables.
 */
public class HomeFragHomeShubLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the order the private constructor reads them, and slot 0 stays for
        // the root. Adding a view needs a new slot here, a larger count in the public constructor
        // and a matching cast.
        sViewsWithIds.put(R.id.iv_vehicle, 1);
        sViewsWithIds.put(R.id.iv_property, 2);
        sViewsWithIds.put(R.id.iv_house, 3);
        sViewsWithIds.put(R.id.iv_marraige, 4);
        sViewsWithIds.put(R.id.ly_shub_content, 5);
        sViewsWithIds.put(R.id.ly_shub_loading, 6);
        sViewsWithIds.put(R.id.tv_shub_empty, 7);
        sViewsWithIds.put(R.id.tv_shub_date, 8);
        sViewsWithIds.put(R.id.tv_muhurat, 9);
        sViewsWithIds.put(R.id.tv_nakshatra, 10);
        sViewsWithIds.put(R.id.tv_shub_tithi, 11);
    }
    @NonNull
    public final android.view.View ivVehicle;
    @NonNull
    public final android.view.View ivProperty;
    @NonNull
    public final android.view.View ivHouse;
    @NonNull
    public final android.view.View ivMarraige;
    @NonNull
    public final android.view.View lyShubContent;
    @NonNull
    public final android.view.View lyShubLoading;
    @NonNull
    public final android.widget.TextView tvShubEmpty;
    @NonNull
    public final android.widget.TextView tvShubDate;
    @NonNull
    public final android.widget.TextView tvMuhurat;
    @NonNull
    public final android.widget.TextView tvNakshatra;
    @NonNull
    public final android.widget.TextView tvShubTithi;

    public HomeFragHomeShubLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven mapped ids, so bindings[11], the highest slot read, is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeFragHomeShubLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout declares for that id, or construction
        // fails with ClassCastException.
        this.ivVehicle = (android.view.View) bindings[1];
        this.ivProperty = (android.view.View) bindings[2];
        this.ivHouse = (android.view.View) bindings[3];
        this.ivMarraige = (android.view.View) bindings[4];
        this.lyShubContent = (android.view.View) bindings[5];
        this.lyShubLoading = (android.view.View) bindings[6];
        this.tvShubEmpty = (android.widget.TextView) bindings[7];
        this.tvShubDate = (android.widget.TextView) bindings[8];
        this.tvMuhurat = (android.widget.TextView) bindings[9];
        this.tvNakshatra = (android.widget.TextView) bindings[10];
        this.tvShubTithi = (android.widget.TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets one dirty bit in place of the all-ones initial value and asks for a rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind. After it, hasPendingBindings
            // returns false until invalidateAll runs again.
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
