/*
 * Tests Kundali99PreBuy in two modes chosen by its "to" extra. Unpaid with "kundali", buying
 * starts nothing and leaves the one-time flag false. With the know-about flag set beforehand and
 * "knowAbout", the pre-buy screen forwards straight to KnowAboutAddProfile. There the form is
 * filled in, a birth place result is fed back, and confirming saves the profile and opens
 * AboutProfileActivity. The saved rows are read back through ProfileRemoteRepository with
 * runBlocking, and the Room database is closed after each test through Waits.
 */
package com.midanor.samvat.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.kundali.ui.profiles.ProfileViewModel;
import com.midanor.samvat.samvat.KnowAboutAddProfile;
import com.midanor.samvat.samvat.Kundali99PreBuy;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Kundali / know-about one-time purchase: unpaid it ends at the purchase; with the flag set the profile form saves it, selected, once. */
@RunWith(RobolectricTestRunner.class)
public class KundaliOneTimePurchaseTest {

    /**
     * Closes and forgets the kundali database after each test, so the next test opens a fresh one
     * instead of sharing it.
     */
    @After
    public void tearDown() {
        Waits.closeKundaliDatabase();
    }

    /**
     * Runs the suspend getAllProfiles to completion on the test thread by passing runBlocking's
     * continuation c. The cast is unchecked because runBlocking returns Object. An interruption
     * becomes an AssertionError so that the test fails.
     */
    @SuppressWarnings("unchecked")
    private static List<Profile> saved(ProfileRemoteRepository profiles) {
        try {
            return (List<Profile>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> profiles.getAllProfiles(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unpaidBuyEndsAtThePurchase() {
        Kundali99PreBuy activity = Robolectric.buildActivity(Kundali99PreBuy.class,
                new Intent().putExtra("to", "kundali")).setup().get();
        Waits.until(() -> true);
        activity.findViewById(R.id.btn_buy).performClick();
        Waits.until(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceUtills.getInstance(activity).getOneTimeKundaliPurchase());
    }

    @Test
    public void profileFormAfterTheOneTimePurchaseSavesTheProfile() throws Exception {
        // Setting the flag before the activity starts makes the pre-buy screen skip the purchase
        // and open the form.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setOneTimeKnowAboutPurchase(true);
        ProfileRemoteRepository profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
        // Seeds an existing profile named Ravi, saved unselected, so the test can check that the
        // new profile, not Ravi, ends up selected.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> profiles.updateSelected(new Profile(5, 3, 1990, 9, 30, null, "Ravi", 0, "male", null), false, c));
        Kundali99PreBuy preBuy = Robolectric.buildActivity(Kundali99PreBuy.class,
                new Intent().putExtra("to", "knowAbout")).setup().get();
        // The pre-buy screen started the form while it was being created; building the form from
        // that same intent keeps its extras.
        Intent form = shadowOf(preBuy).getNextStartedActivity();
        assertEquals(KnowAboutAddProfile.class.getName(), form.getComponent().getClassName());
        KnowAboutAddProfile activity = Robolectric.buildActivity(KnowAboutAddProfile.class, form).setup().get();
        // the form has read that Ravi is selected, as it has by the time a user fills it in
        Waits.until(() -> new ViewModelProvider(activity).get(ProfileViewModel.class).getSelectedProfile().getValue() != null);
        // Confirming an empty form starts nothing, which the next line checks.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Meera");
        activity.findViewById(R.id.female).performClick();
        // The date listener's month is zero-based, so 6 means July; the form saves it as
        // 21/7/1994, as asserted below.
        activity.onDateSet(null, 1994, 6, 21);
        activity.onTimeSet(null, 6, 15);
        // The birth place tap starts a picker activity; receiveResult feeds a Candidate back to
        // the form as if the user had chosen it.
        activity.findViewById(R.id.edit_birth_place).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("place", new Candidate("Pune, Maharashtra, India", "Pune", null, "5.5")));
        activity.findViewById(R.id.btn_confirm).performClick();
        // The save runs in the background, so the test waits for the about-profile screen to be
        // started.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AboutProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Saving the profile uses up the one-time purchase flag.
        assertFalse(PreferenceUtills.getInstance(activity).getOneTimeKnowAboutPurchase());
        // one row for Meera, and it is the selected one
        Waits.until(() -> saved(profiles).stream().anyMatch(p -> "Meera".equals(p.getName()) && p.isSelected() == 1));
        List<Profile> saved = saved(profiles);
        // Two rows: Ravi keeps isSelected 0, and Meera is stored with 1.
        assertEquals(2, saved.size());
        assertEquals("Ravi 0", saved.get(0).getName() + " " + saved.get(0).isSelected());
        assertEquals("Meera female 21/7/1994 1", saved.get(1).getName() + " " + saved.get(1).getGender() + " "
                + saved.get(1).getDay() + "/" + saved.get(1).getMonth() + "/" + saved.get(1).getYear() + " " + saved.get(1).isSelected());
    }
}
