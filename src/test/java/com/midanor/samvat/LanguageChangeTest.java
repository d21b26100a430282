// A language change clears the horoscope cache and stops the radio, through the language screen.
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.midanor.samvat.radio.MusicService;
import com.qualetec.horoscope_lib.database.HoroscopeDatabase;
import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageChangeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the language screen with the "status" extra set to false and clicks the Marathi
     * choice, which is the change whose effects the test checks.
     */
    private void chooseMarathi() {
        Robolectric.buildActivity(LanguageSelectionActivity.class,
                new Intent(app, LanguageSelectionActivity.class).putExtra("status", false))
                .setup().get().findViewById(R.id.tv_mr).performClick();
    }

    @Test
    public void languageChangeClearsTheHoroscopeCacheAndStopsTheRadio() throws Exception {
        HoroscopeDatabase db = HoroscopeDatabase.getInstance(app);
        WeeklyHoroscopeTimeStamp weekly = new WeeklyHoroscopeTimeStamp();
        weekly.timestamp = 2;
        // The write runs on its own thread, and join makes it finish before the language is
        // chosen, so the cache holds one row to clear.
        Thread writer = new Thread(() -> db.getWeeklyTimestamp().insertTimestamp(weekly));
        writer.start();
        writer.join();
        // Marks the radio as playing so the language change has a service to stop.
        CalendarApplication.isRadioPlaying = true;

        chooseMarathi();

        // Robolectric records stopService calls, so this checks that MusicService was stopped.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The flag is static, so it is reset here to keep later tests from seeing a playing radio.
        CalendarApplication.isRadioPlaying = false;
        Object[] left = new Object[1];
        // The clear may finish after the click returns, so this reads up to 100 times, 20 ms apart
        // (about 2 s in all), each time on a fresh thread; the array lets the lambda hand the
        // result back.
        for (int i = 0; i < 100; i++) {
            Thread reader = new Thread(() -> left[0] = db.getWeeklyTimestamp().getTimestamp());
            reader.start();
            reader.join();
            if (left[0] == null) break;
            Thread.sleep(20);
        }
        assertNull(left[0]);
    }
}
