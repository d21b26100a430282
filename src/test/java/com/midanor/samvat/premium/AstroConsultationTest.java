/*
 * Opens the astrology screen, taps ask to show the AstroDetailFragment sheet, and drives its form
 * against the stub server. The first test checks validation order: an empty name toast first, then
 * an invalid phone toast, then a successful post to consult-astrology/save with the success toast
 * and the sheet dismissed. The second test closes the sheet while the request is in flight. It
 * routes RxJava errors into a list so that a late answer handled against the closed sheet shows up
 * as a failure instead of a crash.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.midanor.samvat.samvat.Astro.AstroActivity;
import com.midanor.samvat.samvat.Astro.AstroDetailFragment;
import com.midanor.samvat.stubs.AppServer;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Astrology consultation: the form checks name and phone, posts to the app's server and shows the result toast. */
@RunWith(RobolectricTestRunner.class)
public class AstroConsultationTest {

    @Test
    public void formIsCheckedThenSentToTheServer() throws Exception {
        StubServers.start();
        AstroActivity activity = Robolectric.buildActivity(AstroActivity.class).setup().get();
        activity.findViewById(R.id.btn_ask).performClick();
        // One idle commits the sheet's fragment transaction so findFragmentByTag can find it.
        Waits.until(() -> true);
        AstroDetailFragment sheet = (AstroDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AstroDetailFragment.Companion.getTAG());
        // Submitting with an empty name stops at the name check, before the phone is looked at.
        sheet.getBinding().btnSubmit.performClick();
        assertEquals(activity.getString(R.string.enter_name_des), ShadowToast.getTextOfLatestToast());
        sheet.getBinding().txtName.setText("Kiran");
        // Five digits fail the phone check; the ten-digit number set below passes it.
        sheet.getBinding().txtPhNum.setText("98765");
        sheet.getBinding().btnSubmit.performClick();
        assertEquals(activity.getString(R.string.enter_valid_num_desc), ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.getBinding().txtPhNum).setText("9876543210");
        ((Spinner) sheet.getBinding().religionSpinner).setSelection(3);
        // Idles so the spinner's selection is delivered before submit reads it.
        Waits.until(() -> true);
        int before = AppServer.received("consult-astrology/save").size();
        sheet.getBinding().btnSubmit.performClick();
        // The request and its answer are asynchronous, so the test waits (up to about 5 seconds)
        // for the success toast.
        Waits.until(() -> activity.getString(R.string.astro_sucess_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.astro_sucess_toast), ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = AppServer.received("consult-astrology/save");
        assertEquals(before + 1, sent.size());
        JsonObject request = sent.get(sent.size() - 1);
        // Per this assertion, spinner position 3 is sent as the consultancy value "Career".
        assertEquals("Kiran 9876543210 Career", request.get("name").getAsString() + " "
                + request.get("phone").getAsString() + " " + request.get("consultancy").getAsString());
        // After a successful send the sheet is dismissed.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void answerAfterTheSheetIsClosedIsIgnored() throws Exception {
        StubServers.start();
        // a listener's exception reaches RxJava's error handler, which on a device ends the app
        List<Throwable> errors = new ArrayList<>();
        // Collects errors instead of letting them propagate, so any exception from the late answer
        // ends up in errors.
        RxJavaPlugins.setErrorHandler(errors::add);
        AstroActivity activity = Robolectric.buildActivity(AstroActivity.class).setup().get();
        activity.findViewById(R.id.btn_ask).performClick();
        Waits.until(() -> true);
        AstroDetailFragment sheet = (AstroDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AstroDetailFragment.Companion.getTAG());
        sheet.getBinding().txtName.setText("Kiran");
        ((EditText) sheet.getBinding().txtPhNum).setText("9876543210");
        ((Spinner) sheet.getBinding().religionSpinner).setSelection(3);
        Waits.until(() -> true);
        int before = AppServer.received("consult-astrology/save").size();
        sheet.getBinding().btnSubmit.performClick();
        // Cancelling the progress dialog first lets the cancel button close the sheet while the
        // request is still pending.
        sheet.getProgressDialog().cancel();
        sheet.getBinding().btnCancel.performClick();
        // Forces the dismissal to complete now, so the sheet is already detached when the server
        // answers.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Once the server has recorded the request, the sleep and idle give its response time to
        // reach the main looper and be handled against the closed sheet.
        Waits.until(() -> AppServer.received("consult-astrology/save").size() > before);
        Thread.sleep(1000);
        Waits.until(() -> true);
        // Resetting before the assertion keeps the collecting handler from leaking into later
        // tests even if the assertion fails.
        RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
    }
}
