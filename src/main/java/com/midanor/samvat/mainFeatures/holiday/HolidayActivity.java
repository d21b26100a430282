/*
 * Displays one month's holidays split across four icon tabs, with year and month spinners in the
 * toolbar. onCreate binds the layout, then init reads the year, month and starting tab from the
 * intent, positions the spinners, attaches listeners and builds the tabs, and loadHolidays starts
 * observing the view model's LiveData. Each value it delivers replaces the per-tab lists and
 * redraws the list for selectedTab, while tab changes only redraw from the lists already held.
 * Spinner changes push a new month into the same LiveData, and every fourth non-empty load
 * triggers an interstitial ad.
 */
package com.midanor.samvat.mainFeatures.holiday;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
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
import com.midanor.samvat.samvat.binding.ActivityHolidayBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.tabs.TabLayout;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HolidayActivity extends BaseActivity implements FullAdFailureListener, AdapterView.OnItemSelectedListener, View.OnClickListener, ViewClickListener {
    /**
     * Zero-based month (January is 0), as used by Calendar.set and as the month spinner position.
     */
    private int selectedMonth, selectedYear;
    ActivityHolidayBinding binding;
    HolidayViewModel viewModel;
    HolidayAdapter adapter;
    private Calendar calendar;

    /**
     * Indexed by tab number 0 to 3, and the same index selects the inner list in holidays.
     */
    int[] dayIcons = new int[]{ R.drawable.ic_temple, R.drawable.ic_islam, R.drawable.ic_church, R.drawable.ic_gov};
    int[] nightIcons = new int[]{R.drawable.ic_tample_night, R.drawable.ic_islam_night, R.drawable.ic_church_night, R.drawable.ic_gov_night };


    /**
     * Counts loads that reach showFullAD and is reset to 0 when it reaches 4.
     */
    private int fullAdCounter = 0;
    /**
     * Index of the visible tab, used both for getTabAt and as the index into holidays, and set
     * from the tab tag on selection.
     */
    private int selectedTab = 0;
    /**
     * Starting tab index as text, taken from the int extra "name" (0 when absent) and parsed in
     * loadTabList.
     */
    String initialTabText = "";


    // The first selection callback of each spinner comes from the initial setSelection and is ignored
    private boolean monthSpinnerReady = false, yearSpinnerReady = false;

    /**
     * One inner list per tab, replaced as a whole by onHolidaysLoaded.
     */
    private List<List<HolidaysDaysBean>> holidays = new ArrayList<>();

    /**
     * Shows the list for selectedTab, or the empty view when that list has no entries, and updates
     * the adapter only in the non-empty case. When the tab index has no list, for example tab 3
     * when only two lists arrived, it returns early and also skips the ad count.
     */
    private void refreshList(boolean isAdShow) {
        if (selectedTab >= holidays.size()) {
            return;
        }
        if (holidays.get(selectedTab).size() > 0) {
            Log.e("holiday helper", "in if");
            binding.emptyView.setVisibility(View.GONE);
            binding.rvHolidays.setVisibility(View.VISIBLE);
            adapter.updateHolidays(holidays.get(selectedTab), false);
        } else {
            Log.e("holiday helper", "in else");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.rvHolidays.setVisibility(View.GONE);
        }

        // Only loads pass true, and tab switches pass false, so browsing tabs does not advance the
        // ad counter.
        if(isAdShow)
            showFullAD();
    }


    /**
     * An empty outer list is ignored, so the previously shown lists stay on screen.
     */
    private void onHolidaysLoaded(List<List<HolidaysDaysBean>> holidayData) {
        if (holidayData.size() > 0) {
            Log.e("in", "holiday observer" + (holidayData.get(selectedTab).size()));
            holidays = holidayData;
            refreshList(true);
        }
    }


    /**
     * Creates tab tabNumber with its index stored as a string tag and a day or night icon. Only
     * the yes and no night modes set an icon.
     */
    @SuppressLint("InflateParams")
    private  void addTabButton(int tabNumber){
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setTag(String.valueOf(tabNumber));

        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                tab.setIcon( ResourcesCompat.getDrawable(getResources(), nightIcons[tabNumber], null));

                break;

            case Configuration.UI_MODE_NIGHT_NO:

                tab.setIcon( ResourcesCompat.getDrawable(getResources(), dayIcons[tabNumber], null));


                break;
        }
        binding.tabLayout.addTab(tab);


        // selectedTab is still 0 while loadTabList adds the tabs, so this styles child 0 of the
        // TabLayout. That gives its tab row a 1x1 light-gray divider between tabs with 20px
        // padding.
        LinearLayout linearLayout = (LinearLayout)binding.tabLayout.getChildAt(selectedTab);

        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        drawable.setSize(1,1);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(drawable);


        // A listener is added on every call, so after loadTabList four identical listeners run for
        // each tab event.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int color =  ContextCompat.getColor( getApplicationContext(), R.color.red);
                Objects.requireNonNull( tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
                // The tag set in addTabButton turns back into the index, which refreshList then
                // uses to pick the inner list.
                selectedTab = Integer.parseInt(Objects.requireNonNull(tab.getTag()).toString());
                refreshList(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected tint: white in night mode and black in day mode. color
                // stays 0 for any other mode.
                int color = 0;
                switch (nightMode) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        color = ContextCompat.getColor( getApplicationContext(),R.color.white);

                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        color = ContextCompat.getColor( getApplicationContext(),R.color.black);


                        break;

                }

                Objects.requireNonNull( tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    /**
     * Requires a tab at selectedTab, because a missing tab makes requireNonNull throw.
     */
    private void selectCurrentTab(){
        Objects.requireNonNull(binding.tabLayout.getTabAt(selectedTab)).select();
    }

    /**
     * Pins the calendar to day 1 of the chosen month, so year 2024 and month 2 give 1 March 2024.
     * It then observes the view model's LiveData with this activity as lifecycle owner.
     */
    private void loadHolidays() {
        calendar.set(selectedYear, selectedMonth, 1);
        viewModel.getHolidays(calendar).observe(this, this::onHolidaysLoaded);
    }

    /**
     * Sets a new value on the same LiveData that loadHolidays observes, so the update arrives
     * through onHolidaysLoaded.
     */
    private void refreshHolidays(){
        calendar.set(selectedYear, selectedMonth, 1);
        viewModel.refreshHolidays(calendar);
    }

    /**
     * setIntentData must fill selectedYear and selectedMonth before setspinners reads them.
     * calendar and viewModel are created here, so init must run before loadHolidays.
     */
    private void init() {
        initialTabText = String.valueOf(getIntent().getIntExtra("name", 0)) ;
        Utility.setTitle(binding.toolbar.tvTitle, getString(R.string.txt_holidays));
        calendar = Calendar.getInstance();

        viewModel = new HolidayViewModel();

        adapter = new HolidayAdapter(null, this);
        binding.rvHolidays.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHolidays.setAdapter(adapter);
        setIntentData();
        setspinners();
        setListners();
        loadTabList();
    }
    /**
     * Adds the four tabs, then reads the starting index. The "name" extra must be 0 to 3,
     * otherwise getTabAt returns null and requireNonNull throws. The red tint is applied at once,
     * while the selection is posted to run after the current setup finishes and then fires the
     * listeners.
     */
    private void loadTabList(){
        for (int i = 0; i<4; i++){
            addTabButton(i);
        }
         selectedTab = Integer.parseInt( initialTabText);
        int color =  ContextCompat.getColor( getApplicationContext(), R.color.red);
        Objects.requireNonNull( binding.tabLayout.getTabAt(selectedTab)).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.tabLayout.post(() -> {
            selectCurrentTab();
        });

    }

    private void setIntentData() {
        // Defaults to today. Subtracting 1 from getCurrentMonth gives the zero-based index the
        // rest of the class uses.
        selectedYear = getIntent().getIntExtra("year", Utility.getCurrentYear());
        selectedMonth = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
    }

    private void setListners() {
        binding.toolbar.spYear.setOnItemSelectedListener(this);
        binding.toolbar.spMonth.setOnItemSelectedListener(this);


    }


    /**
     * The year spinner position is looked up by value in the years array, and the month position
     * equals the zero-based month.
     */
    private void setspinners() {
        binding.toolbar.spYear.setSelection(Utility.getValuePosition(selectedYear, getResources().getStringArray(R.array.years)));
        binding.toolbar.spMonth.setSelection(selectedMonth);
    }



    // Shows a full screen ad on every fourth load
    private void showFullAD() {
        // Example: loads one to three only count up, and the fourth shows an ad and resets the
        // counter to 0. Ad priority 2 or 4 picks "Fb", and any other value picks "Google".
        fullAdCounter = fullAdCounter + 1;
        if (fullAdCounter == 4) {
            int priority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            String adType = priority == 2 || priority == 4 ? "Fb" : "Google";

            AdController.showInterstitialAd(HolidayActivity
                    .this, adType, this);
            fullAdCounter = 0;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }


    @Override
    public void full_Ad_failed(String ad_type) {
        AdController.loadInterstitialAd(HolidayActivity.this, ad_type, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before init, which reads the toolbar, tab layout and list from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_holiday);
        binding.setClickListener( this);
        Utility.preventCapture(this);

        // init creates calendar and viewModel, so it has to run before loadHolidays.
        init();
        loadHolidays();


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.sp_year) {
            if (yearSpinnerReady) {
                AppLogger.log("Spinners : year", "in " + position);
                selectedYear = Integer.parseInt(parent.getSelectedItem().toString());
            } else {
                yearSpinnerReady = true;
                return;
            }

        } else if (parent.getId() == R.id.sp_month) {
            if (monthSpinnerReady) {
                AppLogger.log("Spinners : month", "in");
                selectedMonth = position;
            } else {
                monthSpinnerReady = true;
                return;
            }
        } else {
            return;
        }


        refreshHolidays();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
