/*
 * Stores when the yearly cache was written. update has no WHERE, so it sets every row, and it
 * changes nothing until a row has been inserted.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp;

@Dao
public interface YearlyTimestampDao {
    @Insert
    void insertTimestamp(YearlyHoroscopeTimeStamp timestamp);

    @Query("UPDATE yearly_timestamp SET timestamp=:timestamp")
    void update(long timestamp);

    @Query("DELETE FROM yearly_timestamp")
    void deleteAll();

    @Query("SELECT * from yearly_timestamp")
    YearlyHoroscopeTimeStamp getTimestamp();
}
