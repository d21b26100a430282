package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the yearly horoscope cache was last written (milliseconds since the epoch).
 */
@Entity(tableName = "yearly_timestamp")
public class YearlyHoroscopeTimeStamp {
    @PrimaryKey
    public long timestamp;
}
