/*
 * Runs BillingManager as a screen would, against a store that offers no products and has no
 * purchase history, and records the callbacks it fires in order. The purchase test must end with
 * only the empty-details callback and with ad-free still off. The restore test must get a
 * successful history with zero records.
 */
package com.midanor.samvat.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.midanor.samvat.ads.AdPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Buying and restoring through BillingManager, as the screens call it: the store sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in callback order so that each assertion checks both which callbacks ran and that no
     * others did; toString gives the [a, b] form compared below.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void purchaseAttemptEndsUnpaid() {
        // Cleared first so that the final assertion proves no purchase callback turned it on.
        AdPreferences.getInstance(context).setAdFree(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager(activity);
        manager.queryProductDetails("inapp", new ProductQueryListener() {
            @Override
            public void querySkuDetailsSuccess(BillingResult result, List<SkuDetails> list) {
                events.add("offered");
                // Starts the purchase from inside the details callback, the chain a screen uses;
                // with nothing on offer the expected events exclude this branch, so list.get(0) is
                // never reached.
                manager.launchPurchaseFlow(activity, list.get(0), this);
            }

            @Override
            public void onSuceessPurchase(BillingResult result, List<Purchase> purchases) {
                events.add("bought");
                AdPreferences.getInstance(activity).setAdFree(true);
            }

            @Override
            public void querySkuDetailsEmpty(BillingResult result) {
                events.add("nothing");
            }
        }, null, Collections.singletonList("ads.remove"));
        // Idles the main looper so that callbacks the manager posts there have been delivered
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[nothing]", events.toString());
        assertFalse(AdPreferences.getInstance(context).isAdFree());
    }

    @Test
    public void restoreRestoresNothing() {
        new BillingManager(context).queryPurchaseHistory(new PurchaseHistoryListener() {
            @Override
            public void onHistorySuccess(BillingResult result, List<PurchaseHistoryRecord> records) {
                events.add("history " + records.size());
            }

            @Override
            public void onHistoryFails(String message) {
                events.add("failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // A successful reply with an empty list is expected, not onHistoryFails.
        assertEquals("[history 0]", events.toString());
    }
}
