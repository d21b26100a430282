/*
 * Pins the behaviour of the Utility helpers in one Robolectric test: parsing ISO and day-name date
 * strings, counting the blank cells before the first day of a month grid, finding a year in a list
 * of strings, formatting a month name in a locale, extracting a package id from a Play Store link,
 * and mapping a language code to its server name.
 */
package com.midanor.samvat.utills;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The date and link helpers the calendar screens and promotions rely on. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void readsDatesAndLinks() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(Utility.getDate("2023-01-26T12:00:00Z"));
        // Calendar months count from 0, so 26 January appears as 2023-0-26. Hour 0 rather than 12
        // shows that the parsed value does not keep the given time of day.
        assertEquals("2023-0-26-0", utc.get(Calendar.YEAR) + "-" + utc.get(Calendar.MONTH) + "-"
                + utc.get(Calendar.DAY_OF_MONTH) + "-" + utc.get(Calendar.HOUR_OF_DAY));
        assertEquals(Utility.getDate("Thu Jan 26 2023"), Utility.getDate("2023-01-26T12:00:00Z"));
        // 1 March 2023 is a Wednesday: three blank cells from Sunday
        assertEquals(3, Utility.getFirstWeekDayOfMonth(new GregorianCalendar(2023, Calendar.MARCH, 20)));
        // The int year is matched against the strings, so 2024 is found at index 1.
        assertEquals(1, Utility.getValuePosition(2024, new String[]{"2023", "2024"}));
        assertEquals("jan", Utility.getDate(new GregorianCalendar(2023, 0, 5), "MMM", "en").toLowerCase());
        assertEquals("com.example.app", Utility.formattingPromotionAppBundleId("https://play.google.com/store/apps/details?id=com.example.app&hl=en"));
        assertEquals("https://play.google.com/store/apps/details?id=", Utility.formattingPromotionAppUrl("play.google.com/store/apps/details?id=x"));
        assertEquals("Marathi", Utility.getLanguageForServer(1));
    }
}
