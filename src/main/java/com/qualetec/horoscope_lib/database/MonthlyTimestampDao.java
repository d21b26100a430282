/*
 * Stores when the monthly cache was written. update has no WHERE, so it sets every row, and it
 * changes nothing until a row has been inserted.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp;

@Dao
public interface MonthlyTimestampDao {
    @Insert
    void insertTimestamp(MonthlyHoroscopeTimeStamp timestamp);

    @Query("UPDATE monthly_timestamp SET timestamp=:timestamp")
    void update(long timestamp);

    @Query("DELETE FROM monthly_timestamp")
    void deleteAll();

    @Query("SELECT * from monthly_timestamp")
    MonthlyHoroscopeTimeStamp getTimestamp();
}
