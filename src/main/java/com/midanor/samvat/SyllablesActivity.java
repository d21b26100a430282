/*
 * Screen that shows a per-language names HTML page from the app's assets in a WebView. It uses a
 * night version of the page when the system is in dark mode. A close button finishes the screen,
 * LocaleHelper wraps the base context, and each resume calls the inherited updateAd.
 */
package com.midanor.samvat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

public class SyllablesActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllables);
        Utility.preventCapture(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        int nightModeFlags = this.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case android.content.res.Configuration.UI_MODE_NIGHT_YES:
                WebView nightView = (WebView) this.findViewById(R.id.webview);
                nightView.loadUrl("file:///android_asset/other/" + Utility.getLanguage() + "/names_rashi_night.html");
                break;
            case android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED:
            case android.content.res.Configuration.UI_MODE_NIGHT_NO:
                WebView view = (WebView) this.findViewById(R.id.webview);
                view.loadUrl("file:///android_asset/other/" + Utility.getLanguage() + "/names_rashi.html");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // handle button click here
        if (v.getId() == R.id.iv_close) {
            finish();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * updateAd runs on every resume, not only when the screen is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateAd();
    }
}
