/*
 * Reads month grids, day panchang, festival and muhurat lists, holidays and stored emojis through
 * the shared CalendarRepository, using fixed 2024 dates. Each test starts in English through
 * LocaleHelper, and one test switches to Marathi to check the translated tithi text. The emoji
 * test writes an entry and removes it again, so its final assertion depends on the update matching
 * the stored date, month and year.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.utills.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The calendar's day data, read through CalendarRepository as the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {
    /**
     * One instance is shared by all tests. Its strings follow the locale persisted at call time,
     * as the Marathi check shows.
     */
    private final CalendarRepository repository = CalendarRepository.getInstance();

    @Before
    public void english() {
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "en");
    }

    /**
     * Only year, month and day are set; the time of day stays at the current time. month is
     * 0-based, so Calendar.MARCH is 2.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private static List<String> titles(List<HolidaysDaysBean> holidays) {
        List<String> titles = new ArrayList<>();
        for (HolidaysDaysBean holiday : holidays) titles.add(holiday.getTitle());
        return titles;
    }

    @Test
    public void monthGridHasBlanksDaysAndPadding() {
        // March 2024 starts on a Friday: 5 blanks + 31 days, padded to 42 cells.
        ArrayList<CalendarDay> days = repository.getCalendarDays(date(2024, Calendar.MARCH, 10));
        // 42 is six rows of seven. Index 5 holds the 1st, so day d sits at index d + 4.
        assertEquals(42, days.size());
        for (int i = 0; i < 5; i++) assertEquals(0, days.get(i).getDayOfMonth());
        CalendarDay first = days.get(5);
        assertEquals(1, first.getDayOfMonth());
        assertNotNull(first.getPanchang());
        assertEquals(4, first.getShubMuhurth().size());
        // 5 + 24 is 25 March and 5 + 28 is 29 March.
        assertTrue(days.get(5 + 24).getFestivals().contains("Holi"));
        assertTrue(titles(days.get(5 + 28).getHolidays().getBankHolidays()).contains("Good Friday"));
        // 5 blanks plus 31 days fill indices 0 to 35, so 36 to 41 are trailing padding with day 0.
        assertEquals(0, days.get(41).getDayOfMonth());
    }

    @Test
    public void dayPanchangOrNullOutsideTheData() {
        PanchangBeen panchang = repository.getPanchang(date(2024, Calendar.NOVEMBER, 1));
        assertEquals("Amavasya", panchang.getTithi().get(0));
        assertEquals(2, panchang.getChandramasa().size());
        assertTrue(panchang.getFestivals().contains("Lakshmi Pujan"));
        // A day with no festival gets a single entry "NA" rather than an empty list.
        assertEquals("NA", repository.getPanchang(date(2024, Calendar.NOVEMBER, 7)).getFestivals().get(0));
        // 1 January 2025 returns null rather than an empty panchang, so callers must handle a
        // missing day.
        assertNull(repository.getPanchang(date(2025, Calendar.JANUARY, 1)));

        Context context = RuntimeEnvironment.getApplication();
        // Persisting "mr" switches later reads to Marathi without rebuilding the repository;
        // @Before sets English again for the next test.
        LocaleHelper.persist(context, "mr");
        assertEquals("अमावस्या", repository.getPanchang(date(2024, Calendar.NOVEMBER, 1)).getTithi().get(0));
    }

    @Test
    public void monthFestivalsAndMuhuratLists() {
        List<FestivalItem> festivals = repository.getMonthFestival(date(2024, Calendar.NOVEMBER, 1));
        boolean found = false;
        for (FestivalItem item : festivals) {
            // Dates are formatted as day, full month, year and weekday. |= keeps found true once
            // any item matches.
            found |= item.getTitle().equals("Lakshmi Pujan") && item.getDate().equals("01 November 2024 Friday");
        }
        assertTrue(found);

        List<List<ShubMuhuruthBean>> shub = repository.getMonthShubData(date(2024, Calendar.NOVEMBER, 1));
        // There are four lists, one for each muhurat type from 0 to 3, and each bean's type must
        // equal the index of its list.
        assertEquals(4, shub.size());
        for (int type = 0; type < 4; type++) {
            for (ShubMuhuruthBean bean : shub.get(type)) {
                assertEquals(type, bean.getType());
                // split(" ")[3] is the weekday, so "01 November 2024 Friday" must end with
                // "November 2024 Friday"; this proves each date lies in the month asked for.
                assertTrue(bean.getDate().endsWith("November 2024 " + bean.getDate().split(" ")[3]));
                assertNotNull(bean.getTithi());
            }
        }
        // Only type 0 is required to have dates in November 2024.
        assertTrue(shub.get(0).size() > 0);
    }

    @Test
    public void monthHolidaysByType() {
        List<List<HolidaysDaysBean>> holidays = repository.getHolidays(date(2024, Calendar.JANUARY, 1));
        assertEquals(4, holidays.size());
        assertTrue(titles(holidays.get(0)).contains("Makar Sankranti"));
        assertTrue(holidays.get(1).isEmpty());
        // A title list printing as "[New Year]" also proves that the list holds exactly one entry.
        assertEquals("[New Year]", titles(holidays.get(2)).toString());
        assertEquals("[Republic Day]", titles(holidays.get(3)).toString());
    }

    @Test
    public void emojiMarkReadAndRemove() {
        Context context = RuntimeEnvironment.getApplication();
        // getEmoji and getBeanpos read back the second and third constructor arguments, 3 and 19.
        repository.insertEmoji(context, new EmojiBean(14, 3, 19, Calendar.MARCH, 2024, 14));
        List<EmojiBean> emojis = repository.getEmojis(context, Calendar.MARCH, 2024);
        assertEquals(1, emojis.size());
        assertEquals(3, emojis.get(0).getEmoji());
        assertEquals(19, emojis.get(0).getBeanpos());
        // Emojis are filtered by month and year, so April returns none.
        assertTrue(repository.getEmojis(context, Calendar.APRIL, 2024).isEmpty());
        // As MainViewModel.loadCalendarEvents passes them: date, month, year, emoji.
        repository.updateEmojiDate(context, 14, Calendar.MARCH, 2024, 3);
        // An update with the same day and emoji value removes the entry rather than changing it.
        assertTrue(repository.getEmojis(context, Calendar.MARCH, 2024).isEmpty());
    }
}
