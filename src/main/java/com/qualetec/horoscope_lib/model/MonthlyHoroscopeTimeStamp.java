package com.qualetec.horoscope_lib.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the monthly horoscope cache was last written (milliseconds since the epoch).
 */
@Entity(tableName = "monthly_timestamp")
public class MonthlyHoroscopeTimeStamp {
    @PrimaryKey
    public long timestamp;
}
