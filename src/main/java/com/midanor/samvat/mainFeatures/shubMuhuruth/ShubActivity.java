/*
 * Shows ShubMuhuruthBean rows for one month in four icon tabs, with year and month spinners in the
 * toolbar. ShubMuhuruthViewModel loads the month off the main thread and posts a list of lists,
 * one inner list per tab. The observer stores that in lists and shows the inner list at
 * tabposition through Shub_adapter. Picking a tab only switches which stored inner list is shown,
 * while changing a spinner fetches a new month. Each data arrival also advances a counter that
 * shows an interstitial ad on every fourth arrival.
 */
package com.midanor.samvat.mainFeatures.shubMuhuruth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.AppLogger;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.samvat.binding.ActivityShubhMuhurthamBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.tabs.TabLayout;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class ShubActivity extends BaseActivity implements FullAdFailureListener, View.OnClickListener, AdapterView.OnItemSelectedListener, ViewClickListener {
    ActivityShubhMuhurthamBinding shubhMuhurthamBinding;

    ShubMuhuruthViewModel shubMuhuruthViewModel;

    Shub_adapter shub_adapter;
    /**
     * Indexed by tab index 0 to 3. Both arrays must keep the same order and hold at least four
     * entries, because loadTabList adds four tabs.
     */
    int[] icons = {R.drawable.ic_car, R.drawable.ic_property, R.drawable.ic_home_cermani, R.drawable.ic_marraige};
    int[] iconsNight = {R.drawable.ic_car_night, R.drawable.ic_property_night, R.drawable.ic_home_night, R.drawable.ic_marriage_night};
    private Calendar currentCalendar;
    /**
     * selectedMonth is 0-based, as Calendar.set and the month spinner position both use it.
     */
    private int selectedYear, selectedMonth;
    /**
     * Counts data arrivals since the last interstitial. It is reset to 0 when it reaches 4.
     */
    private int clickCount_Ad = 0;
    /**
     * Index into both the TabLayout and the outer list of lists. It must stay within both.
     */
    private int tabposition = 0;
    /**
     * Each flag turns true on its spinner's first onItemSelected call, and that first call is
     * ignored.
     */
    private boolean isspinnermonth = false, isspinneryear = false;
    private String num = "";
    /**
     * Starts empty, so changeShubDataTab returns early until the first month has been posted.
     */
    private List<List<ShubMuhuruthBean>> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shubhMuhurthamBinding = DataBindingUtil.setContentView(this, R.layout.activity_shubh_muhurtham);
        // The tab index to open is kept as a string. A missing "name" extra gives "0", the first
        // tab.
        num = String.valueOf(getIntent().getIntExtra("name", 0));
        shubhMuhurthamBinding.setClickHandler(this);

        Utility.preventCapture(this);
        // init creates the ViewModel and the adapter that the two following calls rely on.
        init();
        loadShubData();
        getShubData();
    }

    private void updateShubLists(List datalist) {
        lists = datalist;
        // true, because a freshly loaded month counts toward the interstitial, while tab switches
        // pass false.
        changeShubDataTab(true);
    }

    private void selectCurrentTab() {
        TabLayout.Tab tab = shubhMuhurthamBinding.tabLayout.getTabAt(tabposition);
        // If this tab is already selected, TabLayout dispatches only onTabReselected, which does
        // nothing here. That is why loadTabList tints the icon itself.
        Objects.requireNonNull(tab).select();
    }

    @SuppressLint("InflateParams")
    private void addTabButton(int i) {

        TabLayout.Tab tab = shubhMuhurthamBinding.tabLayout.newTab();
        // The tag carries the tab index, which onTabSelected parses back into tabposition.
        tab.setTag(String.valueOf(i));
        int nightModeFlags;
        // Keeps only the night-mode bits of uiMode, so that the switch can pick the icon set.
        nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                tab.setIcon(ResourcesCompat.getDrawable(getResources(), iconsNight[i], null));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                tab.setIcon(ResourcesCompat.getDrawable(getResources(), icons[i], null));
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        shubhMuhurthamBinding.tabLayout.addTab(tab);
        // line seprator between tab
        LinearLayout menuLinearLayout = (LinearLayout) shubhMuhurthamBinding.tabLayout.getChildAt(tabposition);
        // tabposition is still 0 while loadTabList adds tabs, so the layout above is the
        // TabLayout's first child, which holds the tab views. Dividers are drawn between those
        // views.
        menuLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        @SuppressLint("UseCompatLoadingForDrawables") GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        // A 1 by 1 size gives a one-pixel line, and the padding below insets it from the top and
        // bottom edges.
        drawable.setSize(1, 1);
        menuLinearLayout.setDividerPadding(20);
        menuLinearLayout.setDividerDrawable(drawable);

        shubhMuhurthamBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int color = ContextCompat.getColor(getApplicationContext(), R.color.red);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
                // Changes the shown list only, with no refetch. The selected tab's icon has just
                // been tinted red.
                tabposition = Integer.parseInt(Objects.requireNonNull(tab.getTag()).toString());
                changeShubDataTab(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int color;
                // Restores the unselected tint to suit the theme: white at night, black by day,
                // and 0 (fully transparent) when the mode is undefined.
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        color = ContextCompat.getColor(getApplicationContext(), R.color.white);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        color = ContextCompat.getColor(getApplicationContext(), R.color.black);
                        break;

                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    default:
                        color = 0;
                        break;
                }

                Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void changeShubDataTab(boolean isLoadAd) {
        // A tab picked before the data has arrived waits for it. For an empty tab the adapter
        // keeps its old rows, but the RecyclerView is hidden.
        if (lists.size() <= tabposition) return;
        if (lists.get(tabposition).size() > 0) {
            shubhMuhurthamBinding.emptyView.setVisibility(View.GONE);
            shubhMuhurthamBinding.rvShub.setVisibility(View.VISIBLE);
            shub_adapter.updateList(lists.get(tabposition));
        } else {
            shubhMuhurthamBinding.emptyView.setVisibility(View.VISIBLE);
            shubhMuhurthamBinding.rvShub.setVisibility(View.GONE);
        }
        // Only data arrivals pass true, so tab switches never count toward the interstitial.
        if (isLoadAd)
            showFullAD();
    }

    private void getShubData() {
        // Always asks for the whole month, starting from day 1. For example, selectedMonth 11 sets
        // the calendar to the first of December of selectedYear.
        currentCalendar.set(selectedYear, selectedMonth, 1);
        shubMuhuruthViewModel.getShubdayData(currentCalendar);
    }

    private void init() {
        Utility.setTitle(shubhMuhurthamBinding.toolbarLayout.tvTitle, getString(R.string.txt_shub_muhurtham));
        currentCalendar = Calendar.getInstance();
        shubMuhuruthViewModel = new ShubMuhuruthViewModel();

        // A null list makes getItemCount return 0 until the first updateList.
        shub_adapter = new Shub_adapter(null, this);

        shubhMuhurthamBinding.rvShub.setLayoutManager(new LinearLayoutManager(this));
        shubhMuhurthamBinding.rvShub.setAdapter(shub_adapter);

        // setIntentData must run before setspinners, so that the spinners show the requested year
        // and month.
        setIntentData();
        setspinners();
        // Listeners are attached after the selections are set. The first callback from each
        // spinner is still skipped by the flags in onItemSelected.
        setListners();
        loadTabList();

    }

    private void loadShubData() {
        shubMuhuruthViewModel.getShubMuhuruthBeanMutableLiveData().observe(this, datalist -> updateShubLists(datalist));
    }

    //==== create tab list so we can change data by clicking ====//
    private void loadTabList() {
        // Four tabs, one for each entry of icons and iconsNight.
        for (int i = 0; i < 4; i++) {
            addTabButton(i);
        }
        // num was made from an int, so parsing cannot fail here.
        tabposition = Integer.parseInt(num);
        int color = ContextCompat.getColor(getApplicationContext(), R.color.red);
        TabLayout.Tab tab = shubhMuhurthamBinding.tabLayout.getTabAt(tabposition);
        Objects.requireNonNull(Objects.requireNonNull(tab).getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Posting defers the selection until the TabLayout has processed the tabs just added. The
        // selection then fires onTabSelected to tint the icon and show that tab's list.
        shubhMuhurthamBinding.tabLayout.post(this::selectCurrentTab);
    }

    // set init data from the intent
    private void setIntentData() {
        selectedYear = getIntent().getIntExtra("year", Utility.getCurrentYear());
        // The default subtracts 1 from Utility.getCurrentMonth() to give the 0-based month used
        // throughout this activity.
        selectedMonth = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
    }

    private void setListners() {
        shubhMuhurthamBinding.toolbarLayout.spYear.setOnItemSelectedListener(this);
        shubhMuhurthamBinding.toolbarLayout.spMonth.setOnItemSelectedListener(this);
    }

    // set year and month spinner
    private void setspinners() {
        // The year spinner is positioned by looking selectedYear up in R.array.years. The month
        // spinner position is the month itself.
        shubhMuhurthamBinding.toolbarLayout.spYear.setSelection(Utility.getValuePosition(selectedYear, getResources().getStringArray(R.array.years)));
        shubhMuhurthamBinding.toolbarLayout.spMonth.setSelection(selectedMonth);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_year) {
            // Skips the first selection event from this spinner, so the value set by setspinners
            // does not start a second load on top of the one from onCreate.
            if (!isspinneryear) {
                isspinneryear = true;
                return;
            }
            AppLogger.debug("Spinners : year", "in " + position);
            // Year spinner items must be numeric text, because the selected item is parsed as the
            // year.
            selectedYear = Integer.parseInt(parent.getSelectedItem().toString());
        } else if (parent.getId() == R.id.sp_month) {
            if (!isspinnermonth) {
                isspinnermonth = true;
                return;
            }
            AppLogger.debug("Spinners : month", "in");
            // The spinner position is used directly as the 0-based Calendar month.
            selectedMonth = position;
        } else {
            return;
        }
        // Any accepted change to the year or month refetches the whole month. The new result then
        // goes through updateShubLists.
        getShubData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //==== Click listener for Exit ====//
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    public void full_Ad_Closed() {

    }

    @Override
    public void full_Ad_failed(String errorCode) {
        // When a full-screen ad fails, the error code is passed to
        // AdController.loadInterstitialAd, with this activity as the listener.
        AdController.loadInterstitialAd(this, errorCode, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    private void showFullAD() {
        clickCount_Ad++;
        // Only the fourth call since the last reset shows an ad. Calls 1 to 3 just count, and call
        // 4 shows the ad and resets the counter to 0.
        if (clickCount_Ad == 4) {
            int adPriority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            // Ad priority 2 or 4 selects "Fb", and any other value selects "Google".
            boolean isFB = adPriority == 2 || adPriority == 4;
            AdController.showInterstitialAd(this, isFB ? "Fb" : "Google", this);
            clickCount_Ad = 0;
        }
    }

    //Change Language UI
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(LocaleHelper.onAttach(base));

    }
}
