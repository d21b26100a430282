/*
 * Concrete binding for the main screen. The root and twelve id-mapped views fill thirteen slots,
 * and slots 7–12 are wrapped in freshly built child bindings. clickHandler arrives through its
 * setter or setVariable, and each bind looks up every id in the click list across the whole view
 * tree and wires it to that handler. Ids not found are skipped.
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
 * activity_main: the concrete binding of ActivityMainBinding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes declared, the included layouts map as plain views by id and are wrapped
        // in child bindings in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 1);
        sViewsWithIds.put(R.id.frmMain, 2);
        sViewsWithIds.put(R.id.layout_home, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.bannerContainer, 5);
        sViewsWithIds.put(R.id.online_container, 6);
        sViewsWithIds.put(R.id.layoutBottomNav, 7);
        sViewsWithIds.put(R.id.layoutCalendar, 8);
        sViewsWithIds.put(R.id.layoutGrid, 9);
        sViewsWithIds.put(R.id.layoutFestival, 10);
        sViewsWithIds.put(R.id.layoutHoliday, 11);
        sViewsWithIds.put(R.id.layoutShub, 12);
    }
    // the clickable views of this layout and of its includes, all sent to clickHandler.onClick
    private static final int[] sClickIds = {R.id.iv_menu, R.id.search, R.id.share, R.id.rate, R.id.iv_prev, R.id.iv_next, R.id.ly_panchang, R.id.ly_festival, R.id.ly_holiday, R.id.ly_shub, R.id.iv_vehicle, R.id.iv_property, R.id.iv_house, R.id.iv_marraige, R.id.ly_astrolog, R.id.ly_lizard, R.id.ly_syllable, R.id.cly_birth_buy_parent, R.id.linShare, R.id.ly_rate_us};

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in slot 0 and ids in slots 1–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of slot 0 requires the layout root to be a DrawerLayout; otherwise construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , new LayoutBottomNavBinding(bindingComponent, (View) bindings[7])
            , new HomeFragHeadLayoutBinding(bindingComponent, (View) bindings[8])
            , new GridRecyclerViewBinding(bindingComponent, (View) bindings[9])
            , new HomeFragFestivalsLayoutBinding(bindingComponent, (View) bindings[10])
            , new HomeFragHolidayLayoutBinding(bindingComponent, (View) bindings[11])
            , new HomeFragHomeShubLayoutBinding(bindingComponent, (View) bindings[12])
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag stands for the variable and for full invalidation.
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
        // Lets generic code set the handler by its BR id; any other id returns false and is
        // ignored.
        if (com.samvat.marathicalander.BR.clickHandler == variableId) {
            setClickHandler((com.midanor.samvat.ViewClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable com.midanor.samvat.ViewClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // queued.
        notifyPropertyChanged(com.samvat.marathicalander.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are not read, since every bind rewires every listed id.
            mDirtyFlags = 0;
        }
        com.midanor.samvat.ViewClickListener clickHandler = mClickHandler;
        for (int id : sClickIds) {
            // The search runs from the root, so it reaches views inside the included layouts too;
            // for an id used more than once, only the first match found gets the listener.
            View view = getRoot().findViewById(id);
            if (view != null) {
                // Each bind attaches a new method-reference listener; a null handler removes the
                // listener instead.
                view.setOnClickListener(clickHandler == null ? null : clickHandler::onClick);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside the setters triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
