/*
 * Opens the premium hub with nothing bought and checks where each product row leads, using click
 * to tap a view and take the intent it started. The help dialog is tested separately: the phone
 * row requests CALL_PHONE, the message row opens a messaging link, and cancel dismisses the
 * dialog.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.midanor.samvat.ProPurchaseActivity;
import com.midanor.samvat.samvat.Astro.AstroActivity;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.KnowAboutKundaliPreBuy;
import com.midanor.samvat.samvat.Kundali99PreBuy;
import com.midanor.samvat.samvat.MatchProfilePreBuy;
import com.samvat.marathicalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The premium hub, unpaid: each product row opens its pre-buy or purchase screen; help dialog. */
@RunWith(RobolectricTestRunner.class)
public class PremiumSaleActivityTest {

    /**
     * Assigned at the start of each test, before click uses it.
     */
    private PremiumSaleActivity activity;

    /**
     * Taking the intent off the queue means each call sees only what its own tap started; the
     * result is null if the tap started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidRowsOpenTheirPreBuyScreens() {
        activity = Robolectric.buildActivity(PremiumSaleActivity.class).setup().get();
        // One idle lets the hub load its purchase state before rows are tapped, so the unpaid
        // destinations are used.
        Waits.until(() -> true);
        Intent pro = click(R.id.row_kundali_premium);
        assertEquals(ProPurchaseActivity.class.getName(), pro.getComponent().getClassName());
        // The pro row passes landingPage "kundali", and the one-time row below passes to
        // "kundali", the extra Kundali99PreBuy reads.
        assertEquals("kundali", pro.getStringExtra("landingPage"));
        Intent once = click(R.id.row_kundali);
        assertEquals(Kundali99PreBuy.class.getName(), once.getComponent().getClassName());
        assertEquals("kundali", once.getStringExtra("to"));
        assertEquals(KnowAboutKundaliPreBuy.class.getName(), click(R.id.row_know_about).getComponent().getClassName());
        assertEquals(MatchProfilePreBuy.class.getName(), click(R.id.row_match).getComponent().getClassName());
        assertEquals(AstroActivity.class.getName(), click(R.id.row_astrology).getComponent().getClassName());
        assertEquals(BirthPDFPre.class.getName(), click(R.id.row_birth_pdf).getComponent().getClassName());
    }

    @Test
    public void helpDialogCallsWritesAndCloses() {
        activity = Robolectric.buildActivity(PremiumSaleActivity.class).setup().get();
        activity.findViewById(R.id.helpButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no permission granted, the phone row requests CALL_PHONE instead of placing a call.
        dialog.findViewById(R.id.ly_phone).performClick();
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        dialog.findViewById(R.id.ly_message).performClick();
        // The message row opens a link that carries the help number and an empty text.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=5550100123&text=", whatsapp.getDataString());
        dialog.findViewById(R.id.cancel_help).performClick();
        // The cancel row dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
