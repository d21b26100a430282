/*
 * Shows a horoscope for the chosen sign and period and lets the user share the prediction on
 * WhatsApp. onCreate binds the layout and then runs init, observeHoroscope and loadHoroscope in
 * that order, so the ViewModel and its observer exist before the first request. Spinner changes
 * update horoscopeType or rashiIndex and call loadHoroscope. That method shows the progress bar
 * and asks the ViewModel for daily, weekly, monthly or yearly data, and the LiveData observer then
 * shows the result, an empty state or an offline state. Every fourth result delivered triggers an
 * interstitial ad, and a failed interstitial asks for another load on the same network.
 */
package com.midanor.samvat.mainFeatures.horoscope;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.samvat.binding.HoroscopeBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.DateUtils;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.samvat.marathicalander.R;

import java.util.Calendar;

public class HoroscopeActivity extends BaseActivity implements FullAdFailureListener, AdapterView.OnItemSelectedListener, ViewClickListener {

    HoroscopeBinding binding;
    HoroscopeViewModel viewModel;
    AnalyticsLogger eventLogger;
    HoroscopeData horoscopeData;
    /**
     * rashiIndex is a sign spinner position from 0 to 11. horoscopeType is the period spinner
     * position plus one: 1 daily, 2 weekly, 3 monthly, 4 yearly.
     */
    int rashiIndex = 0, horoscopeType;

    /**
     * Set once in init and never advanced, so every request uses the date from when the activity
     * was created.
     */
    Calendar calendar;

    // The spinners fire once on setup; the first selection of each is ignored.
    private boolean horoTypeReady = false, rashiReady = false;
    /**
     * Counts results shown since the last interstitial; it goes back to 0 when it reaches 4.
     */
    int adCounter=0;

    private void observeHoroscope() {
        viewModel.horoscopeLiveData.observe(this, new Observer<HoroscopeData>() {
            @Override
            public void onChanged(HoroscopeData horoscopeData) {
                // A null value means the fetch failed, and connectivity at that moment decides
                // which message is shown.
                HoroscopeActivity.this.horoscopeData = horoscopeData;
                if (horoscopeData != null) {
                    showHoroscope(horoscopeData);
                } else {
                    if (Utility.isOnline(HoroscopeActivity.this))
                        showEmptyState();
                    else showOfflineState();
                }
            }
        });
    }

    private void showHoroscope(HoroscopeData horoscopeData) {
        // Counting happens before the views update, so each non-null result moves the ad counter,
        // even a repeat for the same selection.
        showadd();
        // If rashiDescription is null, the prediction block stays hidden from loadHoroscope while
        // the other fields are still filled.
        if (horoscopeData != null && horoscopeData.rashiDescription != null) {
            binding.llPrediction.setVisibility(View.VISIBLE);
        }
        binding.tvNoData.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        // The replace calls turn the two-character sequence backslash-n into a space and drop
        // double quotes. Only this field and monetary gains are cleaned; the rest are set as
        // received.
        binding.tvPrediction.setText(horoscopeData.rashiDescription == null ? "" : horoscopeData.rashiDescription.replace("\\n", " ")
                .replace("\"", ""));
        binding.tvMonetaryGains.setText(horoscopeData.rashiDescriptionMonetaryGains == null ? "" : horoscopeData.rashiDescriptionMonetaryGains.replace("\\n", " ").replace("\"", ""));
        binding.tvLoveLife.setText(horoscopeData.rashiDescriptionLoveLife);
        binding.tvHealth.setText(horoscopeData.rashiDescriptionHealth);
        binding.tvLuckyNumber.setText(horoscopeData.rashiDescriptionLuckyNumber);
        binding.tvLuckyColour.setText(horoscopeData.rashiDescriptionLuckyColour);
    }

