package com.qualetec.horoscope_lib.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.qualetec.horoscope_lib.database.HoroscopeTypeConverter;

import java.util.List;

/**
 * The cached horoscopes of one date (key), stored as one JSON list.
 */
@Entity(tableName = "horoscope")
public class HoroscopeResponse {
    @PrimaryKey
    @NonNull
    public String date = "";
    @TypeConverters(HoroscopeTypeConverter.class)
    public List<HoroscopeData> list;
}
