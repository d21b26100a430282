/*
 * Holds one row of a month list. date is the source string that Shub_adapter parses, and rawdate,
 * day and week are written back by the adapter each time the row is bound, formatted in the saved
 * locale. It extends BaseObservable so that the item layout can data-bind to it, and it is
 * Serializable. The three List<String> fields are only stored and returned, and toString prints
 * them alongside date.
 */
package com.midanor.samvat.mainFeatures.shubMuhuruth;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class ShubMuhuruthBean extends BaseObservable implements Serializable {
    /**
     * Shub_adapter parses this with the pattern "dd MMMM yyyy EEEE", so it must match that
     * pattern.
     */
    public String date;
    public int type;
    public String day;
    public String week;
    /**
     * rawdate, day and week are derived from date on each bind. Values set elsewhere are
     * overwritten.
     */
    public String rawdate;
    private List<String> Tithi;
    private List<String> Nakshatra;

    private List<String> Muhurat;

    public ShubMuhuruthBean() {

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getTithi() {
        return Tithi;
    }

    public void setTithi(List<String> tithi) {
        Tithi = tithi;
    }

    public List<String> getNakshatra() {
        return Nakshatra;
    }

    public void setNakshatra(List<String> nakshatra) {
        Nakshatra = nakshatra;
    }

    public List<String> getMuhurat() {
        return Muhurat;
    }

    public void setMuhurat(List<String> muhurat) {
        Muhurat = muhurat;
    }


    @Override
    public String toString() {
        return "date=" + date + ",\n" +
                "Muhurat=" + Muhurat + ",\n" +
                " Nakshatra=" + Nakshatra + ", \n" +
                "Tithi=" + Tithi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getRawdate() {
        return rawdate;
    }

    public void setRawdate(String rawdate) {
        this.rawdate = rawdate;
    }
}