    private void showEmptyState() {
        binding.llPrediction.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Same layout as the empty state, but tvNoData is given the no-network message.
     */
    private void showOfflineState() {
        binding.llPrediction.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(getString(R.string.no_net_des));
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Maps spinner positions 0 to 11 to the English sign names sent with each request; any other
     * index falls back to Aries.
     */
    private String getRashiName(int rashiIndex) {
        String rashi = "Aries";
        switch (rashiIndex) {
            case 0:
                rashi = "Aries";
                break;
            case 1:
                rashi = "Taurus";
                break;
            case 2:
                rashi = "Gemini";
                break;
            case 3:
                rashi = "Cancer";
                break;
            case 4:
                rashi = "Leo";
                break;
            case 5:
                rashi = "Virgo";
                break;
            case 6:
                rashi = "Libra";
                break;
            case 7:
                rashi = "Scorpio";
                break;
            case 8:
                rashi = "Sagittarius";
                break;
            case 9:
                rashi = "Capricorn";
                break;
            case 10:
                rashi = "Aquarius";
                break;
            case 11:
                rashi = "Pisces";
                break;

        }
        return rashi;
    }

    private void loadHoroscope() {
        // Old content is hidden and progress is shown before the request; the observer hides the
        // bar again. A horoscopeType outside 1 to 4 starts no request, so the bar stays visible.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.llPrediction.setVisibility(View.GONE);
        if (horoscopeType == 1) {
            String rashi = getRashiName(rashiIndex);
            Log.e("DAILY", "daily");
            viewModel.fetchDailyHoroscope(CalendarApplication.getAppContext(), "", "com.samvat.marathicalander", Utility.getLangForHoroscope(),
                    DateUtils.parseDate(calendar, "dd-MM-yyyy", "en"), rashi);
        }
        if (horoscopeType == 2) {
            String rashi = getRashiName(rashiIndex);
            Log.e("DAILY", "daily");
            // Weekly requests send Calendar.WEEK_OF_YEAR as a string, and that number depends on
            // the default locale's first day of the week.
            viewModel.fetchWeeklyHoroscope(CalendarApplication.getAppContext(), "", "com.samvat.marathicalander", Utility.getLangForHoroscope(), String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)), rashi);

        } else if (horoscopeType == 3) {
            String rashi = getRashiName(rashiIndex);
            Log.e("month", "month");
            // Monthly requests pass the calendar with the "MMM-yy" pattern in English; yearly
            // requests use "yyyy" and daily requests use "dd-MM-yyyy".
            viewModel.fetchMonthlyHoroscope(CalendarApplication.getAppContext(), "", "com.samvat.marathicalander", Utility.getLangForHoroscope(), DateUtils.parseDate(calendar, "MMM-yy", "en"),rashi);
        } else if (horoscopeType == 4) {
            String rashi = getRashiName(rashiIndex);

            Log.e("Year", "year");
            viewModel.fetchYearlyHoroscope(CalendarApplication.getAppContext(), "", "com.samvat.marathicalander", Utility.getLangForHoroscope(), DateUtils.parseDate(calendar, "yyyy", "en"), rashi);

        }
    }

    /**
     * Starts on the daily type, which matches the first request onCreate makes before any spinner
     * callback runs.
     */
    private void init() {
        calendar = Calendar.getInstance();
        viewModel = new HoroscopeViewModel();
        eventLogger = new AnalyticsLogger(this);
        horoscopeType = 1;
        binding.spHoroType.setOnItemSelectedListener(this);
        binding.spRashi.setOnItemSelectedListener(this);
    }

    private void showFullAd() {

        // Priority 2 or 4 picks "Fb" and any other value picks "Google". This activity is passed
        // as the listener, so a failure comes back through full_Ad_failed.
        int priority = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
        String adNetwork;
        if (priority != 2 && priority != 4) {
            adNetwork = "Google";
        } else {
            adNetwork = "Fb";
        }
        AdController.showInterstitialAd(HoroscopeActivity.this, adNetwork, this);
    }

    // Shows a full-screen ad on every fourth loaded horoscope.
    private void showadd() {
        // The counter runs 1, 2, 3; on the fourth result it resets to 0 and shows the ad.
        adCounter++;
        if(adCounter==4){
            adCounter=0;
            showFullAd();
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Wraps the base context with the persisted locale so resources load in the chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(baseContext));
    }

    public void shareOnWhatsApp() {
        eventLogger.logClickEvent(0, "rasi_share");
        // The message joins the share text with the package name, the selected sign and the
        // prediction currently shown.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        try {
            String sAux = getResources().getString(R.string.rasi_share_content) + getPackageName() + "\n\n";
            sAux += getString(R.string.rashi) + binding.spRashi.getSelectedItem().toString() + "\n\n";
            sAux += getString(R.string.prediction) + binding.tvPrediction.getText();
            // Limiting the intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when WhatsApp is absent, which is caught below. Any other
            // exception, such as a missing selected sign, shows its own message.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void full_Ad_failed(String adNetwork) {
        // Asks AdController to load an interstitial on the network that failed, again with this
        // activity as the listener.
        AdController.loadInterstitialAd(this, adNetwork, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;

            case R.id.iv_send:
                shareOnWhatsApp();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);

        // The binding's root replaces the view set on the line above, and the click listener is
        // attached before init registers the spinners.
        binding = (HoroscopeBinding) DataBindingUtil.setContentView(this, R.layout.activity_horoscope);
        binding.setViewClick(this);
        Utility.preventCapture(this);
        init();
        observeHoroscope();
        loadHoroscope();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first callback from each spinner only sets its flag; later ones store the new
        // selection and reload. Callbacks from any other view return without loading.
        if (parent.getId() == R.id.sp_horoType) {
            if (horoTypeReady) {
                horoscopeType = position + 1;
            } else {
                horoTypeReady = true;
                return;
            }
        } else if (parent.getId() == R.id.sp_rashi) {
            if (rashiReady) {
                rashiIndex = position;
            } else {
                rashiReady = true;
                return;
            }
        } else return;

        loadHoroscope();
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
