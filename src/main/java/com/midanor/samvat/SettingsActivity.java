/*
 * Settings screen with a notification switch and a language-change entry. onCreate restores the
 * switch from PreferenceUtills and then attaches the click and toggle listeners. Each toggle logs
 * an analytics event and writes the new state back to the same preference.
 */
package com.midanor.samvat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.samvat.ViewIds;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in the constructor, so it already exists when onCreate wires the toggle handler that
     * uses it.
     */
    private final AnalyticsLogger analyticsTracker ;

    public final AnalyticsLogger getAnalyticsTracker() {
        return analyticsTracker;
    }

    public  SettingsActivity(){
        analyticsTracker = new AnalyticsLogger(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The switch is only ever turned on here; when the preference is off, it keeps the
        // layout's default. It is set before the change listener is attached, so restoring it
        // neither logs an event nor saves the preference.
        if (PreferenceUtills.getInstance(getApplicationContext()).IsNatification())
           ((Switch) this.findViewById(ViewIds.notificationSwitch)).setChecked(true);

        findViewById(ViewIds.backButton).setOnClickListener(this);
        this.findViewById(ViewIds.changeLanguage).setOnClickListener(this);

        Switch s = (Switch)this.findViewById(ViewIds.notificationSwitch);
        if (s != null){
            s.setOnCheckedChangeListener((compoundButton, isChecked) -> onNotificationToggled(this, compoundButton, isChecked));
        }

    }

    /**
     * Wraps the base context through LocaleHelper so this screen's resources follow the chosen
     * language.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Click ids are compared with R.id values. The back id goes back, and the language entry opens
     * LanguageSelectionActivity with the extra status set to false.
     */
    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.set_btnBack) {
            this.onBackPressed();
        } else if (view.getId()== R.id.tv_change_language) {
            Intent intent = new Intent((Context)this, LanguageSelectionActivity.class);
            intent = intent.putExtra("status", false);
            this.startActivity(intent);
        }
    }

    /**
     * Static helper that takes the activity explicitly. Both branches log an event under the
     * back-button id, with a name that shows the new state, and store that state in the
     * preference.
     */
    private static final void onNotificationToggled(SettingsActivity activity, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.getAnalyticsTracker().logClickEvent(R.id.set_btnBack, "Notification_On");
            PreferenceUtills.getInstance(activity.getApplicationContext()).setNotofication(true);
        } else {
            activity.getAnalyticsTracker().logClickEvent(R.id.set_btnBack, "Notification_OFF");
            PreferenceUtills.getInstance(activity.getApplicationContext()).setNotofication(false);
        }
    }
}
