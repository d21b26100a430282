/*
 * Fetches and shows a horoscope for a chosen period type and zodiac sign, with a share button that
 * sends it to WhatsApp. onCreateView sets up the view model and spinner listeners, observes the
 * view model's horoscope LiveData, then requests the daily horoscope for the first sign. Each
 * spinner change updates horoscopeType or rashiIndex and calls loadHoroscope again. Every result
 * goes to onHoroscopeChanged, which shows the data, an empty message or a no-network message.
 * Every fourth shown horoscope brings up a full-screen ad.
 */
package com.midanor.samvat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeViewModel;
import com.midanor.samvat.HoroscopeFragmentBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.DateUtils;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.samvat.marathicalander.R;

import java.util.Calendar;

public class HoroscopeFragment extends Fragment implements FullAdFailureListener, AdapterView.OnItemSelectedListener, ViewClickListener {
    HoroscopeFragmentBinding binding;
    HoroscopeViewModel viewModel;
    /**
     * 1 is daily, 2 weekly, 3 monthly and 4 yearly, matching the branches in loadHoroscope.
     */
    int horoscopeType;
    /**
     * Set once to the current time in setupView and never moved, so every request is for today's
     * day, week, month or year.
     */
    Calendar calendar;
    /**
     * Index 0 to 11, passed to getRashiName.
     */
    int rashiIndex = 0;
    AnalyticsLogger shareHelper;
    /**
     * Spinners fire onItemSelected once when first laid out, and these flags make that first call
     * per spinner a no-op so it does not repeat the initial load.
     */
    private boolean horoTypeSpinnerReady = false;
    private boolean rashiSpinnerReady = false;

    /**
     * Counts shown horoscopes; incrementAdCount resets it after every fourth.
     */
    int adLoadCount = 0;

    private void observeHoroscope() {
        // Results arrive only while the view's lifecycle is active, and the observer goes away
        // with the view.
        viewModel.horoscopeLiveData.observe(getViewLifecycleOwner(), this::onHoroscopeChanged);
    }

    private void showHoroscope(HoroscopeData horoscopeData) {
        // Counted before display, so every delivered result counts, even one without a
        // description.
        incrementAdCount();
        // The layout is made visible only when there is a description; otherwise it stays hidden
        // as loadHoroscope left it.
        if(horoscopeData != null && horoscopeData.rashiDescription != null){
            binding.horoscopeLayout.setVisibility(View.VISIBLE);
        }
        binding.messageText.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        // Each two-character backslash-n sequence becomes a space and double quotes are removed,
        // so raw text "Good\nday" with its quotes shows as Good day.
        binding.descriptionText.setText(horoscopeData.rashiDescription == null ? null : horoscopeData.rashiDescription.replace("\\n", " ").replace("\"", ""));
        binding.monetaryGainsText.setText(horoscopeData.rashiDescriptionMonetaryGains == null ? null : horoscopeData.rashiDescriptionMonetaryGains.replace("\\n", " ").replace("\"", ""));
        binding.loveLifeText.setText(horoscopeData.rashiDescriptionLoveLife);
        binding.healthText.setText(horoscopeData.rashiDescriptionHealth);
        binding.luckyNumberText.setText(horoscopeData.rashiDescriptionLuckyNumber);
        binding.luckyColourText.setText(horoscopeData.rashiDescriptionLuckyColour);
    }

    private void showEmptyState() {
        binding.horoscopeLayout.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void showNoNetwork() {
        binding.horoscopeLayout.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.VISIBLE);
        binding.messageText.setText(getString(R.string.no_net_des));
        binding.loadingView.setVisibility(View.GONE);
    }

    private String getRashiName(int index) {
        String selectedRashi;
        switch (index){
            // default shares the Aries branch, so any index outside 0 to 11 yields Aries; names
            // are always English, whatever the display language.
            default:
            case 0: selectedRashi = "Aries"; break;
            case 1: selectedRashi = "Taurus"; break;
            case 2: selectedRashi = "Gemini"; break;
            case 3: selectedRashi = "Cancer"; break;
            case 4: selectedRashi = "Leo"; break;
            case 5: selectedRashi = "Virgo"; break;
            case 6: selectedRashi = "Libra"; break;
            case 7: selectedRashi = "Scorpio"; break;
            case 8: selectedRashi = "Sagittarius"; break;
            case 9: selectedRashi = "Capricorn"; break;
            case 10: selectedRashi = "Aquarius"; break;
            case 11: selectedRashi = "Pisces"; break;

        }
        return selectedRashi;
    }

    private void setupView() {
        calendar = Calendar.getInstance();
        viewModel = new HoroscopeViewModel();
        shareHelper = new AnalyticsLogger(getContext());
        horoscopeType = 1;
        binding.horoTypeSpinner.setOnItemSelectedListener(this);
        binding.rashiSpinner.setOnItemSelectedListener(this);
    }

