/*
 * Covers the kundali pro purchase screen opened from the premium hub. Unpaid, purchase and restore
 * both leave isKundaliFree false and start nothing. Paid, with shop.premium put on sale, the
 * purchase is posted to payments/save with price 49, kundali is unlocked and the dashboard opens.
 * Waits.unpaid runs after each test to undo any purchase.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.TestProducts;
import com.google.gson.JsonObject;
import com.midanor.samvat.ProPurchaseActivity;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.stubs.AppServer;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Kundali pro purchase: unpaid nothing is bought or restored; paid (test only) it is reported and unlocks kundali. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseActivityTest {

    /**
     * Builds the screen with the same landingPage as the hub row plus from "premium", then idles
     * once so billing setup callbacks run before any tap.
     */
    private ProPurchaseActivity open() {
        Intent intent = new Intent().putExtra("landingPage", "kundali").putExtra("from", "premium");
        ProPurchaseActivity activity = Robolectric.buildActivity(ProPurchaseActivity.class, intent).setup().get();
        Waits.until(() -> true);
        return activity;
    }

    /**
     * Clears products, owned purchases and both flags so the paid test does not leave later tests
     * unlocked.
     */
    @After
    public void tearDown() throws Exception {
        Waits.unpaid();
    }

    @Test
    public void unpaidBuyAndRestoreUnlockNothing() {
        ProPurchaseActivity activity = open();
        activity.findViewById(R.id.tv_purchase).performClick();
        Waits.until(() -> true);
        activity.findViewById(R.id.tv_restore).performClick();
        Waits.until(() -> true);
        assertFalse(AdPreferences.getInstance(activity).isKundaliFree());
        // Nothing was bought or restored, so no kundali dashboard was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidPurchaseIsReportedAndUnlocksKundali() throws Exception {
        StubServers.start();
        int before = AppServer.received("payments/save").size();
        TestProducts.putOnSale("shop.premium");
        ProPurchaseActivity activity = open();
        activity.findViewById(R.id.tv_purchase).performClick();
        // The report and the dashboard start can arrive in either order, so the test waits for
        // both.
        Waits.until(() -> AppServer.received("payments/save").size() > before
                && shadowOf(activity).peekNextStartedActivity() != null);
        List<JsonObject> reports = AppServer.received("payments/save");
        // Takes the last report, since earlier tests may also have posted to the same path.
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("shop.premium", report.get("productId").getAsString());
        // shop.premium is reported at price 49.
        assertEquals(49, report.get("price").getAsInt());
        assertTrue(AdPreferences.getInstance(activity).isKundaliFree());
        assertEquals(KundaliDashBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
