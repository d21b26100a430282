package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remove ads by purchase: the offline panel; online the restore check finds nothing and buying ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeActivityTest {

    @Test
    public void offlineShowsTheNoNetPanel() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_nonet).getVisibility());
    }

    @Test
    public void restoreFindsNothingAndBuyingEndsUnpaid() {
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        Waits.until(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_content).getVisibility());
        activity.findViewById(R.id.bt_buy).performClick();
        Waits.until(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_content).getVisibility());
        assertFalse(AdPreferences.getInstance(activity).isAdFree());
        activity.findViewById(R.id.bt_downloads).performClick();
        assertEquals("com.midanor.samvat.inAppADs.adFree.AdFreeWithDownloadsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
