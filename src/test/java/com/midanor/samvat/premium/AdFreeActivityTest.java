/*
 * Drives the ad-removal purchase screen under Robolectric in three cases: no network, the unpaid
 * path, and a paid purchase of a product put on sale with TestProducts. Each test builds the
 * activity with setup(). It then lets the main looper run through Waits.until so billing and
 * server callbacks arrive before it checks view visibility, AdPreferences and started activities.
 * The paid case reads what the stub server received on payments/save. The @After reset clears
 * products, owned purchases and the ad-free flag so that later tests start unpaid.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.android.billingclient.api.TestProducts;
import com.google.gson.JsonObject;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.inAppADs.adFree.AdFreeActivity;
import com.midanor.samvat.stubs.AppServer;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Remove ads by purchase: the offline panel; online the restore check finds nothing and buying ends
 * unpaid. Paid (test code only), the purchase is reported to the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFreeActivityTest {

    /**
     * Runs after every test, the paid one included, because AdPreferences and the billing client's
     * owned list outlive a single test in the same process.
     */
    @After
    public void tearDown() throws Exception {
        Waits.unpaid();
    }

    @Test
    public void offlineShowsTheNoNetPanel() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before the activity is built means the screen's connectivity
        // check sees no network when it is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_nonet).getVisibility());
    }

    @Test
    public void restoreFindsNothingAndBuyingEndsUnpaid() {
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        // A condition that is already true skips the wait loop in until, so this idles the main
        // looper exactly once, which lets posted billing callbacks run.
        Waits.until(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_content).getVisibility());
        activity.findViewById(R.id.bt_buy).performClick();
        Waits.until(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_content).getVisibility());
        // Nothing was put on sale in this test, so buying ends without setting the ad-free flag.
        assertFalse(AdPreferences.getInstance(activity).isAdFree());
        activity.findViewById(R.id.bt_downloads).performClick();
        assertEquals("com.midanor.samvat.inAppADs.adFree.AdFreeWithDownloadsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidPurchaseIsReportedToTheServer() throws Exception {
        StubServers.start();
        // Counting earlier reports first lets the test find its own report at index before, even
        // when an earlier test already posted to the same path.
        int before = AppServer.received("payments/save").size();
        TestProducts.putOnSale("ads.remove");
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        Waits.until(() -> true);
        activity.findViewById(R.id.bt_buy).performClick();
        // Waits up to about 5 seconds (100 rounds of 50 ms) for both the report and the finishing
        // activity; if time runs out, the asserts below fail instead of hanging.
        Waits.until(() -> AppServer.received("payments/save").size() > before && activity.isFinishing());
        JsonObject report = AppServer.received("payments/save").get(before);
        // Joining the three fields into one string checks product, price and purchase type in a
        // single assertion.
        assertEquals("ads.remove 30 in_app", report.get("productId").getAsString() + " "
                + report.get("price").getAsInt() + " " + report.get("purchaseType").getAsString());
        assertTrue(AdPreferences.getInstance(activity).isAdFree());
        assertTrue(activity.isFinishing());
    }
}
