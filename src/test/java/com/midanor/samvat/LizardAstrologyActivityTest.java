/*
 * Checks that the lizard astrology screen loads a different local page for each gender choice and
 * counts page loads to decide when to show an ad. Spinner selections go through the activity's
 * onItemSelected, which loads the page into the WebView and bumps adCounter. The test drives four
 * loads in a row: the startup selection, then female, male and female again. No dialog appears on
 * the third load, and a ProgressDialog appears on the fourth.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Lizard astrology: the gender picks the page; every 4th page load shows an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class LizardAstrologyActivityTest {

    @Test
    public void genderPicksThePageAndEveryFourthLoadShowsAnAd() {
        // The stored language is "en", so page URLs come from the en folder under other/ in the
        // assets.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstRun(false);
        LizardAstrologyActivity activity = Robolectric.buildActivity(LizardAstrologyActivity.class).setup().get();
        Spinner gender = activity.findViewById(R.id.sp_gender);
        WebView page = activity.findViewById(R.id.webview);
        // Idling the main looper runs the spinner's first selection, which was posted during
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        // the spinner's first selection is load 1
        assertEquals(1, activity.adCounter);
        assertEquals("file:///android_asset/other/en/male_lizard.html", shadowOf(page).getLastLoadedUrl());

        // Position 1 is female; this is load 2.
        activity.onItemSelected(gender, null, 1, 1);
        assertEquals("file:///android_asset/other/en/female_lizard.html", shadowOf(page).getLastLoadedUrl());
        // This is load 3, and no dialog is expected yet.
        activity.onItemSelected(gender, null, 0, 0);
        assertNull(ShadowDialog.getLatestDialog());
        // Load 4 is the one that brings up the ProgressDialog.
        activity.onItemSelected(gender, null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
