/*
 * Exercises the kundali dashboard and the about-profile, horoscope-dosha and suggestion screens
 * with Robolectric, reusing PUNE and the waiting and row helpers from KundaliProfilesUiTest.
 * Profiles are stored through the repository before a screen starts, because the screens look up
 * the selected profile as they start or resume. Tab checks compare each TabLayout with a string
 * array resource. Page switches force a layout of the whole window so the new page's views exist
 * before their text is read.
 */
package com.midanor.samvat.kundali;

import static com.midanor.samvat.kundali.KundaliDataTest.await;
import static com.midanor.samvat.kundali.KundaliProfilesUiTest.PUNE;
import static com.midanor.samvat.kundali.KundaliProfilesUiTest.row;
import static com.midanor.samvat.kundali.KundaliProfilesUiTest.shows;
import static com.midanor.samvat.kundali.KundaliProfilesUiTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midanor.samvat.premium.Waits;
import com.google.android.material.tabs.TabLayout;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.KundaliNetworkModule;
import com.midanor.samvat.kundali.ui.aboutprofile.AboutProfileActivity;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaActivity;
import com.midanor.samvat.kundali.ui.matchprofile.MatchProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileListingActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileRemoteRepository;
import com.midanor.samvat.kundali.ui.suggestion.SuggestionActivity;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, its profile switch, and the about-profile, dosha and suggestion screens. */
@RunWith(RobolectricTestRunner.class)
public class KundaliScreensUiTest {

