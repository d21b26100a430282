package com.midanor.samvat.mainFeatures.holiday;

/** One holiday of the holiday asset: title and date ("EEE MMM dd yyyy", e.g. "Thu Jan 26 2023"). */
public class Holidays {
    private String title;
    private String date;

    public String getTitle() { return title; }
    public String getDate() { return date; }
}
