/*
 * Declares the binding type for activity_main: the drawer and navigation view, the main frame, the
 * home scroll container, and six child bindings for the bottom navigation and the home cards. The
 * one variable, clickHandler, is stored here and set by the concrete subclass. inflate creates an
 * instance through the data binding framework with no parent.
 */
package com.midanor.samvat.samvat.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samvat.marathicalander.R;

/**
 * Binding for activity_main: the drawer, the home tab with its included cards, the fragment frame and the bottom navigation; variable clickHandler.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * The subclass passes the root slot here, so the layout's root view is the DrawerLayout.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;
    @NonNull
    public final android.widget.FrameLayout frmMain;
    @NonNull
    public final android.view.View layoutHome;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final android.view.View onlineContainer;
    /**
     * The six fields below are bindings of their own, built over included views; their inner views
     * are reached through them, not through this class.
     */
    @NonNull
    public final LayoutBottomNavBinding layoutBottomNav;
    @NonNull
    public final HomeFragHeadLayoutBinding layoutCalendar;
    @NonNull
    public final GridRecyclerViewBinding layoutGrid;
    @NonNull
    public final HomeFragFestivalsLayoutBinding layoutFestival;
    @NonNull
    public final HomeFragHolidayLayoutBinding layoutHoliday;
    @NonNull
    public final HomeFragHomeShubLayoutBinding layoutShub;

    /**
     * Arguments arrive in the subclass's slot order: root, slots 1–6, then the child bindings
     * built from slots 7–12.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout, @NonNull com.google.android.material.navigation.NavigationView navView, @NonNull android.widget.FrameLayout frmMain, @NonNull android.view.View layoutHome, @NonNull android.widget.ScrollView scrollView, @NonNull android.widget.LinearLayout bannerContainer, @NonNull android.view.View onlineContainer, @NonNull LayoutBottomNavBinding layoutBottomNav, @NonNull HomeFragHeadLayoutBinding layoutCalendar, @NonNull GridRecyclerViewBinding layoutGrid, @NonNull HomeFragFestivalsLayoutBinding layoutFestival, @NonNull HomeFragHolidayLayoutBinding layoutHoliday, @NonNull HomeFragHomeShubLayoutBinding layoutShub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.frmMain = frmMain;
        this.layoutHome = layoutHome;
        this.scrollView = scrollView;
        this.bannerContainer = bannerContainer;
        this.onlineContainer = onlineContainer;
        this.layoutBottomNav = layoutBottomNav;
        this.layoutCalendar = layoutCalendar;
        this.layoutGrid = layoutGrid;
        this.layoutFestival = layoutFestival;
        this.layoutHoliday = layoutHoliday;
        this.layoutShub = layoutShub;
    }

    /**
     * One handler shared by every clickable view the subclass looks up, including those inside the
     * included layouts.
     */
    @Nullable
    protected com.midanor.samvat.ViewClickListener mClickHandler;

    public abstract void setClickHandler(@Nullable com.midanor.samvat.ViewClickListener clickHandler);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the mapper supplies the concrete class.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }
}
