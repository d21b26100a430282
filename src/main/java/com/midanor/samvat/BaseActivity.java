/*
 * Makes screens use the saved app language and show a banner ad. attachBaseContext wraps the
 * context through LocaleHelper.onAttach, and applyOverrideConfiguration swaps any override for the
 * base context's configuration.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.midanor.samvat.ads.AdController;
import com.midanor.samvat.utills.LocaleHelper;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) { // keeps the base configuration and takes over only the requested ui mode
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // setTo overwrites every field, so uiMode is read before this line and written back
            // after it; a null override goes to the superclass unchanged.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    public void updateAd(){
        AdController adController=new AdController(this);
        adController.showBannerAd();
    }
}
