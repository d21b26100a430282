package com.midanor.samvat.mainFeatures.horoscope;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.stubs.StubServers;
import com.qualetec.horoscope_lib.database.HoroscopeDatabase;
import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.repository.HoroscopeRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Issue 9: the horoscope screens against the replacement horoscope server. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        app = RuntimeEnvironment.getApplication();
        LocaleHelper.persist(app, "en");
    }

    /** Idles the main looper until the condition holds (the answer comes over the network). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void languageChangeClearsTheHoroscopeCache() throws Exception {
        HoroscopeDatabase db = HoroscopeDatabase.getInstance(app);
        HoroscopeResponse cached = new HoroscopeResponse();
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

        HoroscopeRepository.getInstance().clearData(app);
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
                return false;
            }
            return left[0] == null && left[1] == null && left[2] == null;
        });
    }
}