    private ProfileRemoteRepository profiles;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        profiles = new ProfileRemoteRepository(KundaliNetworkModule.Companion.providesNetworkService());
    }

    @After
    public void tearDown() {
        Waits.closeKundaliDatabase();
    }

    /**
     * The Profile is built with a null name and the name is set here. otherSelected is passed on
     * unchanged; the tests use false for the profile that should end up selected.
     */
    private void addProfile(String name, boolean otherSelected, Profile profile) throws Exception {
        profile.setName(name);
        await(c -> profiles.updateSelected(profile, otherSelected, c));
    }

    /**
     * Returns an empty string while the view does not exist yet, so wait conditions can be polled
     * before a page is inflated.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : String.valueOf(view.getText());
    }

    /**
     * Clicks the button and reports which activity it started, or null if it started none. A
     * component class that cannot be loaded fails the test.
     */
    private static Class<?> opened(Activity activity, int button) {
        activity.findViewById(button).performClick();
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        try {
            return started == null ? null : Class.forName(started.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void dashboardOpensTheScreensOnlyWithASelectedProfile() throws Exception {
        ActivityController<KundaliDashBoardActivity> controller = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup();
        KundaliDashBoardActivity dashboard = controller.get();
        // Idling lets the dashboard finish looking up the selected profile, which finds none here.
        ShadowLooper.idleMainLooper();
        // With no profile, a screen button starts nothing and shows a toast instead, while the add
        // button still opens the form.
        assertNull(opened(dashboard, R.id.open_about_profile));
        assertEquals(dashboard.getString(R.string.ad_profile_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(AddProfileActivity.class, opened(dashboard, R.id.open_add_profile));

        addProfile("Ravi", false, new Profile(5, 3, 1990, 9, 30, PUNE, null, 0, "male", null));
        // Pausing and resuming the same dashboard makes it pick up the newly saved profile without
        // rebuilding the activity.
        controller.pause().resume();
        waitFor(() -> "Ravi".equals(text(dashboard, R.id.profileName)));
        assertEquals(dashboard.getString(R.string.know_about, "Ravi"), text(dashboard, R.id.knowAboutProfile));
        assertEquals(AboutProfileActivity.class, opened(dashboard, R.id.open_about_profile));
        assertEquals(HoroscopeDoshaActivity.class, opened(dashboard, R.id.open_horoscope_dosha));
        assertEquals(SuggestionActivity.class, opened(dashboard, R.id.open_suggestion));
        assertEquals(ProfileListingActivity.class, opened(dashboard, R.id.open_profile_listing));
        assertEquals(MatchProfileActivity.class, opened(dashboard, R.id.open_match_profile));
    }

    @Test
    public void theDashboardDialogSwitchesTheSelectedProfile() throws Exception {
        addProfile("Ravi", false, new Profile(5, 3, 1990, 9, 30, PUNE, null, 0, "male", null));
        addProfile("Sita", true, new Profile(12, 11, 1992, 18, 5, PUNE, null, 0, "female", null));
        KundaliDashBoardActivity dashboard = Robolectric.buildActivity(KundaliDashBoardActivity.class).setup().get();
        waitFor(() -> "Ravi".equals(text(dashboard, R.id.profileName)));
        // With stored profiles the same button shows a selection dialog fragment tagged "profile"
        // instead of starting the form.
        dashboard.findViewById(R.id.open_add_profile).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment selection = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("profile");
        RecyclerView list = selection.getDialog().findViewById(R.id.profileList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is Sita, the second profile saved. The choice must reach both the dashboard header
        // and the stored selection.
        row(list, 1).performClick();
        waitFor(() -> "Sita".equals(text(dashboard, R.id.profileName)));
        waitFor(() -> {
            try {
                return "Sita".equals(((Profile) await(c -> profiles.getSelectedProfile(c))).getName());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static void tabs(Activity activity, int titles) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] expected = activity.getResources().getStringArray(titles);
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    /**
     * Switches pages without smooth scrolling, so no animation has to run. The showing call with
     * an empty string is made only for its layout pass, and its result is ignored.
     */
    private static void page(Activity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        showing(activity, "");
    }

    /**
     * Measures and lays out the decor view at 1080 by 1920 before searching, so views added by a
     * page change are attached and sized.
     */
    private static boolean showing(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.requestLayout();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(root, text);
    }

    @Test
    public void aboutProfileShowsTheAscendantAndNumerologyTabs() throws Exception {
        addProfile("Ravi", false, new Profile(5, 3, 1990, 9, 30, PUNE, null, 0, "male", null));
        AboutProfileActivity about = Robolectric.buildActivity(AboutProfileActivity.class).setup().get();
        tabs(about, R.array.aboutProfile);
        // The first tab's report should contain the birth date 5/3/1990 once loaded; page 1 is
        // where the ruler is expected.
        waitFor(() -> text(about, R.id.tv_report).contains("5/3/1990"));
        page(about, 1);
        waitFor(() -> "Mercury".equals(text(about, R.id.tv_ruler)));
    }

    @Test
    public void horoscopeDoshaShowsItsTabsAndClosesOnAServerError() throws Exception {
        addProfile("Ravi", false, new Profile(5, 3, 1990, 9, 30, PUNE, null, 0, "male", null));
        HoroscopeDoshaActivity dosha = Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get();
        tabs(dosha, R.array.doshafragments);
        waitFor(() -> text(dosha, R.id.tv_one_line).contains("5/3/1990"));
        page(dosha, 4);
        waitFor(() -> text(dosha, R.id.tv_percentage).length() > 0);

        // a profile without a birth place gets the server's error, and its dialog closes the screen
        addProfile("Nowhere", false, new Profile(1, 1, 2000, 1, 1, null, null, 0, "male", null));
        // Reads the profile back by name to get its stored form, then makes it the selection, so
        // the next screen asks about a profile without a birth place.
        Profile nowhere = ((java.util.List<Profile>) await(c -> profiles.searchProfiles("Nowhere", c))).get(0);
        await(c -> profiles.updateSelectedProfile(nowhere, c));
        HoroscopeDoshaActivity failing = Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get();
        // The failure shows both a toast and an alert dialog, and the dialog's negative button
        // finishes the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(failing::isFinishing);
    }

    @Test
    public void suggestionsShowEachTab() throws Exception {
        addProfile("Ravi", false, new Profile(5, 3, 1990, 9, 30, PUNE, null, 0, "male", null));
        SuggestionActivity suggestions = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        tabs(suggestions, R.array.suggestions);
        // The list lives in the first page's fragment and may not exist yet, hence the null check
        // inside the wait.
        waitFor(() -> {
            RecyclerView list = suggestions.findViewById(R.id.suggestionList);
            return list != null && list.getAdapter().getItemCount() == 3;
        });
        page(suggestions, 1);
        waitFor(() -> !text(suggestions, R.id.tv_life).isEmpty());
        page(suggestions, 2);
        waitFor(() -> text(suggestions, R.id.tv_name).endsWith("Mukhi Rudraksha"));
        page(suggestions, 3);
        waitFor(() -> !text(suggestions, R.id.tv_what).isEmpty());
    }
}
