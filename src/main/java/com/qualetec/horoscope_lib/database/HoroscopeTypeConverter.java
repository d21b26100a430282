/*
 * Converts a list of HoroscopeData to JSON text and back with Gson.
 */
package com.qualetec.horoscope_lib.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualetec.horoscope_lib.model.HoroscopeData;

import java.lang.reflect.Type;
import java.util.List;

public class HoroscopeTypeConverter {
    public static String horoscopeToString(List<HoroscopeData> horoscope) {
        Gson mapper = new Gson();
        String horoscopeJson;
        // The TypeToken keeps the element type, which List.class alone would lose to erasure, so
        // fromJson builds HoroscopeData objects rather than generic maps.
        Type type = new TypeToken<List<HoroscopeData>>() {}.getType();
        horoscopeJson = mapper.toJson(horoscope, type);
        return horoscopeJson;
    }
    public static List<HoroscopeData> stringToHoroscope(String horoscopeJson) {
        Gson mapper = new Gson();
        List<HoroscopeData> horoscope;
        Type type = new TypeToken<List<HoroscopeData>>() {}.getType();
        horoscope = mapper.fromJson(horoscopeJson, type);
        return horoscope;
    }


}
