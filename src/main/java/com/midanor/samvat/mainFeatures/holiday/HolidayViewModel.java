/*
 * Keeps the holiday lists in one MutableLiveData. getHolidays and refreshHolidays both load
 * synchronously from CalendarRepository and set the value. getHolidays returns that same instance,
 * so its observers also receive later refreshes, and setValue needs the main thread.
 */
package com.midanor.samvat.mainFeatures.holiday;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.CalendarRepository;

import java.util.Calendar;
import java.util.List;

class HolidayViewModel extends ViewModel {
    private final MutableLiveData<List<List<HolidaysDaysBean>>> holidaysData;

    HolidayViewModel() {
        String TAG = getClass().getSimpleName();


        holidaysData = new MutableLiveData<>();

    }

    MutableLiveData<List<List<HolidaysDaysBean>>> getHolidays(Calendar calendar) {

        holidaysData.setValue(CalendarRepository.getInstance().getHolidays(calendar));
        return holidaysData;
    }


    void refreshHolidays(Calendar calendar) {
        holidaysData.setValue(CalendarRepository.getInstance().getHolidays(calendar));
    }


}
