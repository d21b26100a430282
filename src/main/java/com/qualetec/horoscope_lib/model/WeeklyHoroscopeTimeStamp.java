package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the weekly horoscope cache was last written (milliseconds since the epoch).
 */
@Entity(tableName = "week_timestamp")
public class WeeklyHoroscopeTimeStamp {
    @PrimaryKey
    public long timestamp;
}
