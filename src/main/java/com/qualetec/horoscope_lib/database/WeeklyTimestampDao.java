/*
 * Stores when the weekly cache was written. update has no WHERE, so it sets every row, and it
 * changes nothing until a row is inserted.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;

@Dao
public interface WeeklyTimestampDao {
    @Insert
    void insertTimestamp(WeeklyHoroscopeTimeStamp timestamp);

    @Query("UPDATE week_timestamp SET timestamp=:timestamp")
    void update(long timestamp);

    @Query("DELETE FROM week_timestamp")
    void deleteAll();

    @Query("SELECT * from week_timestamp")
    WeeklyHoroscopeTimeStamp getTimestamp();
}
