/*
 * Shows a two-column grid of fourteen feature labels and opens the matching screen when one is
 * tapped. populateItems fills menuItems in a fixed order, SearchAdapter renders it and calls
 * onValue with the tapped position, so the cases in onValue must stay aligned with that order. The
 * horoscope entry is gated: it opens directly for ad-free users or when PreferenceUtills reports
 * IsValidDate, otherwise it offers a rewarded ad. After the ad, onStatusChanged stores a date one
 * day ahead before opening it; onError may retry on the failed network depending on the stored ad
 * priority.
 */
package com.midanor.samvat.samvat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.LizardAstrologyActivity;
import com.midanor.samvat.SyllablesActivity;
import com.midanor.samvat.ValueCallback;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.ads.StatusListener;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.samvat.binding.ActivitySearchBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class SearchActivity extends BaseActivity implements ValueCallback, StatusListener {
    /**
     * The index of each label here is the position SearchAdapter passes back to onValue.
     */
    private ArrayList<String> menuItems = new ArrayList<>();
    private SearchAdapter adapter;
    private ActivitySearchBinding binding;

    /**
     * The list is never cleared, so calling this a second time would append a duplicate set of
     * fourteen labels; it runs once per onCreate through setupRecycler.
     */
    private void populateItems() {
        menuItems.add(getString(R.string.panchang));
        menuItems.add(getString(R.string.bt_horoscope));
        menuItems.add(getString(R.string.txt_festival));
        menuItems.add(getString(R.string.vehical_purchase));
        menuItems.add(getString(R.string.property_purchase));
        menuItems.add(getString(R.string.grih_pravesh));
        menuItems.add(getString(R.string.vivah_muhurth));
        menuItems.add(getString(R.string.hindu_holidays));
        menuItems.add(getString(R.string.islamic_holidays));
        menuItems.add(getString(R.string.christian_holidays));
        menuItems.add(getString(R.string.gov_holidays));
        menuItems.add(getString(R.string.baby_syllables));
        menuItems.add(getString(R.string.lizard));
        menuItems.add(getString(R.string.remove_ads));
    }

    private void setupRecycler() {
        populateItems();
        // Two columns scrolling vertically; staggered rows let cells in each column differ in
        // height.
        binding.rvSearch.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchAdapter(menuItems, this);
        // The list view is found by id in the content view set in onCreate, so setupRecycler must
        // run after setContentView.
        RecyclerView rvSearch = findViewById(R.id.rvSearch);
        rvSearch.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // Runs after the binding exists because setupRecycler reads binding.rvSearch and calls
        // findViewById.
        setupRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so returning from a launched screen also
        // runs updateAd.
        updateAd();
    }

    /**
     * Maps a grid position to a screen. The date values come from the device clock, and
     * Calendar.MONTH is zero-based, so March gives month 2. Positions 3 to 6 open ShubActivity and
     * 7 to 10 open HolidayActivity; they differ only in the name extra 0 to 3. Position 1 returns
     * early through onHoroscopeClick, and any position outside 0 to 13 returns without starting
     * anything, so intent is set whenever startActivity is reached.
     */
    @Override
    public void onValue(int position) {
        Intent intent = null;
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        switch (position) {
            case 0:
                // Only the panchang screen also receives today's day of month.
                intent = new Intent(this, PanchangActivity.class)
                        .putExtra("day", day)
                        .putExtra("month", month)
                        .putExtra("year", year);
                break;
            case 1:
                onHoroscopeClick();
                return;
            case 2:
                intent = new Intent(this, FastingActivity.class);
                break;
            case 3:
                intent = new Intent(this, ShubActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",0);
                break;
            case 4:
                intent = new Intent(this, ShubActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",1);
                break;
            case 5:
                intent = new Intent(this, ShubActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",2);
                break;
            case 6:
                intent = new Intent(this, ShubActivity.class)
                        .putExtra("year", year)
                    .putExtra("month", month)
                        .putExtra("name",3);
                break;
            case 7:
                intent = new Intent(this, HolidayActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",0);
                break;
            case 8:
                intent = new Intent(this, HolidayActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",1);
                break;
            case 9:
                intent = new Intent(this, HolidayActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",2);
                break;
            case 10:
                intent = new Intent(this, HolidayActivity.class)
                        .putExtra("year", year)
                        .putExtra("month", month)
                        .putExtra("name",3);
                break;
            case 11:
                intent = new Intent(this, SyllablesActivity.class);
                break;
            case 12:
                intent = new Intent(this, LizardAstrologyActivity.class);
                break;
            case 13:
                intent = new Intent(this, AdFreeActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Requests a rewarded ad on AdController.defaultNetwork with this activity as listener; 101 is
     * the ad id that onError receives and passes on when it retries.
     */
    private void showRewardAd() {
        AdController.showRewardedAd(this, AdController.defaultNetwork, this,
                101);
    }

    /**
     * Ad-free status or IsValidDate is checked first, so those users skip the network check;
     * otherwise the reward prompt is shown only when online, and offline users get a no-network
     * toast.
     */
    private void onHoroscopeClick() {
        if (AdPreferences.getInstance(this).isAdFree() ||
                PreferenceUtills.getInstance(this).IsValidDate()) {
            startActivity(new Intent(this, HoroscopeActivity.class));
        } else if (Utility.isOnline(
                getApplicationContext())) {
            showRewardDialog();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The result argument is not read. Tomorrow's date is stored as Date.toString text through
     * setValidDate; for example, on the 10th at 9:00 it stores the 11th at 9:00.
     */
    @Override
    public void onStatusChanged(int result) {
        Calendar cal = Calendar.getInstance();
        // Calendar rolls over month and year ends, so 31 December becomes 1 January.
        cal.add(Calendar.DATE, 1);
        PreferenceUtills.getInstance(this).setValidDate(
                cal.getTime().toString());
        // The horoscope opens once the ad is watched.
        startActivity(new Intent(this, HoroscopeActivity.class));
    }

    @Override
    public void onError(String failedNetwork, int adId) {
        // && binds tighter than ||, so a retry happens only for priority 1 with "Fb" failing or
        // priority 2 with "Google" failing, on that same network and adId; every other combination
        // shows the reward_fail toast.
        if (PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 1 &&
                failedNetwork.equals("Fb")
                || PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority() == 2 &&
                failedNetwork.equals("Google")) {
            AdController.showRewardedAd(this, failedNetwork, this, adId);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.reward_fail),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Positive-button handler: it dismisses the prompt before the rewarded ad is requested; which
     * is not used.
     */
    private static void onRewardConfirmed(SearchActivity activity, DialogInterface d, int which) {
        d.dismiss();
        activity.showRewardAd();
    }

    public void showRewardDialog() {
        // Runs before any of the dialog strings below are looked up.
        LocaleHelper.onAttach(this);
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getResources().getString(R.string.bt_horoscope));
        b.setMessage(getResources().getString(R.string.rewardMessage));

        b.setPositiveButton(getResources().getString(R.string.lbl_yes), (d, w) -> onRewardConfirmed(this, d, w));

        b.setNegativeButton(getResources().getString(R.string.lbl_no), (d, w) -> onRewardCancelled(d, w));

        AlertDialog alertDialog = b.create();
        alertDialog.show();
        // The buttons are fetched after show() because an AlertDialog creates them only when it is
        // shown; both are tinted black.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK);
    }

    /**
     * Negative-button handler: it only dismisses, so the horoscope stays closed.
     */
    private static void onRewardCancelled(DialogInterface d, int which) {
        d.dismiss();
    }
}
