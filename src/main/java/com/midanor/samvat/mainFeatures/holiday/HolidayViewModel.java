package com.midanor.samvat.mainFeatures.holiday;

import androidx.lifecycle.p;
import androidx.lifecycle.w;

import com.midanor.samvat.CalendarRepository;

import java.util.Calendar;
import java.util.List;

/**
 * getHolidays and refreshHolidays both send the repository result into the same holder, so an
 * observer attached once also sees later refreshes.
 */
class HolidayViewModel extends w {
    private final p<List<List<HolidaysDaysBean>>> holidaysData;

    HolidayViewModel() {
        String TAG = getClass().getSimpleName();


        holidaysData = new p<>();

    }

    p<List<List<HolidaysDaysBean>>> getHolidays(Calendar calendar) {

        holidaysData.n(CalendarRepository.getInstance().getHolidays(calendar));
        return holidaysData;
    }


    void refreshHolidays(Calendar calendar) {
        holidaysData.n(CalendarRepository.getInstance().getHolidays(calendar));
    }


}
