/*
 * Drives the settings screen under Robolectric in one test: a stored notification preference must
 * show as the switch state, toggling the switch must write through to PreferenceUtills, the
 * language entry must start LanguageSelectionActivity and the back button must finish the screen.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: the notification switch shows and stores the setting; change language; back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchStoresTheSettingAndLanguageOpensTheLanguageScreen() {
        PreferenceUtills prefs = PreferenceUtills.getInstance(RuntimeEnvironment.getApplication());
        // Stored before the activity is built so that the switch has to read it during setup;
        // setting it afterwards would not test the initial state.
        prefs.setNotofication(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch notifications = activity.findViewById(R.id.notificationSwitch);
        assertTrue(notifications.isChecked());
        // The switch is toggled both ways so that each change is checked as stored, not just one
        // direction.
        notifications.setChecked(false);
        assertFalse(prefs.IsNatification());
        notifications.setChecked(true);
        assertTrue(prefs.IsNatification());

        activity.findViewById(R.id.tv_change_language).performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), language.getComponent().getClassName());
        // The default of true means this only passes when the extra is present and false.
        assertFalse(language.getBooleanExtra("status", true));
        activity.findViewById(R.id.set_btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
