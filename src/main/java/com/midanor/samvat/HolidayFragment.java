/*
 * Shows holidays for a chosen month and year, split over four icon tabs, and shows a full-screen
 * ad on every fourth data delivery. onCreateView builds the view, reads the year and month
 * arguments, sets up the spinners and tabs, then asks HolidayViewModel for the month's lists and
 * observes the returned LiveData. Later spinner changes call refreshHolidays, which pushes new
 * lists through that same LiveData, so onHolidaysChanged handles both the first load and every
 * refresh. Tab selection only changes selectedTabIndex and redraws from the lists already held.
 */
package com.midanor.samvat;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.mainFeatures.holiday.HolidayAdapter;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.HolidayFragmentBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.tabs.TabLayout;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HolidayFragment extends Fragment implements ViewClickListener, AdapterView.OnItemSelectedListener, FullAdFailureListener {
    HolidayFragmentBinding binding;
    HolidayAdapter adapter;
    HolidayViewModel viewModel;
    private Calendar calendar;
    private int year;
    // starts from 0-11
    private int month;
    /**
     * Tab icons for the light theme, indexed by tab index 0 to 3; setupTabs creates exactly four
     * tabs, one per entry.
     */
    int[] dayIcons = {
            R.drawable.ic_temple,
            R.drawable.ic_islam,
            R.drawable.ic_church,
            R.drawable.ic_gov
    };
    int[] nightIcons = {
            R.drawable.ic_tample_night,
            R.drawable.ic_islam_night,
            R.drawable.ic_church_night,
            R.drawable.ic_gov_night
    };

    private int loadCount = 0;
    /**
     * Index of the active tab, read back from the tab's string tag; it also picks the inner list
     * of holidays to show.
     */
    private int selectedTabIndex = 0;
    /**
     * Spinners report a selection once when first laid out, and these flags let onItemSelected
     * swallow that first call per spinner so it does not trigger a refresh.
     */
    private boolean monthSpinnerReady = false;
    private boolean yearSpinnerReady = false;
    /**
     * One inner list per tab, indexed by selectedTabIndex. It starts empty, so updateHolidayList
     * does nothing before the first data arrives.
     */
    private List<List<HolidaysDaysBean>> holidays = new ArrayList<>();

    @SuppressLint("InflateParams")
    private void addTab(final int index) {
        TabLayout.Tab tab = binding.tabLayout.newTab();
        // The tag carries the index as a string, and onTabSelected parses it back to set
        // selectedTabIndex.
        tab.setTag(String.valueOf(index));
        // Only the night bits of uiMode are compared; if neither YES nor NO matches, the tab is
        // added without an icon.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                tab.setIcon(ResourcesCompat.getDrawable(getResources(), nightIcons[index], null));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                tab.setIcon(ResourcesCompat.getDrawable(getResources(), dayIcons[index], null));
                break;
        }
        binding.tabLayout.addTab(tab);
        LinearLayout childAt = (LinearLayout) binding.tabLayout.getChildAt(selectedTabIndex);
        childAt.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable;
        drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        drawable.setSize(1, 1);
        childAt.setDividerPadding(20);
        childAt.setDividerDrawable(drawable);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected icon is tinted red with SRC_IN, which replaces its colors while
                // keeping its shape.
                int selected_color = ContextCompat.getColor(getContext(), R.color.red);
                Drawable drawable = tab.getIcon();
                Objects.requireNonNull(drawable).setColorFilter(selected_color, PorterDuff.Mode.SRC_IN);
                selectedTabIndex = Integer.parseInt(Objects.requireNonNull(tab.getTag()).toString());
                // Passing false keeps tab switches out of the ad count, so only data deliveries
                // count.
                updateHolidayList(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int selected_color;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        selected_color = ContextCompat.getColor(getContext(), R.color.white);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        selected_color = ContextCompat.getColor(getContext(), R.color.black);
                        break;
                    default:
                        selected_color = 0;
                        break;
                }
                Drawable drawable = tab.getIcon();
                Objects.requireNonNull(drawable).setColorFilter(selected_color, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void updateHolidayList(boolean isForeground) {
        // This guard also covers a delivered outer list with fewer entries than tabs, which leaves
        // the later tabs without data.
        if (selectedTabIndex >= holidays.size()) return;
        // An empty list for the tab shows noHolidayView in place of the RecyclerView; the adapter
        // keeps its previous items but stays hidden.
        if (holidays.get(selectedTabIndex).size() > 0) {
            Log.e("holiday helper", "in if");
            binding.noHolidayView.setVisibility(View.GONE);
            binding.holidayRecyclerView.setVisibility(View.VISIBLE);
            adapter.updateHolidays(holidays.get(selectedTabIndex), false);
        } else {
            Log.e("holiday helper", "in else");
            binding.noHolidayView.setVisibility(View.VISIBLE);
            binding.holidayRecyclerView.setVisibility(View.GONE);
        }
        // isForeground is true only when called from onHolidaysChanged, so each delivered result
        // counts once toward the ad.
        if (isForeground) showAdAfterLoads();
    }

    @Override
    public void full_Ad_failed(String adNetwork) {
        // When the chosen network's full ad fails, AdController is asked for a fallback ad, given
        // the failed network's name and this fragment to hear of further failures.
        AdController.showFallbackFullAd(getActivity(), adNetwork, this);
    }

    @Override
    public void onClick(View v) {

    }


    private void setupView() {
        Utility.setTitle(binding.toolbarLayout.title, getString(R.string.txt_holidays));
        calendar = Calendar.getInstance();
        viewModel = new HolidayViewModel();
        // The adapter starts with null data, and lists reach it only through updateHolidays.
        adapter = new HolidayAdapter(null, getActivity());
        binding.holidayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.holidayRecyclerView.setAdapter(adapter);
        // Order matters: readArguments fills year and month before setSpinnerSelections uses them,
        // and selections are made before the listeners are attached.
        readArguments();
        setSpinnerSelections();
        setupSpinnerListeners();
        setupTabs();

    }

    private void onHolidaysChanged(List holidaysLists) {
        if (holidaysLists.size() > 0) {
            Log.e("in", "holiday observer" + ((List) holidaysLists.get(selectedTabIndex)).size());
            // The raw list is cast to one inner list per tab and replaces the whole holidays
            // field.
            holidays = (List<List<HolidaysDaysBean>>) holidaysLists;
            updateHolidayList(true);
        }

    }

    private void selectCurrentTab() {
        Objects.requireNonNull(binding.tabLayout.getTabAt(selectedTabIndex)).select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_holiday, container, false);
        binding.setClickListener(this);
        Utility.preventCapture(getActivity());
        setupView();
        loadHolidays();
        return binding.getRoot();

    }


    private void loadHolidays() {
        // Points the calendar at day 1 of the chosen month; month is 0-based, so 0 means January.
        calendar.set(year, month, 1);
        // The view model sets the value before returning, and observing with the fragment as owner
        // delivers it once the fragment is started, then again on every refresh.
        viewModel.loadHolidays(calendar).observe(this, holidaysList -> {
            onHolidaysChanged(holidaysList);
        });
    }


    private void setupTabs() {
        for (int i = 0; i < 4; i++) {
            addTab(i);
        }
        // The first tab is tinted red here because it became selected before any tab listener was
        // added, so onTabSelected never tinted it.
        int selected_color = ContextCompat.getColor(getContext(), R.color.red);
        Drawable drawable = Objects.requireNonNull(binding.tabLayout.getTabAt(selectedTabIndex)).getIcon();
        Objects.requireNonNull(drawable).setColorFilter(selected_color, PorterDuff.Mode.SRC_IN);
        binding.tabLayout.post(() -> {
            selectCurrentTab();
        });

    }


    /**
     * Arguments use the keys year and month, with month in 0 to 11 as the month field expects.
     */
    public static HolidayFragment newInstance(final int year, final int month) {
        final HolidayFragment holidayFragment = new HolidayFragment();
        final Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        holidayFragment.setArguments(args);
        return holidayFragment;
    }

    private void readArguments() {
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as newInstance does; missing keys fall back to the current year and to
        // Utility.getCurrentMonth() minus one.
        year = getArguments().getInt("year", Utility.getCurrentYear());
        month = getArguments().getInt("month", Utility.getCurrentMonth() - 1);
    }

    private void setupSpinnerListeners() {
        binding.toolbarLayout.spYear.setOnItemSelectedListener(this);
        binding.toolbarLayout.spMonth.setOnItemSelectedListener(this);
    }

    private void setSpinnerSelections() {
        binding.toolbarLayout.spYear.setSelection(Utility.getValuePosition(year, getResources().getStringArray(R.array.years)));
        // month is used directly as a position, so month spinner entry n must stand for month
        // value n.
        binding.toolbarLayout.spMonth.setSelection(month);
    }

    private void showAdAfterLoads() {
        // Example: the first three calls only count, and the fourth shows one ad and resets the
        // count to 0.
        loadCount++;
        if (loadCount == 4) {
            // Ad priority 2 or 4 picks the Fb network; any other value picks Google.
            int ad_p = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            if (ad_p == 2 || ad_p == 4) AdController.showFullAd(getActivity(), "Fb", this);
            else AdController.showFullAd(getActivity(), "Google", this);
            loadCount = 0;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_year:
                if (!yearSpinnerReady) {
                    yearSpinnerReady = true;
                    return;
                }
                AppLogger.error("Spinners : year", "in " + position);
                // The year is parsed from the selected item's text, so each entry in the year list
                // must be a plain integer.
                year = Integer.parseInt(parent.getSelectedItem().toString());
                break;
            case R.id.sp_month:
                if (!monthSpinnerReady) {
                    monthSpinnerReady = true;
                    return;
                }
                AppLogger.error("Spinners : month", "in");
                this.month = position;
                break;
            default:
                return;
        }
        refreshHolidays();
    }

    private void refreshHolidays() {
        // Reuses the shared calendar; the new lists arrive through the observer set in
        // loadHolidays, and that delivery counts toward the ad.
        calendar.set(year, month, 1);
        viewModel.refreshHolidays(calendar);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
