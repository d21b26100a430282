/*
 * Declares the horoscope table's queries: fetch, replace or delete the row of one date, or empty
 * the table.
 */
package com.qualetec.horoscope_lib.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualetec.horoscope_lib.model.HoroscopeResponse;

@Dao
public interface HoroscopeDao {
    @Query("SELECT * FROM horoscope WHERE date = :date")
    HoroscopeResponse getHoroscopeData(String date);

    @Query("DELETE FROM horoscope")
    void deleteAll();

    /** Deletes the cached rows of one date (the key the callers pass). */
    @Query("DELETE FROM horoscope WHERE date = :date")
    void deleteAll(String date);

    /**
     * date is the primary key, so inserting an existing date overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(HoroscopeResponse horoscopeResponse);
}
