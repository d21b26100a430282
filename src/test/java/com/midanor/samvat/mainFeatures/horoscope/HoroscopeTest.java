/*
 * Runs the horoscope activity and fragment against the server that StubServers starts, waiting for
 * network answers by polling with the main looper idled between polls. Each screen first shows the
 * daily Aries prediction, and changing the type and sign spinners changes what is fetched. The
 * language is persisted as en before each test and switched to hi with no active network to reach
 * the no-net text. The share button builds a send intent for the com.whatsapp package, and a toast
 * appears when no activity can take it. The cache test writes one horoscope row and both
 * timestamps on a worker thread, calls clearData, and polls from new threads until all three reads
 * are null.
 */
package com.midanor.samvat.mainFeatures.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midanor.samvat.HoroscopeFragment;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.stubs.StubServers;
import com.qualetec.horoscope_lib.database.HoroscopeDatabase;
import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.repository.HoroscopeRepository;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The horoscope screens against the replacement horoscope server. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen is built, because each test waits for a
        // prediction right after setup.
        StubServers.start();
        app = RuntimeEnvironment.getApplication();
        LocaleHelper.persist(app, "en");
    }

    /** Idles the main looper until the condition holds (the answer comes over the network). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, with the main looper idled after each
        // sleep so a callback posted from the network thread runs.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void activityShowsThePredictionForTypeAndSign() throws Exception {
        HoroscopeActivity activity = Robolectric.buildActivity(HoroscopeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.ll_prediction).getVisibility() == View.VISIBLE);
        // The first state is the daily reading for Aries, as the text shows.
        assertTrue(text(root, R.id.tv_prediction).contains("ARIES (day "));
        ((Spinner) root.findViewById(R.id.sp_horoType)).setSelection(3);
        ((Spinner) root.findViewById(R.id.sp_rashi)).setSelection(4);
        // Both spinner changes are made before idling, so the next fetch uses type position 3 and
        // sign position 4, which comes back as a yearly Leo reading.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> text(root, R.id.tv_prediction).contains("LEO (year "));
        // The lucky numbers are a comma-separated list that starts with 5.
        assertTrue(text(root, R.id.tv_lucky_number).startsWith("5, "));

        // a language the server has no horoscope for: online the no-data text, offline the no-net text
        LocaleHelper.persist(app, "hi");
        // A null active network makes the screen treat itself as offline, so the no-net text is
        // chosen over the no-data text.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((Spinner) root.findViewById(R.id.sp_rashi)).setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> root.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // With no data the prediction block is hidden and tv_no_data carries no_net_des.
        assertEquals(View.GONE, root.findViewById(R.id.ll_prediction).getVisibility());
        assertEquals(activity.getString(R.string.no_net_des), text(root, R.id.tv_no_data));
    }

    @Test
    public void fragmentShowsThePrediction() throws Exception {
        // commitNow attaches the fragment at once, so its views exist before the wait begins.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HoroscopeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.ll_prediction).getVisibility() == View.VISIBLE);
        assertTrue(text(root, R.id.tv_prediction).contains("ARIES (day "));
        ((Spinner) root.findViewById(R.id.sp_horoType)).setSelection(1);
        // Type position 1 gives the weekly reading for the same sign.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> text(root, R.id.tv_prediction).contains("ARIES (week "));
    }

    @Test
    public void shareSendsThePredictionToWhatsApp() throws Exception {
        HoroscopeActivity activity = Robolectric.buildActivity(HoroscopeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.ll_prediction).getVisibility() == View.VISIBLE);
        // The click starts the share intent at once, so it is already the next started activity.
        root.findViewById(R.id.iv_send).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The expected text is a header naming the app's package, then the sign, then the
        // prediction exactly as shown on screen.
        assertEquals("Horoscope from " + activity.getPackageName() + "\n\nRashi: Aries\n\nPrediction: " + text(root, R.id.tv_prediction),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes starting an intent with no matching activity throw, so the
        // second click takes the not-installed path and shows the toast.
        shadowOf(app).checkActivities(true);
        root.findViewById(R.id.iv_send).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChangeClearsTheHoroscopeCache() throws Exception {
        // Every database call below runs on a worker thread that is joined straight away, keeping
        // the work off the main thread.
        HoroscopeDatabase db = HoroscopeDatabase.getInstance(app);
        HoroscopeResponse cached = new HoroscopeResponse();
        // The date text is only a key; the same text reads the row back below.
        cached.date = "17-12-2026";
        DailyHoroscopeTimeStamp daily = new DailyHoroscopeTimeStamp();
        daily.timestamp = 1;
        WeeklyHoroscopeTimeStamp weekly = new WeeklyHoroscopeTimeStamp();
        weekly.timestamp = 2;
        Thread writer = new Thread(() -> {
            db.getHoroscope().insertAll(cached);
            db.getDailyTimestamp().insertTimestamp(daily);
            db.getWeeklyTimestamp().insertTimestamp(weekly);
        });
        writer.start();
        writer.join();

        // The reads below are polled through await rather than done once, so clearData is given
        // time to finish.
        HoroscopeRepository.getInstance().clearData(app);
        // A three-slot array lets the reader thread hand its results back to the lambda.
        Object[] left = new Object[3];
        await(() -> {
            Thread reader = new Thread(() -> {
                left[0] = db.getHoroscope().getHoroscopeData("17-12-2026");
                left[1] = db.getDailyTimestamp().getTimestamp();
                left[2] = db.getWeeklyTimestamp().getTimestamp();
            });
            reader.start();
            try {
                reader.join();
            } catch (InterruptedException e) {
                // An interrupted join counts as not yet cleared, so await tries again.
                return false;
            }
            // All three, the row and both timestamps, must be gone for the wait to end.
            return left[0] == null && left[1] == null && left[2] == null;
        });
    }
}
