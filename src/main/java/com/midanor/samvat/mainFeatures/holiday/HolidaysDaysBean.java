/*
 * Serializable holder for one holiday entry, with public fields and accessors. symbol stays -1
 * until it is set. The loader's JSON path puts the same formatted string in date and rawdate, its
 * 2022 month path sets only rawdate, and its 2022 day path sets only date. None of these paths
 * sets day or week.
 */
package com.midanor.samvat.mainFeatures.holiday;

import java.io.Serializable;

public class HolidaysDaysBean implements Serializable {
    public String title, date,  day, week, rawdate;
    public int symbol = -1;

    public HolidaysDaysBean() {
    }

    HolidaysDaysBean(String date, String title, int symbol) {
        this.title = title;
        this.date = date;
        this.symbol = symbol;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getRawdate() {
        return rawdate;
    }

    public int getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public String getWeek() {
        return week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setRawdate(String rawdate) {
        this.rawdate = rawdate;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
