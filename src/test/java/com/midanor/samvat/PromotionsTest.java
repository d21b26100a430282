/*
 * Runs the promotion features against local stub servers that start before each test. Tests put
 * JSON under a key with PromotionsServer.put, then read what MainViewModel, the dialogs or
 * AppListLoader produce. await polls while idling the main looper, because results come back on
 * other threads and are then posted to LiveData or the UI. MainActivity's offer rules are tested
 * by writing private fields and calling checkPromotions by reflection.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.analytics.AnalyticsLogger;
import com.midanor.samvat.appdata.AppListLoader;
import com.midanor.samvat.appdata.ReadCallback;
import com.midanor.samvat.banner.BannerData;
import com.midanor.samvat.promotion.ExitPramotionDialog;
import com.midanor.samvat.promotion.pramotion;
import com.midanor.samvat.slider.SliderIndicator;
import com.midanor.samvat.slider.SliderPagerAdapter;
import com.midanor.samvat.stubs.PromotionsServer;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.UiUtils;
import com.midanor.samvat.stubs.StubServers;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Banners, the festival offer, app promotions and the app-list cache, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * await tries up to 500 times, 10 ms apart (about 5 s), and idles the main looper each time so
     * posted results are delivered. It idles once more before failing with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds one promotion entry. flag names the boolean that is set to true (isExit or isPopup),
     * and pos fills both exitPos and popupPos. appURL stops at "id=", and the popup test expects
     * the bundle id to be appended to it.
     */
    private static String app(String title, String bundle, boolean status, String flag, int pos) {
        return "{\"appKey\":\"YOUR_PROMOTION_APP_KEY\",\"" + flag + "\":true,\"exitPos\":" + pos + ",\"popupPos\":" + pos
                + ",\"appToPromoteObject\":{\"title\":\"" + title + "\",\"description\":\"d\",\"iconURL\":\"http://img/i.png\",\"status\":" + status
                + ",\"bundleId\":\"" + bundle + "\",\"appURL\":\"https://play.google.com/store/apps/details?id=\"}}";
    }

    @Before
    public void start() throws Exception {
        StubServers.start();
    }

    @Test
    public void bannersOfTheLanguageInOrderSlideWithDots() throws Exception {
        // today's banners run from yesterday to tomorrow; one of 2023 is not today's
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // Each window runs from yesterday to tomorrow at UTC midnight, so it always covers today.
        String dated = "\"startDate\":\"" + today.minusDays(1) + "T00:00:00.000Z\",\"endDate\":\"" + today.plusDays(1) + "T00:00:00.000Z\",";
        // There are four banners. "Second" (position 2) lists its position-1 banner later and has
        // an empty image2. "Old" falls outside today and "Marathi" is in the wrong language, so
        // only First and then Second are expected.
        PromotionsServer.put("banner", "[{\"title\":\"Second\",\"language\":\"en\",\"status\":true,\"position\":2,\"link\":\"Panchang\"," + dated
                + "\"image\":{\"image1\":\"http://img/2a.png\",\"image2\":\"\",\"image3\":\"http://img/2c.png\"}},"
                + "{\"title\":\"First\",\"language\":\"en\",\"status\":true,\"position\":1," + dated + "\"image\":{\"image1\":\"http://img/1.png\"}},"
                + "{\"title\":\"Old\",\"language\":\"en\",\"status\":true,\"position\":0,\"startDate\":\"2023-01-14T00:00:00.000Z\",\"endDate\":\"2023-01-15T00:00:00.000Z\"},"
                + "{\"title\":\"Marathi\",\"language\":\"mr\",\"status\":true,\"position\":0,\"image\":{\"image1\":\"http://img/m.png\"}}]");
        MainViewModel viewModel = new MainViewModel();
        viewModel.fetchBanners(context, "en", context.getPackageName());
        await(() -> viewModel.bannerLiveData.getValue() != null);
        List<BannerData> banners = viewModel.bannerLiveData.getValue();
        assertEquals(2, banners.size());
        assertEquals("First", banners.get(0).title);
        assertEquals("http://img/2c.png", banners.get(1).image.getImage3());
        // The stub server keeps each request's headers, so the token sent with the banner request
        // can be checked.
        assertEquals("YOUR_BANNER_API_TOKEN", PromotionsServer.lastHeaders("banner").getFirst("x-master-token"));

        // the slider: one page per image, a dot per page, the pager moves on by itself
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.vp_slider);
        LinearLayout dots = new LinearLayout(activity);
        activity.setContentView(pager);
        // Three empty fragments stand in for three banner images, and setPageCount(3) gives three
        // dots.
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()));
        pager.setAdapter(new SliderPagerAdapter(activity.getSupportFragmentManager(), pages));
        SliderIndicator indicator = new SliderIndicator(activity, dots, pager);
        indicator.setPageCount(3);
        indicator.start();
        assertEquals(3, dots.getChildCount());
        // The indicator moves the pager to page 1 by itself, and stop() ends the advancing before
        // the test returns.
        await(() -> pager.getCurrentItem() == 1);
        indicator.stop();
    }

    @Test
    public void activeOfferOfThisAppArrivesWithTheApiKey() throws Exception {
        f.c.a.a.c(context).d("key-from-remote-config");
        // the current offer runs from yesterday for a week; this app's first one ended in 2023
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // The first entry belongs to another bundle and the second ended in 2023. Only the third
        // one is current for this package.
        PromotionsServer.put("offer", "[{\"bundleId\":\"other.app\",\"active\":true,\"title\":\"Other\"},"
                + "{\"bundleId\":\"" + context.getPackageName() + "\",\"active\":true,\"title\":\"Old offer\","
                + "\"startDate\":\"2023-10-28T00:00:00.000Z\",\"endDate\":\"2023-11-05T00:00:00.000Z\",\"file\":[{\"url\":\"http://img/old.png\"}]},"
                + "{\"bundleId\":\"" + context.getPackageName() + "\",\"active\":true,\"title\":\"Diwali offer\",\"description\":\"Half price\","
                + "\"startDate\":\"" + today.minusDays(1) + "T00:00:00.000Z\",\"endDate\":\"" + today.plusDays(7) + "T00:00:00.000Z\",\"file\":[{\"url\":\"http://img/o.png\"}]}]");
        MainViewModel viewModel = new MainViewModel();
        viewModel.fetchDiscount(context);
        await(() -> viewModel.discountLiveData.getValue() != null);
        assertEquals("Diwali offer", viewModel.discountLiveData.getValue().getTitle());
        assertEquals("http://img/o.png", viewModel.discountLiveData.getValue().getFile().get(0).getUrl());
        // The offer request must carry, in its api_key header, the same string that was handed
        // over in the test's first line.
        assertEquals("key-from-remote-config", PromotionsServer.lastHeaders("offer").getFirst("api_key"));

        // MainActivity's rules: after the popup promotion's day, on the 7th resume, once a day, unpaid users only
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        set(home, "viewModel", viewModel);
        set(home, "discountPending", true);
        set(home, "analytics", new AnalyticsLogger(home));
        // Setting today as the promotion date meets the condition for the offer, which comes after
        // the popup promotion's day.
        PreferenceUtills.getInstance(context).setValidPramotionDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        Method check = MainActivity.class.getDeclaredMethod("checkPromotions");
        check.setAccessible(true);
        // This is whatever dialog setup left showing. Comparing by identity after six calls shows
        // that no new dialog appeared.
        Dialog blocked = ShadowDialog.getLatestDialog();
        for (int resume = 0; resume < 6; resume++) {
            check.invoke(home);
        }
        assertTrue(blocked == ShadowDialog.getLatestDialog());
        // The seventh call is the one that shows the offer.
        check.invoke(home);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Diwali offer", ((TextView) offer.findViewById(R.id.tvDiscountTitle)).getText().toString());
        // The end date appears in dd-MM-yy format, for example seven days after today.
        assertTrue(((TextView) offer.findViewById(R.id.tvEndDate)).getText().toString().endsWith(today.plusDays(7).format(DateTimeFormatter.ofPattern("dd-MM-yy"))));
        assertTrue(PreferenceUtills.getInstance(context).IsValidOfferDate());

        offer.findViewById(R.id.linBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        // Tapping the offer's button closes it and does not make the user ad-free.
        assertFalse(AdPreferences.getInstance(context).isAdFree());
        check.invoke(home);
        // Another check on the same day shows nothing new.
        assertTrue(offer == ShadowDialog.getLatestDialog());
    }

    private static void set(Object target, String field, Object value) throws Exception {
        // getDeclaredField only sees fields declared on the target's runtime class itself, which
        // is MainActivity here.
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void promotionsShowTheFirstEligibleAppAndFallBackToTheExitQuestion() throws Exception {
        // "Off" has status false and is skipped. That makes "Horoscope app" the first one the menu
        // takes, and "Popup app" is the only entry flagged isPopup.
        PromotionsServer.put("promotedApp", "[" + app("Off", "com.off", false, "isExit", 1) + "," + app("Horoscope app", "com.horo", true, "isExit", 2)
                + "," + app("Popup app", "com.popup", true, "isPopup", 1) + "]");
        // drawer menu promotion
        MainViewModel viewModel = new MainViewModel();
        androidx.lifecycle.MutableLiveData<com.midanor.samvat.promotionData.AppPromotionData> menu = viewModel.observePromotions();
        await(() -> menu.getValue() != null);
        assertEquals("Horoscope app", menu.getValue().getTitle());

        // popup: shown with the popup entry, install opens its store page
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        pramotion popup = new pramotion(activity);
        // The popup fills in its title after its own fetch, so the test waits on the text.
        await(() -> "Popup app".contentEquals(((TextView) popup.findViewById(R.id.tv_title)).getText()));
        popup.findViewById(R.id.bt_action).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.popup", store.getData().toString());

        // exit: nothing flagged for exit -> the plain exit question
        PromotionsServer.put("promotedApp", "[" + app("Popup app", "com.popup", true, "isPopup", 1) + "]");
        // as MainActivity answers the fall-back: the home screen's exit question
        new ExitPramotionDialog(activity, () -> activity.runOnUiThread(() -> UiUtils.showExit(activity, activity)));
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Do you want to exit?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void menuPromotesNothingWhenNoAppIsEligible() throws Exception {
        PromotionsServer.put("promotedApp", "[" + app("Off", "com.off", false, "isExit", 1) + "]");
        List<Object> told = new ArrayList<>();
        // observeForever records every value. With only an ineligible app, the first value
        // delivered is null.
        new MainViewModel().observePromotions().observeForever(told::add);
        await(() -> !told.isEmpty());
        assertNull(told.get(0));
    }

    @Test
    public void appListIsFetchedThenServedFromTheSameDayCopy() throws Exception {
        // The first list is posted to the stub server before any load.
        postApps("{\"apps\":[{\"name\":\"First list\"}]}");
        String[] got = {null};
        ReadCallback callback = new ReadCallback() {
            @Override
            public void onSuccessRead(String data, String key) {
                got[0] = data;
            }

            @Override
            public void onFailRead(String key, String message) {
                got[0] = "failed " + message;
            }
        };
        new AppListLoader(context, callback).load();
        await(() -> got[0] != null);
        assertTrue(got[0], got[0].contains("First list"));

        // The server now holds a second list, yet the next load still returns the first one
        // because the same-day copy is served.
        postApps("{\"apps\":[{\"name\":\"Second list\"}]}");
        got[0] = null;
        new AppListLoader(context, callback).load();
        await(() -> got[0] != null);
        assertTrue(got[0], got[0].contains("First list"));
    }

    private static void postApps(String json) throws Exception {
        // The stub's app-list URL comes from the system property samvat.applist.url. The JSON goes
        // in the POST body, and a 200 reply confirms it was stored.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("samvat.applist.url")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
