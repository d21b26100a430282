/*
 * Holds the data that one cell of the month grid shows: the day number, month and year, the
 * panchang record, festival names, holiday lists and shubh muhurth lists. MonthGridBuilder fills
 * it through the setters and CalendarGridAdapter reads it back when drawing, and a cell whose
 * dayOfMonth is 0 is a blank padding cell.
 */
package com.midanor.samvat;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;

import java.util.List;

public class CalendarDay {


    private List<String> festivals;
    PanchangBeen panchang;
    private HolidayLists holidays;
    /**
     * Four lists, in the order MonthGridBuilder.collectShubMuhurth builds them.
     */
    private List<List<ShubMuhuruthBean>> shubMuhurth;
    /**
     * Stays 0 for leading and trailing padding cells, and the adapter clears those cells and never
     * selects them.
     */
    private int dayOfMonth=0;
    /**
     * Grid column from 0 to 6 worked out by MonthGridBuilder; the adapter paints the day number
     * red in column 0.
     */
    private int weekDayOffset;
    /**
     * Zero-based like Calendar.MONTH, because MonthGridBuilder copies
     * Calendar.get(Calendar.MONTH).
     */
    private int month;
    private int year;





    /**
     * When true, the adapter inflates the native ad layout for this cell instead of a day.
     */
    private boolean isAd=false;

    int getWeekDayOffset() {
        return weekDayOffset;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public List<String> getFestivals() {
        return festivals;
    }

    public HolidayLists getHolidays() {
        return holidays;
    }

    public int getMonth() {
        return month;
    }

    public PanchangBeen getPanchang() {
        return panchang;
    }

    public List<List<ShubMuhuruthBean>> getShubMuhurth() {
        return shubMuhurth;
    }


    public int getYear() {
        return year;
    }


    boolean isAd() {
        return isAd;
    }



    void setWeekDayOffset(int weekDayOffset) {
        this.weekDayOffset = weekDayOffset;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setFestivals(List<String> festivals) {
        this.festivals = festivals;
    }

    public void setHolidays(HolidayLists holidays) {
        this.holidays = holidays;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPanchang(PanchangBeen panchang) {
        this.panchang = panchang;
    }

    public void setShubMuhurth(List<List<ShubMuhuruthBean>> shubMuhurth) {
        this.shubMuhurth = shubMuhurth;
    }


    public void setYear(int year) {
        this.year = year;
    }


}
