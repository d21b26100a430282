/*
 * Holds one day's panchang record behind a setter and a getter. The fasting and holiday methods
 * take data but have empty bodies and store nothing.
 */
package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.panchang.PanchangBeen;

public class DayDataHolder {


    private PanchangBeen panchang;
    public void setPanchang(PanchangBeen data) {
        this.panchang = data;
    }
    public PanchangBeen getPanchang() {
        return panchang;
    }
    public void onFastingData(FestivalItem fastingItem) {
    }
    public void onHolidayData(HolidaysDaysBean holiday) {
    }
}
