package com.midanor.samvat.premium;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestProducts;
import com.bravalia.qualetec.kundali.data.local.KundaliDataBase;
import com.midanor.samvat.ads.AdPreferences;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: run the main looper until a server answer or a stand-in's callback has arrived. */
public final class Waits {

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes products off sale and forgets what a paid test bought and unlocked, so later tests are unpaid again. */
    public static void unpaid() throws Exception {
        TestProducts.clear();
        Field owned = BillingClient.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
        // AdPreferences keeps one instance (and its preferences) for the process
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).setAdFree(false);
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).setKundaliFree(false);
    }

    /**
     * Closes the kundali database and forgets it, for the next test. It is opened here first: Room's
     * open takes its locks in the other order than close(), so closing while a screen's query is
     * still opening it on a background thread hangs both.
     */
    public static void closeKundaliDatabase() {
        KundaliDataBase database = KundaliDataBase.getInstance();
        if (database != null) {
            database.getOpenHelper().getWritableDatabase();
            database.close();
            KundaliDataBase.setInstance(null);
        }
    }

    private Waits() {
    }
}
