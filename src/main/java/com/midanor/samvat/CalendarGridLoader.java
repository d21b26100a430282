/*
 * Fetches the day list for a month by delegating to the shared CalendarRepository instance.
 */
package com.midanor.samvat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarGridLoader {

    public CalendarGridLoader(Context context) {
        new ArrayList();
        Calendar calendar = Calendar.getInstance();
        new ArrayList();
    }

    public final ArrayList<CalendarDay> loadCalendarGrid(Calendar calendar) {
        // The list comes straight from the repository, and nothing is cached or changed here.
        ArrayList<CalendarDay> requsetCalendarGrid = CalendarRepository.getInstance().getCalendarDays(calendar);
        return requsetCalendarGrid;
    }
}
