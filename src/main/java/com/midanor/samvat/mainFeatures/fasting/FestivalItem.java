/*
 * Holds one festival entry: a raw date string and a title, plus the day, weekday and full-date
 * strings that FestivalAdapter derives from the date and writes back at bind time.
 */
package com.midanor.samvat.mainFeatures.fasting;

public class FestivalItem {
    public String date;
    public String title;
    public String day;
    public String weekday;
    public String fullDate;

    public String getDate() {
        return date;
    }

    /**
     * Trims titles that are not empty. Null and empty titles are returned unchanged.
     */
    public String getTitle() {
        if (title != null && title.length() > 0)
            return title.trim();
        else return title;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setIndex(int index) {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public String getFullDate() {
        return fullDate;
    }

    @Override
    public String toString() {
        // Only date and title are included, on two lines.
        return "date=" + date + ",\ntitle=" + title;
    }
}
