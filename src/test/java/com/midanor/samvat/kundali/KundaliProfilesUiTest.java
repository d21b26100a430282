/*
 * Drives the kundali profile screens under Robolectric against stub servers, then checks what the
 * screens show and what the profile repository holds afterwards. Callback-based repository calls
 * become blocking through KundaliDataTest.await. The static helpers waitFor, shows, row and listed
 * are shared with KundaliScreensUiTest. Saves and server answers finish on other threads, so each
 * check that follows a click polls through waitFor instead of asserting at once.
 */
package com.midanor.samvat.kundali;

import static com.midanor.samvat.kundali.KundaliDataTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.premium.Waits;
import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.data.network.models.response.Geometry;
import com.midanor.samvat.kundali.data.network.models.response.Location;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileRepository;
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Adding, editing, listing and deleting profiles, and the birth-place search. */
@RunWith(RobolectricTestRunner.class)
public class KundaliProfilesUiTest {

    /**
     * Shared birth place with time zone "5.0". KundaliScreensUiTest imports it too, and the
     * add-profile test expects this time zone to be stored with the saved profile.
     */
    static final Candidate PUNE = new Candidate("Pune, Maharashtra, India", "Pune", new Geometry(new Location(18.52, 73.85)), "5.0");
    private ProfileRemoteRepository profiles;

