/*
 * Holds four holiday lists for one period behind plain getters and setters, and each field stays
 * null until its setter is called.
 */
package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;

import java.util.List;

public class HolidayLists {

    private List<HolidaysDaysBean> publicHolidays;
    private List<HolidaysDaysBean> bankHolidays;
    private List<HolidaysDaysBean> optionalHolidays;
    private List<HolidaysDaysBean> regionalHolidays;

    public List<HolidaysDaysBean> getBankHolidays() {
        return bankHolidays;
    }

    public List<HolidaysDaysBean> getPublicHolidays() {
        return publicHolidays;
    }

    public List<HolidaysDaysBean> getOptionalHolidays() {
        return optionalHolidays;
    }

    public List<HolidaysDaysBean> getRegionalHolidays() {
        return regionalHolidays;
    }

    /** The calendar cell's order: public, optional, regional, bank. */
    public List<HolidaysDaysBean> getPrimaryHolidays() {
        // Same list as getPublicHolidays, so callers may use either name.
        return publicHolidays;
    }

    /**
     * Second in the cell order, and the same list as getOptionalHolidays.
     */
    public List<HolidaysDaysBean> getSecondaryHolidays() {
        return optionalHolidays;
    }

    /**
     * Third in the cell order, returning the regional list.
     */
    public List<HolidaysDaysBean> getTertiaryHolidays() {
        return regionalHolidays;
    }

    /**
     * Last in the cell order, returning the bank list.
     */
    public List<HolidaysDaysBean> getOtherHolidays() {
        return bankHolidays;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show through every
     * getter.
     */
    public void setBankHolidays(List<HolidaysDaysBean> bankHolidays) {
        this.bankHolidays = bankHolidays;
    }

    public void setPublicHolidays(List<HolidaysDaysBean> publicHolidays) {
        this.publicHolidays = publicHolidays;
    }

    public void setOptionalHolidays(List<HolidaysDaysBean> optionalHolidays) {
        this.optionalHolidays = optionalHolidays;
    }

    public void setRegionalHolidays(List<HolidaysDaysBean> regionalHolidays) {
        this.regionalHolidays = regionalHolidays;
    }
}
