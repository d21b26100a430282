package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the daily horoscope cache was last written (milliseconds since the epoch).
 */
@Entity(tableName = "daily_timestamp")
public class DailyHoroscopeTimeStamp {
    @PrimaryKey
    public long timestamp;
}