    /**
     * Polls for up to 300 rounds. Each round advances the main looper by 100 ms of emulated time
     * and sleeps 20 ms of real time so background threads can deliver results. The final
     * assertTrue turns a timeout into a test failure rather than a hang.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks the view tree depth first, looking for a TextView whose text equals text exactly;
     * contentEquals also matches spanned text. A parent only stops searching when a child returns
     * true. A matching view that is not shown therefore returns false without ending the search,
     * so a hidden copy of the message never makes the result true.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 1920 size so the RecyclerView binds its
     * view holders. Without that pass, findViewHolderForAdapterPosition can return null and the
     * itemView access throws. Only positions that fit on that screen can be fetched.
     */
    static View row(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads names from the adapter's backing list rather than from bound rows, so it reflects a
     * search result before any layout and keeps the adapter's order.
     */
    static List<String> listed(RecyclerView list) {
        return ((ProfileAdapter) list.getAdapter()).getProfiles().stream().map(Profile::getName).collect(Collectors.toList());
    }

    List<Profile> all() throws InterruptedException {
        return await(c -> profiles.getAllProfiles(c));
    }

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    @After
    public void tearDown() {
        Waits.closeKundaliDatabase();
    }

    @Test
    public void addProfileAsksForEachFieldThenSavesItSelected() throws Exception {
        AddProfileActivity activity = Robolectric.buildActivity(AddProfileActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Confirming an incomplete form stops at the first missing field: gender is checked before
        // date, and date before time, each with its own prompt.
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shows(root, activity.getString(R.string.select_gender)));
        activity.findViewById(R.id.male).performClick();
        ((EditText) activity.findViewById(R.id.editName)).setText("Ravi");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shows(root, activity.getString(R.string.select_dob)));
        // The date listener takes a zero-based month, so month 2 here is stored as 3, which is why
        // the final assertion expects 5/3/1990.
        activity.onDateSet(null, 1990, 2, 5);
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shows(root, activity.getString(R.string.kundali_select_time)));
        activity.onTimeSet(null, 9, 30);
        // Tapping the birth place starts PlaceSearchActivity for a result. The test answers for it
        // with PUNE in the "place" extra instead of running a search.
        activity.findViewById(R.id.edit_birth_place).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlaceSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("place", PUNE));
        assertEquals(PUNE.getFormatted_address(), ((TextView) activity.findViewById(R.id.edit_birth_place)).getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        // A complete form finishes at once, but the save completes later, hence the wait on the
        // stored count.
        assertTrue(activity.isFinishing());
        // BooleanSupplier cannot throw checked exceptions, so the InterruptedException from await
        // is rethrown unchecked here and in the later waits.
        waitFor(() -> {
            try {
                return all().size() == 1;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Profile saved = all().get(0);
        // Checks name, date, time, gender and the selected flag in one string; the trailing 1
        // shows the new profile was stored as selected.
        assertEquals("Ravi 5/3/1990 9:30 male 1", saved.getName() + " " + saved.getDay() + "/" + saved.getMonth() + "/" + saved.getYear()
                + " " + saved.getHour() + ":" + saved.getMin() + " " + saved.getGender() + " " + saved.isSelected());
        assertEquals("5.0", saved.getGeoname().getTimeZone());
    }

    @Test
    public void editProfileIsPrefilledSavedAndItsReportsCleared() throws Exception {
        // Seeds Ravi in the repository, then an about-profile cache entry for him, so the edit has
        // a stored report to clear.
        await(c -> profiles.updateSelected(new Profile(5, 3, 1990, 9, 30, PUNE, "Ravi", 0, "male", null), false, c));
        Profile ravi = all().get(0);
        AboutProfileRepository reports = new AboutProfileRepository(KundaliNetworkModule.Companion.providesNetworkService());
        await(c -> reports.saveProfile(ravi, new AboutProfileCache(), c));

        // Passing the stored profile as the "profile" extra opens the form in edit mode, prefilled
        // from that profile.
        AddProfileActivity activity = Robolectric.buildActivity(AddProfileActivity.class, new Intent().putExtra("profile", ravi)).setup().get();
        EditText name = activity.findViewById(R.id.editName);
        assertEquals("Ravi", name.getText().toString());
        assertEquals("5/3/1990", ((TextView) activity.findViewById(R.id.edit_date)).getText().toString());
        name.setText("Ravi Kumar");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        // The cached report is looked up until it is gone, which shows that saving an edit drops
        // reports stored for the profile.
        waitFor(() -> {
            try {
                return await(c -> reports.provideAboutProfileLocal(ravi, c)) == null;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("Ravi Kumar", all().get(0).getName());
    }

    @Test
    public void placeSearchFindsPlacesAndReturnsTheChosenOneWithItsTimeZone() throws Exception {
        // A new query replaces the earlier list: "maharashtra" is expected to give 5 candidates
        // from the stub server and "pune" just 1.
        PlaceSearchActivity activity = Robolectric.buildActivity(PlaceSearchActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("maharashtra", false);
        RecyclerView list = activity.findViewById(R.id.placeList);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("pune", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Clicking the address of the only row chooses it. The activity then finishes with that
        // candidate, time zone included, in the "place" extra of its result.
        row(list, 0).findViewById(R.id.candidateAddress).performClick();
        waitFor(activity::isFinishing);
        Candidate place = shadowOf(activity).getResultIntent().getParcelableExtra("place");
        assertEquals("Pune", place.getName());
        assertEquals("5.0", place.getTimeZone());
    }

    @Test
    public void profileListSearchesSelectsEditsAndDeletes() throws Exception {
        // Ravi is saved with false, and Sita and Sham with true. Ravi is the one left selected, as
        // the refused delete below shows.
        await(c -> profiles.updateSelected(new Profile(5, 3, 1990, 9, 30, PUNE, "Ravi", 0, "male", null), false, c));
        await(c -> profiles.updateSelected(new Profile(12, 11, 1992, 18, 5, PUNE, "Sita", 0, "female", null), true, c));
        await(c -> profiles.updateSelected(new Profile(1, 1, 1985, 6, 0, PUNE, "Sham", 0, "male", null), true, c));
        ProfileListingActivity activity = Robolectric.buildActivity(ProfileListingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.searchResult);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("S", false);
        waitFor(() -> listed(list).equals(List.of("Sita", "Sham")));

        // the selected profile can't be deleted
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("Ravi", false);
        waitFor(() -> listed(list).equals(List.of("Ravi")));
        row(list, 0).findViewById(R.id.deleteIcon).performClick();
        assertEquals(activity.getString(R.string.delete_not_allowed), ShadowToast.getTextOfLatestToast());

        // another is deleted after the confirmation
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("Sham", false);
        waitFor(() -> listed(list).equals(List.of("Sham")));
        row(list, 0).findViewById(R.id.deleteIcon).performClick();
        // The click only posts the confirmation dialog; idling the looper shows it before its
        // positive button is pressed.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            try {
                return all().size() == 2;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });

        // edit opens the form with the profile
        ((SearchView) activity.findViewById(R.id.searchText)).setQuery("Sita", false);
        waitFor(() -> listed(list).equals(List.of("Sita")));
        row(list, 0).findViewById(R.id.editIcon).performClick();
        // The edit icon starts the form with the row's profile in the "profile" extra.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Sita", ((Profile) edit.getParcelableExtra("profile")).getName());

        // tapping the row selects it
        row(list, 0).performClick();
        waitFor(() -> {
            try {
                // no profile is selected for a moment while the selection moves
                Profile selected = (Profile) await(c -> profiles.getSelectedProfile(c));
                return selected != null && "Sita".equals(selected.getName());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // Selecting a row also closes the listing, and afterwards exactly one stored profile
        // carries the selected flag.
        assertTrue(activity.isFinishing());
        assertEquals(1, all().stream().filter(p -> p.isSelected() == 1).count());
    }
}
