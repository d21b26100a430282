/*
 * Shows the panchang for one day and lets the user step or pick days within 2023 and 2024.
 * onCreate builds the data-bound layout, loads the starting date from intent extras into the
 * shared calendar, subscribes to the view model's live data and then requests that day. Each
 * emitted bean goes through bindData, which updates the date label and bound bean. Navigation
 * buttons and the date picker change calendar in place and call updatePanchang, which fetches only
 * when the year is supported. Every fourth bind shows an interstitial ad.
 */
package com.midanor.samvat.panchang;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.ViewClickListener;
import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.samvat.binding.ActivityPanchangBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.io.Serializable;
import java.util.Calendar;

public class PanchangActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, FullAdFailureListener, ViewClickListener {
    private static final String TAG = "PanchangActivity";
    /**
     * Starting date from the intent; the month is zero-based, as Calendar.set expects.
     */
    int selecteddate, selectedmonth, selectedyear;
    /**
     * The day being shown or requested; navigation changes this object in place rather than
     * replacing it.
     */
    Calendar calendar;
    Calendar max;
    Calendar min;
    PanchangamViewModel panchangViewModel;
    ActivityPanchangBinding panchangBinding;
    /**
     * Binds since the last full-screen ad; showadd resets it at four.
     */
    int adcount = 0;

    /**
     * Runs for every live data change, so each newly loaded day counts toward the ad. The label is
     * formatted from calendar in the persisted locale.
     */
    private void bindData(PanchangBeen panchangBeen) {

        showadd();

        panchangBinding.tvDate.setText(Utility.getDate(calendar, "dd MMMM yyyy", LocaleHelper.getPersistedData(this)));
        panchangBinding.setPanchangBeen(panchangBeen);


    }

    private void getPanchang() {
        panchangViewModel.getPanchangDataByDay( calendar);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_chooseDate) {
            showDatePicker();
        } else if (v.getId() == R.id.linSharePanchang || v.getId() == R.id.iv_share) {
            if (panchangBinding.getPanchangBeen() != null) {
                Utility.openWhatsApp(this, panchangBinding.getPanchangBeen().toString());
            }
        } else if (v.getId() == R.id.iv_close) {
            finish();
        } else if (v.getId() == R.id.iv_prev) {
            calendar.add(Calendar.DATE, -1);
            updatePanchang();
        } else if (v.getId() == R.id.iv_next) {
            calendar.add(Calendar.DATE, 1);
            updatePanchang();
        } else if (panchangBinding.getPanchangBeen() == null) {
            return;
        } else if (v.getId() == R.id.cv_tarabalam) {
            // The sub-activity gets the chosen section as a Serializable extra, a type flag (0 for
            // these two cards, 1 for panchaka and lagna) and a title.
            startActivity(new Intent(PanchangActivity.this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) panchangBinding.getPanchangBeen().getTarabalam()).putExtra("panchangSubBeentype",0).putExtra("panchangSubBeenTitle", getString(R.string.tarabalam)));
        } else if (v.getId() == R.id.cv_chandrabalam) {
            startActivity(new Intent(PanchangActivity.this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) panchangBinding.getPanchangBeen().getChandrabalam()).putExtra("panchangSubBeentype",0).putExtra("panchangSubBeenTitle", getString(R.string.chandrabalam)));
        } else if (v.getId() == R.id.cv_panchaka) {
            startActivity(new Intent(PanchangActivity.this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) panchangBinding.getPanchangBeen().getPanchaka()).putExtra("panchangSubBeentype",1).putExtra("panchangSubBeenTitle", getString(R.string.panchaka)));
        } else if (v.getId() == R.id.cv_lagna) {
            startActivity(new Intent(PanchangActivity.this, PanchangSubActivity.class).putExtra("panchangSubBeen", (Serializable) panchangBinding.getPanchangBeen().getLagna()).putExtra("panchangSubBeentype",1).putExtra("panchangSubBeenTitle", getString(R.string.lagna)));
        }
    }


    private void init() {
        calendar = Calendar.getInstance();
        panchangViewModel = new PanchangamViewModel();

            setIntentData();
        // Only the date fields change; the time of day stays as getInstance set it.
        calendar.set(selectedyear, selectedmonth, selecteddate);
        max = Calendar.getInstance();
        // Month 11 is December, so the picker's range runs from 1 January 2023 to 31 December
        // 2024.
        max.set(2024, 11, 31);
        min = Calendar.getInstance();
        min.set(2023, 0, 1);
    }

    private void setData() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        panchangViewModel.getPanchangBeenMutableLiveData().observe(this, new Observer<PanchangBeen>() {
            @Override
            public void onChanged(PanchangBeen panchangBeen) {
                bindData(panchangBeen);
            }
        });

    }

    private void setIntentData() {

            selectedyear = getIntent().getIntExtra("year",2023);
            selectedmonth = getIntent().getIntExtra("month", Utility.getCurrentMonth() - 1);
            // When no day extra is given, today's day of month is used, parsed from the "dd"
            // format.
            selecteddate=getIntent().getIntExtra("day", Integer.parseInt(Utility.getDate(Calendar.getInstance(),"dd")));
    }

    public void full_Ad_Closed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e(TAG, "onConfigurationChanged: " );

        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void full_Ad_failed(String adName) {

        // A failed interstitial is reloaded under the same name, with this activity again as
        // listener.
        AdController.loadInterstitialAd(this,adName,this);

    }



    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " );
        panchangBinding = DataBindingUtil.setContentView(this, R.layout.activity_panchang);
        panchangBinding.setClickListener(this);
        Utility.preventCapture(this);
        // init must run first because it creates the view model that setData observes and
        // getPanchang calls.
        init();
        setData();
        getPanchang();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(year, month, day);
        updatePanchang();
    }

    private void showDatePicker() {
        // The picker opens on today's date, not on the day currently shown.
        Calendar nowCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DAY_OF_MONTH));
        // only dates in the supported range can be picked
        datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());

        datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        datePickerDialog.show();
    }

    private void updatePanchang() {
    // Example: pressing next on 31 December 2024 moves calendar to 1 January 2025. The year is not
    // 2023 or 2024 and is above 2023, so one day is taken back and no fetch happens, leaving the
    // same day shown.
    if(((calendar.get(Calendar.YEAR)!=2023)&&(calendar.get(Calendar.YEAR)!=2024))){
        // outside the supported years: step back into range
        if (calendar.get(Calendar.YEAR) < 2023) {
            calendar.add(Calendar.DATE, 1);
        } else {
            calendar.add(Calendar.DATE, -1);

        }
    }
        else{
        getPanchang();
    }

    }

    private void showFullAd() {



        // A priority of 2 or 4 picks the "Fb" interstitial; any other value keeps "Google".
        int pid = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
        String name=    "Google";

        if(pid==2 || pid==4)
        {

            name="Fb";

        }
        AdController.showInterstitialAd(this,name,this);

    }

    private void showadd() {
        adcount++;
        // Binds one to three only count up; the fourth resets the count to zero and shows the ad.
        if (adcount == 4) {
            adcount = 0;
            showFullAd();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so resources and strings use the persisted language from the start.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
