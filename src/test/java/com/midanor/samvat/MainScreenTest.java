/*
 * Covers the app's start-up and home screen. The language screen persists a locale, opens
 * MainActivity and queues both widget workers. MainActivity's startup dialogs, theme picker,
 * links, day-list taps, navigation and the rewarded gate for the horoscope screen are checked too.
 * Private MainActivity methods are reached by reflection, and the shadow activity shows which
 * intents were started. Shared state lasts across tests: one WorkManager per process, preferences,
 * and the static default night mode.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.midanor.samvat.mainFeatures.horoscope.HoroscopeActivity;
import com.midanor.samvat.panchang.PanchangActivity;
import com.midanor.samvat.premium.PremiumSaleActivity;
import com.midanor.samvat.samvat.binding.ActivityMainBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The start (language screen, then MainActivity at today's date) and what runs behind the expiry check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * This is the Robolectric application, which also serves as the context for preferences and
     * WorkManager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void workManager() {
        try {
            // Runnable::run runs queued work on the calling thread. The IllegalStateException from
            // a second initialize in the same process is swallowed, so the first setup stays in
            // place.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per test process
        }
    }

    private static int queued(Context context, Class<?> worker) throws Exception {
        // WorkManager tags each request with its worker's class name, so this counts every request
        // of that worker in any state. get() blocks until the query finishes.
        return WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get().size();
    }

    @Test
    public void languageChoiceOpensHomeAndLaterStartsGoStraightThere() throws Exception {
        LanguageSelectionActivity first = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first launch waits for a tap. Choosing English persists "en" and clears the
        // home-first flag.
        first.findViewById(R.id.tv_en).performClick();
        assertEquals("en", LocaleHelper.getPersistedData(context));
        assertFalse(PreferenceUtills.getInstance(context).IsHomeFirst());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(queued(context, PanWidgetUpdateWorker.class) > 0);
        assertTrue(queued(context, GridWidgetUpdateWorker.class) > 0);

        LanguageSelectionActivity later = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // Once a language has been chosen, a fresh launch forwards to MainActivity with no tap at
        // all.
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        // Today's date in yyyy-MM-dd makes the daily horoscope count as valid before the change.
        // The false result after the Marathi tap therefore shows that the language change reset
        // it.
        PreferenceUtills.getInstance(context).setValidDailyHoroDate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        assertTrue(PreferenceUtills.getInstance(context).IsValidDailyHoroDate());
        LanguageSelectionActivity fromSettings = Robolectric.buildActivity(LanguageSelectionActivity.class,
                new Intent(context, LanguageSelectionActivity.class).putExtra("status", false)).setup().get();
        // With status false, the screen waits on the user instead of forwarding.
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        fromSettings.findViewById(R.id.tv_mr).performClick();
        assertEquals("mr", LocaleHelper.getPersistedData(context));
        assertFalse(PreferenceUtills.getInstance(context).IsValidDailyHoroDate());
    }

    @Test
    public void todaysStartEndsInTheForceUpdateDialog() {
        // Setup leaves the forced update dialog showing. Its update button opens the store page
        // and finishes the activity.
        MainActivity updating = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.samvat.marathicalander",
                shadowOf(updating).getNextStartedActivity().getData().toString());
        assertTrue(updating.isFinishing());

        MainActivity exiting = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second start takes the cancel path, which starts nothing and also finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertNull(shadowOf(exiting).getNextStartedActivity());
        assertTrue(exiting.isFinishing());
    }

    @Test
    public void themePickerStoresTheChoiceAndNightMode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // showThemeDialog is private, so reflection opens it. The same Method object is used for
        // both picks below.
        Method show = MainActivity.class.getDeclaredMethod("showThemeDialog");
        show.setAccessible(true);
        show.invoke(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_dark).performClick();
        assertTrue(PreferenceUtills.getInstance(context).IsThememeDark());
        assertFalse(PreferenceUtills.getInstance(context).IsThemeSystem());
        // Dark sets MODE_NIGHT_YES and queues a grid widget update. The default night mode is
        // static and lasts beyond this test, so the test ends on follow-system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(queued(context, GridWidgetUpdateWorker.class) > 0);

        show.invoke(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_system).performClick();
        assertTrue(PreferenceUtills.getInstance(context).IsThemeSystem());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void bannerLinkOpensItsScreenAndOptionalUpdateOpensTheStore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A plain screen name such as "Panchang" opens that activity. A URL string is opened as
        // the intent's data instead.
        activity.onLinkClick("Panchang", "");
        assertEquals(PanchangActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onLinkClick("https://wa.me/?text=hi+whatsapp", "");
        assertEquals("https://wa.me/?text=hi+whatsapp", shadowOf(activity).getNextStartedActivity().getData().toString());

        Method show = MainActivity.class.getDeclaredMethod("showAppUpdateDialog");
        show.setAccessible(true);
        show.invoke(activity);
        Dialog optional = ShadowDialog.getLatestDialog();
        // After the optional update's button opens the store, the dialog is dismissed.
        optional.findViewById(R.id.btn_update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.samvat.marathicalander",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(optional.isShowing());
    }

    @Test
    public void dayListTapsOpenTheirScreensAndEmojiChangesQueueTheGridWidget() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping a day opens HolidayActivity and passes the day number (3) as the "name" extra.
        activity.onDateSelected(2023, 0, 3);
        Intent holiday = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.midanor.samvat.mainFeatures.holiday.HolidayActivity.class.getName(), holiday.getComponent().getClassName());
        assertEquals(3, holiday.getIntExtra("name", -1));
        // Changing the page opens FastingActivity with the year as an extra.
        activity.onPageChanged(2023, 0);
        Intent fasting = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.midanor.samvat.mainFeatures.fasting.FastingActivity.class.getName(), fasting.getComponent().getClassName());
        assertEquals(2023, fasting.getIntExtra("year", -1));
        activity.updateWidgets();
        // updateWidgets queues work under the literal tag "grid_widget_update", not under a class
        // name.
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag("grid_widget_update").get().size() > 0);
    }

    @Test
    public void bottomNavigationOpensPremiumAndGatesHoroscopeBehindARewardedAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The home binding is inflated in a separate host activity only to read its drawer and
        // bottom-navigation menus and the header's install button.
        ActivityMainBinding home = ActivityMainBinding.inflate(host.getLayoutInflater());
        Menu drawer = home.navView.getMenu();
        for (int id : new int[]{R.id.nav_setting, R.id.nav_share, R.id.nav_rate, R.id.nav_more, R.id.nav_contactUs, R.id.nav_theme}) {
            assertNotNull(drawer.findItem(id));
        }
        assertNotNull(home.navView.getHeaderView(0).findViewById(R.id.bt_install));
        View share = new View(activity);
        share.setId(R.id.share);
        // A bare View with the share id reaches onClick. The result is a chooser whose wrapped
        // intent's text ends with the store path of this package.
        activity.onClick(share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.samvat.marathicalander"));
        Menu tabs = home.layoutBottomNav.bottomNavigation.getMenu();
        Method select = MainActivity.class.getDeclaredMethod("onNavItemSelected", MenuItem.class);
        select.setAccessible(true);

        select.invoke(activity, tabs.findItem(R.id.more));
        assertEquals(PremiumSaleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The horoscope tab does not open the screen directly. It shows an AlertDialog with the
        // reward message.
        select.invoke(activity, tabs.findItem(R.id.horoscope));
        assertEquals(activity.getString(R.string.rewardMessage),
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        View astrology = new View(activity);
        astrology.setId(R.id.ly_astrolog);
        activity.onClick(astrology);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HoroscopeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceUtills.getInstance(context).IsValidDate());
        Dialog gate = ShadowDialog.getLatestDialog();
        activity.onClick(astrology);
        assertEquals(HoroscopeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second tap opens the screen again, and the latest dialog is still the same object,
        // so no new gate was shown.
        assertTrue(gate == ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstRunTutorialClosesIntoTheDayDialogOnlyOnce() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        TutorialHelper.TutorialCallback callback = new TutorialHelper.TutorialCallback() {
            @Override
            public void onShubMuhurthClicked() {
                told.add("shub");
            }

            @Override
            public void onCalendarClicked() {
                told.add("calendar");
            }
        };
        View[] views = {new View(host), new View(host)};
        String[] events = {"Calendar Clicked", "Shub Muhurth  Clicked", "Holiday Clicked"};
        String[] tags = {"calendar", "shub_murth", "holiday"};
        ViewGroup content = host.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // Only one title and description are given, though there are two views and three tags. The
        // overlay is added as one more child of the content view.
        TutorialHelper.showTutorial(host, callback, views, events, tags, new int[]{R.string.calendar}, new int[]{R.string.calendar_des});
        assertEquals(before + 1, content.getChildCount());
        ArrayList<View> close = new ArrayList<>();
        // The overlay is closed through whichever of its views shows the platform's "OK" text.
        content.getChildAt(before).findViewsWithText(close, host.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Closing reports only onCalendarClicked to the callback, and the overlay is removed
        // again.
        assertEquals("[calendar]", told.toString());
        assertEquals(before, content.getChildCount());

        TutorialHelper.showTutorial(host, callback, views, events, tags, new int[]{R.string.calendar}, new int[]{R.string.calendar_des});
        // A second call adds nothing, so the tutorial shows only once.
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void ratePromptAfterTwoDaysAndFourStarts() {
        // The install date is three days ago (over two) and there have been three earlier
        // launches, so this setup is the fourth start. commit() writes the values at once, so
        // MainActivity reads them.
        context.getSharedPreferences("rate_me", Context.MODE_PRIVATE).edit()
                .putLong("install_date", System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000).putInt("launch_times", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnRateSubmit));
    }
}