    private void onHoroscopeChanged(HoroscopeData alldata) {
        // Null data means no horoscope came back, and connectivity decides which message replaces
        // the content.
        if (alldata != null) 
        {
            showHoroscope(alldata);
        }
        else
        {
            if(Utility.isOnline(requireContext()))
            {
                showEmptyState();
            }
            else
            {
                showNoNetwork();
            }
        }
    }

    private void showAd() {
        int ad_p = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
        if (ad_p == 2 || ad_p == 4) AdController.showFullAd(getActivity(), "Fb", this);
        else AdController.showFullAd(getActivity(), "Google", this);
    }

    private void incrementAdCount() {
        adLoadCount++;
        // Example: results 1 to 3 only count, and the fourth resets the count to 0 and shows one
        // ad.
        if(adLoadCount == 4)
        {
            adLoadCount = 0;
            showAd();
        }
    }

    @Override
    public void full_Ad_failed(String adNetwork) {
        // If the chosen network's full ad fails, a fallback ad is requested for that network name,
        // with this fragment as the listener again.
        AdController.showFallbackFullAd(getActivity(), adNetwork, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, container, false);
        binding.setClickListener(this);
        // setupView must come first because it creates viewModel, which observeHoroscope and
        // loadHoroscope both use.
        setupView();
        observeHoroscope();
        loadHoroscope();
        return binding.getRoot();
    }

    private void loadHoroscope() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.messageText.setVisibility(View.GONE);
        binding.horoscopeLayout.setVisibility(View.GONE);

        // This check stands apart from the else-if chain below, but the type values exclude each
        // other, so only one request is sent.
        if (horoscopeType == 1) {
            String selectedRashi = getRashiName(rashiIndex);
            Log.e("DAILY", "daily");
            // Daily requests pass the date as day, month and four-digit year joined by hyphens,
            // formatted in English.
            viewModel.fetchDailyHoroscope(CalendarApplication.getAppContext(),
                    "",
                    "com.samvat.marathicalander",
                    Utility.getLangForHoroscope(),
                    DateUtils.parseDate(calendar, "dd-MM-yyyy", "en"),
                    selectedRashi);
        }

        if (horoscopeType == 2) {
            String selectedRashi = getRashiName(rashiIndex);
            Log.e("DAILY", "daily");
            // Weekly requests send the calendar's week-of-year number as text, which follows the
            // default locale's week rules.
            viewModel.fetchWeeklyHoroscope(CalendarApplication.getAppContext(),
                    "",
                    "com.samvat.marathicalander",
                    Utility.getLangForHoroscope(),
                    String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)),
                    selectedRashi);
        } else if (horoscopeType == 3) {

            String selectedRashi = getRashiName(rashiIndex);
            Log.e("month", "month");
            // Monthly requests send the short English month name and the two-digit year, joined by
            // a hyphen.
            viewModel.fetchMonthlyHoroscope(CalendarApplication.getAppContext(),
                    "",
                    "com.samvat.marathicalander",
                    Utility.getLangForHoroscope(),
                    DateUtils.parseDate(calendar, "MMM-yy", "en"),
                    selectedRashi);
        } else if (horoscopeType == 4) {
            String selectedRashi = getRashiName(rashiIndex);
            Log.e("Year", "year");
            viewModel.fetchYearlyHoroscope(CalendarApplication.getAppContext(),
                    "",
                    "com.samvat.marathicalander",
                    Utility.getLangForHoroscope(),
                    DateUtils.parseDate(calendar, "yyyy", "en"),
                    selectedRashi);
        }
    }

    public void shareHoroscope() {
        // The click is logged before the intent is built, so it is recorded even if sharing fails.
        shareHelper.logClickEvent(0,"rasi_share");
        try {
            final Intent I = new Intent(Intent.ACTION_SEND);
            I.setType("text/plain");
            // The message joins the share text, the app's package name, the selected sign and the
            // shown description, with blank lines between the parts.
            String shareContent = getResources().getString(R.string.rasi_share_content) + getContext().getPackageName() + "\n\n"
                    + getString(R.string.rashi) + binding.rashiSpinner.getSelectedItem().toString() + "\n\n"
                    + getString(R.string.prediction) + binding.descriptionText.getText();
            // setPackage limits the intent to WhatsApp; if WhatsApp is not installed,
            // startActivity throws ActivityNotFoundException and a toast is shown.
            I.setPackage("com.whatsapp");
            I.putExtra(Intent.EXTRA_TEXT, shareContent);
            startActivity(I);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_horoType:
                if (!horoTypeSpinnerReady) {
                    horoTypeSpinnerReady = true;
                    return;
                }
                // Spinner positions 0 to 3 map to types 1 to 4.
                horoscopeType = position + 1;
                break;
            case R.id.sp_rashi:
                if (!rashiSpinnerReady) {
                    rashiSpinnerReady = true;
                    return;
                }
                rashiIndex = position;
                break;
            default:
                return;
        }
        // Only a real change on either spinner reaches here and starts a new request.
        loadHoroscope();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Only the send icon is handled, and other clicks do nothing.
        if (v.getId() == R.id.iv_send) {
            shareHoroscope();
        }
    }
}
