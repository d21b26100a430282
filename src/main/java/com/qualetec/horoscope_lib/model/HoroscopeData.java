/*
 * Room entity for table horoscope_data, with one plain column for each field.
 */
package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One sign's horoscope texts for one period.
 */
@Entity(tableName = "horoscope_data")
public class HoroscopeData {
    /**
     * With autoGenerate, an id of 0 counts as unset and SQLite assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String date;
    public int rashiNumber;
    public String rashiName;
    public String rashiDescription;
    public String rashiDescriptionMonetaryGains;
    public String rashiDescriptionLoveLife;
    public String rashiDescriptionHealth;
    public String rashiDescriptionLuckyNumber;
    public String rashiDescriptionLuckyColour;
}
