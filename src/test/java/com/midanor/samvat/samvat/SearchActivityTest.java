/*
 * Drives the search screen under Robolectric. It checks that the list holds 14 entries and clicks
 * the first row to see the panchang screen start. It then calls the activity's onValue callback
 * for each position and compares the started activity against a table of expected screens.
 * Position 1, the horoscope, depends on network state and a rewarded ad, so it is tested last:
 * offline it must only show a toast, and online it opens a dialog. After onStatusChanged(101) it
 * must start. Robolectric shadows record the started intents, toasts, dialogs and the connectivity
 * state the activity sees.
 */
package com.midanor.samvat.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.LizardAstrologyActivity;
import com.midanor.samvat.SyllablesActivity;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.midanor.samvat.mainFeatures.fasting.FastingActivity;
import com.midanor.samvat.mainFeatures.holiday.HolidayActivity;
import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search: 14 entries, each opening its screen; the horoscope behind the rewarded-ad gate. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        assertEquals(14, list.getAdapter().getItemCount());
        // The click goes through the row's text view, so it tests the row's click wiring rather
        // than just the onValue callback.
        list.getChildAt(0).findViewById(R.id.tvSearch).performClick();
        assertEquals(PanchangActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Expected screen for each position. Positions 3 to 6 share ShubActivity and 7 to 10 share
        // HolidayActivity, and they are told apart only by the "name" extra.
        Class<?>[] screens = {PanchangActivity.class, HoroscopeActivity.class, FastingActivity.class,
                ShubActivity.class, ShubActivity.class, ShubActivity.class, ShubActivity.class,
                HolidayActivity.class, HolidayActivity.class, HolidayActivity.class, HolidayActivity.class,
                SyllablesActivity.class, LizardAstrologyActivity.class, AdFreeActivity.class};
        for (int i = 0; i < 14; i++) {
            // The horoscope entry depends on the network and the ad, so it is checked separately
            // after this loop.
            if (i == 1) continue;
            activity.onValue(i);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The extra cycles through 0 to 3 within each group: position 5 gives (5-3)%4 = 2, and
            // position 8 gives (8-3)%4 = 1.
            if (i >= 3 && i <= 10) assertEquals((i - 3) % 4, opened.getIntExtra("name", -1));
        }

        // horoscope: offline asks to go online, online offers the rewarded ad, watched opens it
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.onValue(1);
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // was started since the previous check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        activity.onValue(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Reporting status 101 to the activity is expected to start the horoscope screen.
        activity.onStatusChanged(101);
        assertEquals(HoroscopeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second tap must open the horoscope directly, without another onStatusChanged call, so
        // the unlock has to last beyond the first opening.
        activity.onValue(1);
        assertEquals(HoroscopeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
