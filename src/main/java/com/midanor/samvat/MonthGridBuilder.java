/*
 * Builds the list of CalendarDay cells for one month grid. The list holds leading blanks up to the
 * first day's column, one cell per day with its panchang, festivals, holidays and shubh muhurth
 * lists, and trailing blanks up to 35 or 42 cells. getCalendarDays resets the shared calendar and
 * list, then populateMonth runs the steps in a fixed order. Holiday data is loaded once per month
 * from CalendarRepository, and each day removes its own holidays from it.
 */
package com.midanor.samvat;

import androidx.annotation.NonNull;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.utills.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthGridBuilder {

    private List<List<HolidaysDaysBean>> monthHolidays = new ArrayList<>();
    /**
     * Reused across calls: getCalendarDays clears and refills this same list, so a list handed out
     * earlier changes on the next call.
     */
    private ArrayList<CalendarDay> days;
    private final Calendar monthCalendar;

    MonthGridBuilder() {
        days = new ArrayList<>();
        monthCalendar = Calendar.getInstance();
        monthCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
    }

    /**
     * Adding 8 - 1 = 7 leaves the remainder unchanged. For example, if getFirstWeekDayOfMonth
     * returns 3, firstDay is 10, so day 1 gets column 3 and day 5 gets column 0.
     */
    private int getOffsetForDay(int day) {
        int firstDay = Utility.getFirstWeekDayOfMonth(monthCalendar) + 8 - 1;
        return (firstDay + day - 1) % 7;
    }


    private void loadMonthHolidays() {
        monthHolidays = CalendarRepository.getInstance().getHolidays(monthCalendar);
    }





    /**
     * The index picks one of the four lists: 0 optional, 1 regional, 2 bank, 3 public. Each raw
     * date is shifted by the default time zone's offset and then matched on year, month and day.
     * The scan stops at the first holiday later in the same month, which relies on the list being
     * in date order. Matches are removed from the shared month list, so each holiday goes to one
     * day only.
     */
    private List<HolidaysDaysBean> takeHolidaysForDay(Calendar calendar, int index) {

        List<HolidaysDaysBean> holidaysDayBeans = monthHolidays.get(index);
        List<HolidaysDaysBean> dayBeans = new ArrayList<>();

        if (holidaysDayBeans != null) {
            Calendar temp = Calendar.getInstance();
            for (HolidaysDaysBean d : holidaysDayBeans) {
                if (d.getRawdate() == null) continue;
                TimeZone tz = TimeZone.getDefault();

                Date holidayDate = Utility.getDate(d.getRawdate());
                double offset = tz.getOffset(holidayDate.getTime());

                holidayDate.setTime(holidayDate.getTime() + (int) offset);
                temp.setTime(holidayDate);

                if (calendar.get(Calendar.YEAR) == temp.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == temp.get(Calendar.MONTH)
                        && calendar.get(Calendar.DAY_OF_MONTH) == temp.get(Calendar.DAY_OF_MONTH)) {
                    dayBeans.add(d);
                } else if (calendar.get(Calendar.YEAR) == temp.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == temp.get(Calendar.MONTH)
                        && calendar.get(Calendar.DAY_OF_MONTH) < (temp.get(Calendar.DAY_OF_MONTH)))
                    break;
            }
            holidaysDayBeans.removeAll(dayBeans);
        }
        return dayBeans;
    }

    private List<List<ShubMuhuruthBean>> collectShubMuhurth(PanchangBeen panchang) {
        List<List<ShubMuhuruthBean>> lists = new ArrayList<>();
        // Consumers depend on this order: vehicle, property, griha pravesh, vivah.
        lists.add(panchang.getVehicle());
        lists.add(panchang.getProperty());
        lists.add(panchang.getGrihaPravesh());
        lists.add(panchang.getVivah());
        return lists;

    }

    @NonNull
    private HolidayLists buildHolidayLists(Calendar calendar) {
        // Each take removes that day's holidays from monthHolidays, so days must be built in
        // ascending order within one populateMonth pass.
        HolidayLists holidayLists = new HolidayLists();
        holidayLists.setOptionalHolidays(takeHolidaysForDay(calendar, 0));
        holidayLists.setRegionalHolidays(takeHolidaysForDay(calendar, 1));
        holidayLists.setBankHolidays(takeHolidaysForDay(calendar, 2));
        holidayLists.setPublicHolidays(takeHolidaysForDay(calendar, 3));
        return holidayLists;
    }


    /**
     * Holidays are loaded first because fillDays reads them, and the blanks go in before the days
     * so that each day's list index matches its column.
     */
    private void populateMonth() {
        loadMonthHolidays();
        addLeadingBlanks();
        fillDays();
        padGrid();
    }

    private void resetToMonth(Calendar calendar) {
        // Only year, month and day are set; the time-of-day fields keep their earlier values.
        monthCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        days.clear();
    }

    private void fillDays() {
        // A day whose panchang lookup returns null gets no cell, so every later day sits one
        // position earlier than its column offset.
        for (int i = 1; i <= monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            CalendarDay day = new CalendarDay();
            Calendar temp = Calendar.getInstance();
            temp.set(monthCalendar.get(Calendar.YEAR), monthCalendar.get(Calendar.MONTH), i);
            day.setDayOfMonth(i);
            day.setMonth(temp.get(Calendar.MONTH));
            day.setYear(temp.get(Calendar.YEAR));
            day.setWeekDayOffset(getOffsetForDay(i));
            day.setPanchang(CalendarRepository.getInstance().getPanchang(temp));

            if (day.getPanchang() != null) {
                day.setFestivals(day.getPanchang().getFestivals());
                day.setHolidays(buildHolidayLists(temp));
                day.setShubMuhurth(collectShubMuhurth(day.getPanchang()));
                days.add(day);
            }
        }
    }

    private void padGrid() {
        // Grids shorter than 35 cells are filled to 35 and longer ones to 42. A grid of exactly 35
        // stays as it is, and an empty list stays empty. For example, 3 blanks plus 31 days is 34,
        // padded to 35; 6 blanks plus 31 days is 37, padded to 42.
        if (days.size() > 0 && days.size() < 35) {
            padTo(35);
        }
        if (days.size() > 0 && days.size() > 35) {
            padTo(42);
        }
    }

    private void padTo(int limit) {
        for (int i = days.size(); i < limit; i++) {
            days.add(new CalendarDay());
        }
    }

    private void addLeadingBlanks() {
        // Uses the same formula as getOffsetForDay, so the blank count equals the column of day 1.
        int blankCount = (Utility.getFirstWeekDayOfMonth(monthCalendar) + 8 - 1) % 7;
        for (int i = 0; i < blankCount; i++) {
            days.add(new CalendarDay());
        }
    }

    public ArrayList<CalendarDay> getCalendarDays(Calendar calendar) {
        resetToMonth(calendar);
        populateMonth();
        return days;
    }
}
