/*
 * Shows the festivals of one month in a list, and the user picks the month and year from two
 * spinners in the header. The starting month and year come from the launching intent, or from the
 * current date if the intent has none. Each load builds a Calendar for the first day of that month
 * and passes it to FestivalViewModel. The LiveData result then replaces the adapter's list. Every
 * fourth list that arrives also triggers an interstitial ad, and an interstitial that fails to
 * show is requested again with the same network priority.
 */
package com.midanor.samvat.mainFeatures.fasting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.AppLogger;
import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.samvat.binding.ActivityFastingBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.Calendar;
import java.util.List;

public class FastingActivity extends BaseActivity implements FullAdFailureListener, ViewClickListener, AdapterView.OnItemSelectedListener {


    private ActivityFastingBinding binding;
    private FestivalViewModel viewModel;
    private int year;
    private int month;
    private Calendar calendar;
    private FestivalAdapter adapter;

    /**
     * Counts the festival lists that have arrived. showFullAD sets it back to zero each time it
     * reaches 4.
     */
    private int adCounter = 0;
    /**
     * Each flag flips on the first onItemSelected from its spinner, so that first callback is
     * ignored and does not start a second load after the one from onCreate.
     */
    private boolean monthReady = false, yearReady = false;


    /**
     * Points calendar at day 1 of the chosen month. month is 0-based, as Calendar.set expects, and
     * matches the month spinner position (January = 0). The result comes back later through the
     * LiveData observer, not from this call.
     */
    private void loadFestivals() {
        calendar.set(year, month, 1);
        viewModel.loadFestivals(calendar);
    }

    private void onFestivalsLoaded(List<FestivalItem> festivals) {
        adapter.updateList(festivals);
        showFullAD();
    }

    /**
     * The observer is tied to this activity's lifecycle, so LiveData delivers the latest list only
     * while the activity is active.
     */
    private void observeFestivals() {
        viewModel.festivals.observe(this, this::onFestivalsLoaded);
    }

    private void resetAndLoad() {
        calendar.set(year, month, 1);
        observeFestivals();
    }

    /**
     * Order matters: setIntentData must run before setspinners, which reads year and month. The
     * adapter starts with a null list, so it shows no rows until the first list arrives.
     */
    private void init() {
        Utility.setTitle(binding.header.tvTitle, getString(R.string.txt_festival));
        calendar = Calendar.getInstance();
        viewModel = new FestivalViewModel();

        adapter = new FestivalAdapter(null, this);
        binding.rvFestivals.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFestivals.setAdapter(adapter);
        setIntentData();
        setspinners();
        setListners();
    }

    private void setIntentData() {
        year = getIntent().getIntExtra("year", Utility.getCurrentYear());
        month = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fasting);
        binding.setClickListener(this);
        Utility.preventCapture(this);
        init();
        // The observer is registered before the first load starts, so the posted list reaches
        // onFestivalsLoaded.
        resetAndLoad();
        loadFestivals();

    }

    private void setListners() {
        binding.header.spYear.setOnItemSelectedListener(this);
        binding.header.spMonth.setOnItemSelectedListener(this);

    }

    private void setspinners() {

        // Finds year among the R.array.years strings. onItemSelected later parses the selected
        // string back to an int, so that array must hold plain integers.
        binding.header.spYear.setSelection(Utility.getValuePosition(year, getResources().getStringArray(R.array.years)));

        binding.header.spMonth.setSelection(month);

    }

    private void showFullAD() {
        adCounter++;
        // With this check the 4th, 8th and 12th lists each trigger an ad. Ad priority 2 or 4
        // selects "Fb", and any other value selects "Google".
        if (adCounter == 4) {
            int adPriority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
            final String priority = (adPriority == 2 || adPriority == 4) ? "Fb" : "Google";

            AdController.showInterstitialAd(this, priority, this);
            adCounter = 0;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void full_Ad_failed(String priority) {

        // Requests a new interstitial from the same network priority that failed.
        AdController.loadInterstitialAd(this, priority, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_month:
                if (!monthReady) {
                    monthReady = true;
                    return;
                }
                AppLogger.log("Spinners : month", "in");
                month = position;
                break;
            case R.id.sp_year:
                if (!yearReady) {
                    yearReady = true;
                    return;
                }
                AppLogger.log("Spinners : year", "in " + position);
                year = Integer.parseInt(parent.getSelectedItem().toString());
                break;
            default:
                return;
        }
        // Reached only after a later selection changes month or year. The other field keeps its
        // last value.
        loadFestivals();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
