/*
 * Declares the Room database that holds the horoscope rows, the per-sign data and the four
 * write-time tables, and hands out one shared instance with a DAO for every table except
 * horoscope_data.
 */
package com.qualetec.horoscope_lib.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp;

/**
 * The horoscope cache (version 6); Room builds HoroscopeDatabase_Impl.
 */
@Database(entities = {HoroscopeResponse.class, HoroscopeData.class, DailyHoroscopeTimeStamp.class,
        WeeklyHoroscopeTimeStamp.class, MonthlyHoroscopeTimeStamp.class, YearlyHoroscopeTimeStamp.class},
        version = 6, exportSchema = false)
public abstract class HoroscopeDatabase extends RoomDatabase {
    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "horoscope.db";
    // volatile, so a thread that sees a non-null value outside the lock also sees a fully built
    // database.
    private static volatile HoroscopeDatabase sInstance;

    public static HoroscopeDatabase getInstance(Context context) {
        // Double-checked locking. The outer check skips the lock once the database is built. The
        // inner check stops two threads that both saw null from building two databases.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // The application context keeps the singleton from holding an Activity.
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // stored schema version differs from 6 and no migration is given, so the
                    // cached data is lost.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            HoroscopeDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract DailyTimestampDao getDailyTimestamp();

    public abstract HoroscopeDao getHoroscope();

    public abstract MonthlyTimestampDao getMonthlyTimestamp();

    public abstract WeeklyTimestampDao getWeeklyTimestamp();

    public abstract YearlyTimestampDao getYearlyTimestamp();
}
