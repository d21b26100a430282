/*
 * Fetches a month's holiday lists from CalendarRepository and publishes them through one LiveData
 * that both load and refresh update.
 */
package com.midanor.samvat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.Calendar;
import java.util.List;

class HolidayViewModel extends ViewModel {

    private MutableLiveData<List<List<HolidaysDaysBean>>> holidaysLiveData;

    HolidayViewModel() {
        String TAG = getClass().getSimpleName();
        holidaysLiveData = new MutableLiveData<>();
    }

    MutableLiveData<List<List<HolidaysDaysBean>>> loadHolidays(Calendar calendar) {
        // setValue delivers synchronously and must be called on the main thread; the same LiveData
        // instance is returned on every call.
        holidaysLiveData.setValue(CalendarRepository.getInstance().getHolidays(calendar));
        return holidaysLiveData;
    }

    void refreshHolidays(Calendar calendar) {
        holidaysLiveData.setValue(CalendarRepository.getInstance().getHolidays(calendar));
    }
}
