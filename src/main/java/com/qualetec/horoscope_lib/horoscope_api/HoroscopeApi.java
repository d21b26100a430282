/*
 * Retrofit endpoints that all request the same relative path rashi/ and differ only in the query
 * key that names the period: day, week, month or year. Each returns the raw Gson JsonObject for
 * the caller to parse. The daily method takes the day before the language, while the other three
 * take the language first.
 */
package com.qualetec.horoscope_lib.horoscope_api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HoroscopeApi {

    @GET("rashi/")
    Call<JsonObject> fetchDailyHoroscope(@Query("day") String day, @Query("language") String language,
                               @Query("rashi") String rashi);
    @GET("rashi/")
    Call<JsonObject> fetchWeeklyHoroscope(@Query("language") String language, @Query("week") String week,
                                @Query("rashi") String rashi);
    @GET("rashi/")
    Call<JsonObject> fetchMonthlyHoroscope(@Query("language") String language, @Query("month") String month,
                                 @Query("rashi") String rashi);
    @GET("rashi/")
    Call<JsonObject> fetchYearlyHoroscope(@Query("language") String language, @Query("year") String year,
                                @Query("rashi") String rashi);
}
