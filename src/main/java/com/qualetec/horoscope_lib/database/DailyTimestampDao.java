/*
 * Declares the queries on daily_timestamp: insert a row, set timestamp on every row, delete all
 * rows, and read one row.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;

@Dao
public interface DailyTimestampDao {
    @Insert
    void insertTimestamp(DailyHoroscopeTimeStamp timestamp);

    @Query("UPDATE daily_timestamp SET timestamp=:timestamp")
    void update(long timestamp);

    @Query("DELETE FROM daily_timestamp")
    void deleteAll();

    @Query("SELECT * from daily_timestamp")
    DailyHoroscopeTimeStamp getTimestamp();
}
