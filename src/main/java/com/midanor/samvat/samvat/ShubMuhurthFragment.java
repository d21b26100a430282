/*
 * Shows auspicious-date lists for one month under four category tabs, with year and month spinners
 * in the header. onCreateView sets up views and arguments, subscribes to ShubViewModel's live
 * data, then starts a load; each result replaces shubMuhuruthList and refreshList shows the entry
 * at selectedTab or an empty view. Switching tabs only redraws from the cached lists, while a user
 * spinner change triggers a new load for that year and month. Every fourth data arrival requests
 * an interstitial on a network chosen from the stored ad priority.
 */
package com.midanor.samvat.samvat;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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

import com.midanor.samvat.AppLogger;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.mainFeatures.shubMuhuruth.Shub_adapter;
import com.midanor.samvat.samvat.binding.FragmentShubMuhurthBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.google.android.material.tabs.TabLayout;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class ShubMuhurthFragment extends Fragment implements ViewClickListener, FullAdFailureListener, AdapterView.OnItemSelectedListener {

    private int year;
    private Calendar calendar;
    private int month;
    /**
     * Counts data arrivals since the last interstitial request; reset to 0 when it reaches 4.
     */
    private int adPromptCounter = 0;
    /**
     * Index into shubMuhuruthList and the icon arrays, parsed from the selected tab's tag, 0 to 3.
     */
    private int selectedTab = 0;
    /**
     * Each flag stays false until its spinner's first selection event, which onItemSelected
     * consumes without loading.
     */
    private boolean yearSpinnerReady = false;
    private boolean monthSpinnerReady = false;
    /**
     * refreshList reads entry selectedTab, so it needs at least selectedTab + 1 lists here.
     */
    private List<List<ShubMuhuruthBean>> shubMuhuruthList = new ArrayList<>();
    Shub_adapter adapter;
    ShubViewModel viewModel;
    FragmentShubMuhurthBinding binding;
    /**
     * Icons by tab index for day mode; nightIcons keeps the same order for night mode.
     */
    int[] dayIcons = {R.drawable.ic_car, R.drawable.ic_property,
            R.drawable.ic_home_cermani, R.drawable.ic_marraige};
    int[] nightIcons = {R.drawable.ic_car_night, R.drawable.ic_property_night,
            R.drawable.ic_home_night, R.drawable.ic_marriage_night};

    @SuppressLint("InflateParams")
    private void setupTab(int index) {
        TabLayout.Tab newTab = binding.tabLayout.newTab();
        newTab.setTag(String.valueOf(index));
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                newTab.setIcon(ResourcesCompat.getDrawable(getResources(), dayIcons[index], null));
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                newTab.setIcon(ResourcesCompat.getDrawable(getResources(), nightIcons[index], null));
                break;
        }
        binding.tabLayout.addTab(newTab);
        LinearLayout linear = (LinearLayout) binding.tabLayout.getChildAt(selectedTab);
        // Value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE; the divider is a 1 by 1 opaque light grey
        // drawable with 20 px padding.
        linear.setShowDividers(2);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFCCCCCC);
        drawable.setSize(1, 1);
        linear.setDividerPadding(20);
        linear.setDividerDrawable(drawable);
        // One listener is added per setupTab call, so after setupTabs four listeners each handle
        // every tab change.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected icon is tinted red and the list is redrawn from cached data with no
                // ad check.
                int red = ContextCompat.getColor(getContext(), R.color.red);
                Objects.requireNonNull(tab.getIcon()).setColorFilter(red, PorterDuff.Mode.SRC_IN);
                selectedTab = Integer.parseInt(Objects.requireNonNull(tab.getTag()).toString());
                refreshList(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Unselected icons go black in day mode and white in night mode; any other mode
                // leaves color at 0.
                int color = 0;
                switch (uiMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        color = ContextCompat.getColor(getContext(), R.color.black);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        color = ContextCompat.getColor(getContext(), R.color.white);
                        break;
                }
                Objects.requireNonNull(tab.getIcon()).setColorFilter(color, PorterDuff.Mode.SRC_IN);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Puts year, month and position into the arguments; readArguments reads only year and month.
     */
    public static ShubMuhurthFragment newInstance(int year, int month, int page) {
        ShubMuhurthFragment fragmentFirst = new ShubMuhurthFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("position",page);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shub_muhurth, container, false);
        View view = binding.getRoot();
        binding.setClickListener(this);
        // initViews must run first because it creates calendar, viewModel and adapter and reads
        // the arguments that observeData and loadShubData use.
        initViews();
        observeData();
        loadShubData();
        return view;
    }

    private void selectFirstTab() {
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
    }

    private void observeData() {
        calendar.set(year, month, 1);
        viewModel.getShubMuhuruthBeanMutableLiveData().observe(this, lists -> {
            shubMuhuruthList = lists;
            refreshList(true);
        });
    }

    private void setupTabs() {
        for (int i = 0; i < 4; i++)
            setupTab(i);
        // Tab 0 is added before any listener exists, so its red tint is applied here by hand.
        int red = ContextCompat.getColor(getContext(), R.color.red);
        Objects.requireNonNull(Objects.requireNonNull(binding.tabLayout.getTabAt(0)).getIcon()).
                setColorFilter(red, PorterDuff.Mode.SRC_IN);
        // Posted so the selection runs after the tab layout's pending layout pass.
        binding.tabLayout.post(this::selectFirstTab);
    }


    private void readArguments() {
        if(getArguments()!=null) {
            // month stays zero-based, since it feeds Calendar.set and the spinner position
            // directly; without arguments both year and month keep 0.
            year = getArguments().getInt("year", Utility.getCurrentYear());
            month = getArguments().getInt("month",
                    Utility.getCurrentMonth() - 1);
        }
    }

    private void initViews() {
        Utility.setTitle(binding.header.title, getString(R.string.txt_shub_muhurtham));
        calendar = Calendar.getInstance();
        viewModel = new ShubViewModel();
        // Starts with no list; refreshList supplies one through updateList.
        adapter = new Shub_adapter(null, getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Arguments must be read before setSpinnerSelections uses year and month, and listeners
        // are attached only after the selections are set.
        readArguments();
        setSpinnerSelections();
        setSpinnerListeners();
        setupTabs();
    }

    private void setSpinnerListeners() {
        binding.header.spYear.setOnItemSelectedListener(this);
        binding.header.spMonth.setOnItemSelectedListener(this);
    }

    private void setSpinnerSelections() {
        // The year spinner is positioned by finding year in the years array; month is used as the
        // index directly, so 0 selects the first month entry.
        binding.header.spYear.setSelection(
                Utility.getValuePosition(year,
                        getResources().getStringArray(R.array.years)));
        binding.header.spMonth.setSelection(month);
    }

    /**
     * With an empty list the adapter keeps its previous items while hidden. maybeShowAd is true
     * only for live data arrivals, never for tab changes.
     */
    private void refreshList(boolean maybeShowAd) {
        if (shubMuhuruthList.get(selectedTab).size() > 0) {
            binding.noDataView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.updateList(shubMuhuruthList.get(selectedTab));
        } else {
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        if (maybeShowAd) {
            maybeShowAd();
        }
    }

    private void loadShubData() {
        // The day is fixed to 1 so the calendar points at the first of the chosen month; the
        // result arrives later through the observer set in observeData.
        calendar.set(year, month, 1);
        viewModel.getShubdayData(calendar);
    }

    // Every fourth data update shows an interstitial ad
    private void maybeShowAd() {
        // Loads 1 to 3 only raise the counter; on the fourth it reaches 4, an ad is requested and
        // it resets to 0. Priority 2 or 4 picks "Fb", any other value "Google".
        ++adPromptCounter;
        if (adPromptCounter == 4) {
            if (PreferenceUtills.getInstance(
                    CalendarApplication.getAppContext()).getAdPriority() == 2
                    || PreferenceUtills.getInstance(
                            CalendarApplication.getAppContext()).getAdPriority() == 4)
                AdController
                        .showInterstitialAd(requireActivity(), "Fb", this);
            else
                AdController
                        .showInterstitialAd(requireActivity(), "Google", this);
            adPromptCounter = 0;
        }
    }

    @Override
    public void full_Ad_failed(String swap_type) {
        // On failure an interstitial is loaded on the network named by swap_type, again with this
        // fragment as listener.
        AdController.loadInterstitialAd(getActivity(), swap_type, this);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Year is parsed from the selected item's text and month takes the zero-based position. Events
     * from any other view return without loading, and each accepted change reloads while keeping
     * selectedTab.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The first selection event of each spinner is ignored
        if (parent.getId() == R.id.sp_year) {
            if (yearSpinnerReady) {
                AppLogger.debug("Spinners : year", "in " + position);
                year = Integer.parseInt(parent.getSelectedItem().toString());
            } else {
                yearSpinnerReady = true;
                return;
            }
        } else if (parent.getId() == R.id.sp_month) {
            if (monthSpinnerReady) {
                AppLogger.debug("Spinners : month", "in");
                month = position;
            } else {
                monthSpinnerReady = true;
                return;
            }
        } else {
            return;
        }
        loadShubData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
