/*
 * Shows bundled HTML pages in a WebView, chosen by the gender spinner. The language folder comes
 * from Utility.getLanguage, and the day or night page from the ui mode read in onCreate. Each page
 * load counts toward a full-screen ad, and a failed ad is loaded again through AdController.
 * onResume refreshes the banner through BaseActivity.updateAd.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.ads.FullAdFailureListener;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

public class LizardAstrologyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,FullAdFailureListener {

    Spinner genderSpinner;
    /**
     * adCounter holds 0 to 3 between ads. nightMode is the UI_MODE_NIGHT_* value masked from the
     * configuration in onCreate, so it only changes when onCreate runs again.
     */
    int adCounter=0,nightMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lizard_astrology);
        Utility.preventCapture(this);
        genderSpinner = (Spinner) findViewById(R.id.sp_gender);
        // A Spinner reports its initial selection to the listener after layout, which loads the
        // first page without user input.
        genderSpinner.setOnItemSelectedListener(this);
        nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        findViewById(R.id.iv_close).setOnClickListener(this);
    }
    private void loadPage(String url){
        // The count is raised before loading, so the selection that triggers the ad also loads its
        // page.
        showadd();
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.loadUrl(url);
    }


    private void showFullAd() {
        // A priority of 2 or 4 switches the network string passed to AdController; every other
        // value keeps the default string.
        int addnetwork = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getAdPriority();
        String whichAd = "Google";
        if (addnetwork == 2 || addnetwork == 4)
            whichAd = "Fb";

        AdController.showInterstitialAd(LizardAstrologyActivity.this, whichAd,  LizardAstrologyActivity.this);

    }
    // every fourth page load shows a full screen ad
    private void showadd(){
        // Trace: the counter goes 1, 2, 3, and on 4 it resets to 0 and the ad is shown. It is an
        // instance field, so it restarts at 0 whenever the activity is recreated.
        adCounter++;
        if (adCounter == 4) {
            adCounter = 0;
            showFullAd();
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView.getId() == R.id.sp_gender) {
            switch (position) {
                case 0:
                    // UNDEFINED is treated like day mode; any other value matches no case and
                    // loads nothing.
                    switch (nightMode) {
                        case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        case Configuration.UI_MODE_NIGHT_NO:
                            loadPage("file:///android_asset/other/" + Utility.getLanguage() + "/male_lizard.html");
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            loadPage("file:///android_asset/other/" + Utility.getLanguage() + "/male_lizard_night.html");
                            break;
                    }
                    break;
                // Position 1 mirrors position 0 with the female pages; any position past 1 loads
                // nothing.
                case 1:
                    switch (nightMode) {
                        case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        case Configuration.UI_MODE_NIGHT_NO:
                            loadPage("file:///android_asset/other/" + Utility.getLanguage() + "/female_lizard.html");
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            loadPage("file:///android_asset/other/" + Utility.getLanguage() + "/female_lizard_night.html");
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void full_Ad_failed(String whichAd) {
        // On failure the same network string and this activity as listener are passed to
        // loadInterstitialAd.
        AdController.loadInterstitialAd(this,whichAd,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
