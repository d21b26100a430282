/*
 * Fetches a daily, weekly, monthly or yearly horoscope for one rashi from a web API and reports it
 * through a Result callback. Each public fetch method hops to the disk IO executor, gets the
 * HoroscopeDatabase there, and calls the matching fetchRemote method. That method builds a
 * Retrofit call through ApiClient and enqueues it. Each response is re-serialized into org.json,
 * checked for a non-empty "Date", and unpacked from the section keyed by the upper-cased rashi id
 * into a HoroscopeData. The singleton also clears all cached tables. Private helpers replace one
 * period's stored timestamp and horoscope rows.
 */
package com.qualetec.horoscope_lib.repository;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualetec.horoscope_lib.AppExecutors;
import com.qualetec.horoscope_lib.database.HoroscopeDatabase;
import com.qualetec.horoscope_lib.horoscope_api.HoroscopeApi;
import com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.qualetec.horoscope_lib.model.HoroscopeResponse;
import com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp;
import com.qualetec.horoscope_lib.web_service.ApiClient;

import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeRepository {

    /**
     * LOCK guards first creation of the singleton. sInstance is volatile so that a thread skipping
     * the lock still sees a fully built instance.
     */
    private static final Object LOCK = new Object();
    private static volatile HoroscopeRepository sInstance;
    private static final String TAG = "horo_repository";

    /**
     * Double-checked locking: the inner null check stops two threads that both saw null from each
     * creating an instance.
     */
    public static HoroscopeRepository getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HoroscopeRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once. The database lookup and request building run on the disk IO executor, and
     * the outcome arrives only through result.
     */
    public void fetchHoroscopeDailyData(final Context context, String baseUrl, final String cacheDir,
                                            String languageId, String lastLoadedDate, final Result result,
                                            final String rashi_id) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final HoroscopeDatabase database = HoroscopeDatabase.getInstance(context);
                fetchRemoteHoroscopeDailyData(database, baseUrl, cacheDir, languageId, lastLoadedDate
                        , result, rashi_id, context);
            }
        });
    }
    /**
     * languageId and rashi_id must be non-null, because toUpperCase is called on both before the
     * request is built.
     */
    public void fetchRemoteHoroscopeDailyData(final HoroscopeDatabase database, String baseUrl,
                                               final String cacheDir, final String languageId,
                                               String lastLoadedDate, final Result result,
                                              final String rashi_id, final Context context) {
        Log.d(TAG, " :" + languageId + "" + " " + lastLoadedDate);

        // lastLoadedDate fills the day parameter unchanged, while language and rashi are
        // upper-cased, e.g. "en" and "aries" are sent as "EN" and "ARIES".
        Call<JsonObject> call = ApiClient.getRetrofitInstance(baseUrl,
                cacheDir, context).create(HoroscopeApi.class).fetchDailyHoroscope(lastLoadedDate,
                languageId.toUpperCase(), rashi_id.toUpperCase());

        // request() builds the request without sending it, so the full URL with its query string
        // can be logged before enqueue.
        Log.d(TAG,"url : "+call.request().url());
        // enqueue sends the request asynchronously, and Retrofit then invokes exactly one of
        // onResponse or onFailure.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    Log.d(TAG, "daily res : " + new Gson().toJson(response.body()));
                    // The Gson body is turned back into text so that org.json's optString and
                    // getJSONObject can be used. A null body, as on an HTTP error, becomes the
                    // text "null". JSONObject rejects that text, which lands in the catch.
                    JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                    // optString yields "" when "Date" is absent, so a response without a date
                    // counts as no data.
                    String horoDate = object.optString("Date");
                    if(!"".equals(horoDate))
                    {

                        HoroscopeData horoscopeResponse=new HoroscopeData();
                        horoscopeResponse.date = horoDate;
                        // rashiName keeps rashi_id exactly as passed in, while the lookups below
                        // use its upper-cased form.
                        horoscopeResponse.rashiName = rashi_id;
                        // getJSONObject throws if the rashi section is missing or is not an
                        // object, which reports failure. Inside that section, optString turns each
                        // absent field into "" rather than an error.
                        horoscopeResponse.rashiDescription = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Prediction");
                        horoscopeResponse.rashiDescriptionMonetaryGains = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Monetary Gains");
                        horoscopeResponse.rashiDescriptionLoveLife = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Love Life");
                        horoscopeResponse.rashiDescriptionHealth = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Health");
                        horoscopeResponse.rashiDescriptionLuckyNumber = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Numbers");
                        horoscopeResponse.rashiDescriptionLuckyColour = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Colour");
                        // onSuccess is called inside the try, so if the callback itself throws,
                        // onFailure is called afterwards as well.
                        result.onSuccess(horoscopeResponse);
                    }else
                    {
                        result.onFailure(" daily horoscope data not available..");
                    }

                }catch (Exception e)
                {
                    // Parse errors, a null body and a missing rashi section all produce the same
                    // message as a response with no date.
                    result.onFailure(" daily horoscope data not available..");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when the request could not complete, for example a network error, or
                // when the body could not be converted.
                t.printStackTrace();
                result.onFailure(" exception daily horoscope data not available..");
            }
        });
    }

    /**
     * Same flow as the daily fetch, but targeting the monthly endpoint.
     */
    public void fetchHoroscopeMonthlyData(final Context context, String baseUrl, final String cacheDir,
                                    String languageId, String lastLoadedDate, final Result result,
                                    final String rashi_id) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final HoroscopeDatabase database = HoroscopeDatabase.getInstance(context);
                fetchRemoteHoroscopeMonthlyData(database, baseUrl, cacheDir, languageId, lastLoadedDate
                        , result, rashi_id, context);
            }
        });
    }


    public void fetchRemoteHoroscopeMonthlyData(final HoroscopeDatabase database, String baseUrl,
                                              final String cacheDir, final String languageId,
                                              String lastLoadedDate, final Result result,
                                              final String rashi_id, final Context context) {
        Log.d(TAG, " :" + languageId + "" + " " + lastLoadedDate);

        // Arguments follow fetchMonthlyHoroscope's order of language, month, rashi, and
        // lastLoadedDate is sent as the month value.
        Call<JsonObject> call = ApiClient.getRetrofitInstance(baseUrl,
                cacheDir, context).create(HoroscopeApi.class).fetchMonthlyHoroscope(
                languageId.toUpperCase(),lastLoadedDate, rashi_id.toUpperCase());

        Log.d(TAG,"url :"+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    Log.d(TAG, "monthly res : " + new Gson().toJson(response.body()));
                    // The same parse and unpack steps as the daily response, applied to the
                    // monthly body.
                    JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                    String horoDate = object.optString("Date");
                    if(!"".equals(horoDate))
                    {

                        HoroscopeData horoscopeResponse=new HoroscopeData();
                        horoscopeResponse.date = horoDate;
                        horoscopeResponse.rashiName = rashi_id;
                        horoscopeResponse.rashiDescription = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Prediction");
                        horoscopeResponse.rashiDescriptionMonetaryGains = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Monetary Gains");
                        horoscopeResponse.rashiDescriptionLoveLife = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Love Life");
                        horoscopeResponse.rashiDescriptionHealth = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Health");
                        horoscopeResponse.rashiDescriptionLuckyNumber = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Numbers");
                        horoscopeResponse.rashiDescriptionLuckyColour = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Colour");
                        result.onSuccess(horoscopeResponse);
                    }else
                    {
                        result.onFailure(" monthly horoscope data not available");
                    }

                }catch (Exception e)
                {
                    // The failure texts differ from the daily ones, so logs and callers can tell
                    // which period and stage failed.
                    result.onFailure(" parse exce monthly horoscope data not available..");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                result.onFailure(" json exception monthly horoscope data not available..");
            }
        });
    }
    /**
     * Same flow as the daily fetch, but targeting the weekly endpoint.
     */
    public void fetchHoroscopeWeeklyData(final Context context, String baseUrl, final String cacheDir,
                                          String languageId, String lastLoadedDate, final Result result,
                                          final String rashi_id) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final HoroscopeDatabase database = HoroscopeDatabase.getInstance(context);
                fetchRemoteHoroscopeWeeklyData(database, baseUrl, cacheDir, languageId, lastLoadedDate
                        , result, rashi_id, context);
            }
        });
    }


    /**
     * Private, so it is reached only through fetchHoroscopeWeeklyData. It logs at error level
     * rather than debug.
     */
    private void fetchRemoteHoroscopeWeeklyData(final HoroscopeDatabase database, String baseUrl,
                                                final String cacheDir, final String languageId,
                                                String lastLoadedDate, final Result result,
                                                final String rashi_id, final Context context) {
        Log.e(TAG, " :" + languageId + "" + " " + lastLoadedDate);

        // lastLoadedDate is sent as the week value, with language and rashi upper-cased as in the
        // other periods.
        Call<JsonObject> call = ApiClient.getRetrofitInstance(baseUrl,
                cacheDir, context).create(HoroscopeApi.class).fetchWeeklyHoroscope(
                languageId.toUpperCase(),lastLoadedDate, rashi_id.toUpperCase());

        Log.e(TAG,"url :"+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    Log.e(TAG, "Weekly_res : " + new Gson().toJson(response.body()));
                    JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                    String horoDate = object.optString("Date");
                    if(!"".equals(horoDate))
                    {

                        HoroscopeData horoscopeResponse=new HoroscopeData();
                        horoscopeResponse.date = horoDate;
                        horoscopeResponse.rashiName = rashi_id;
                        horoscopeResponse.rashiDescription = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Prediction");
                        horoscopeResponse.rashiDescriptionMonetaryGains = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Monetary Gains");
                        horoscopeResponse.rashiDescriptionLoveLife = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Love Life");
                        horoscopeResponse.rashiDescriptionHealth = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Health");
                        horoscopeResponse.rashiDescriptionLuckyNumber = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Numbers");
                        horoscopeResponse.rashiDescriptionLuckyColour = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Colour");
                        result.onSuccess(horoscopeResponse);
                    }else
                    {
                        result.onFailure(" Weekly horoscope data not available..");
                    }

                }catch (Exception e)
                {
                    // Logs the parse failure before reporting it, unlike the daily path, which
                    // reports without logging.
                    Log.e("Error2",e.getLocalizedMessage());
                    result.onFailure(" parse exce Weekly horoscope data not available..");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                Log.e("Error2",t.getLocalizedMessage());
                result.onFailure(" json exception Weekly horoscope data not available..");
            }
        });
    }
    /**
     * Same flow as the daily fetch, but targeting the yearly endpoint.
     */
    public void fetchHoroscopeYearlyData(final Context context, String baseUrl, final String cacheDir,
                                         String languageId, String lastLoadedDate, final Result result,
                                         final String rashi_id) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final HoroscopeDatabase database = HoroscopeDatabase.getInstance(context);
                fetchRemoteHoroscopeYearlyData(database, baseUrl, cacheDir, languageId, lastLoadedDate
                        , result, rashi_id, context);
            }
        });
    }

    public void fetchRemoteHoroscopeYearlyData(final HoroscopeDatabase database, String baseUrl,
                                                final String cacheDir, final String languageId,
                                                String lastLoadedDate, final Result result,
                                                final String rashi_id, final Context context) {
        Log.d(TAG, " :" + languageId + "" + " " + lastLoadedDate);

        // lastLoadedDate is sent as the year value. The argument order matches
        // fetchYearlyHoroscope's parameter order of language, year, rashi.
        Call<JsonObject> call = ApiClient.getRetrofitInstance(baseUrl,
                cacheDir, context).create(HoroscopeApi.class).fetchYearlyHoroscope(
                languageId.toUpperCase(),lastLoadedDate, rashi_id.toUpperCase());

        Log.d(TAG,"url :"+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    Log.d(TAG, "yearly res : " + new Gson().toJson(response.body()));
                    JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                    String horoDate = object.optString("Date");
                    if(!"".equals(horoDate))
                    {

                        HoroscopeData horoscopeResponse=new HoroscopeData();
                        horoscopeResponse.date = horoDate;
                        horoscopeResponse.rashiName = rashi_id;
                        horoscopeResponse.rashiDescription = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Prediction");
                        horoscopeResponse.rashiDescriptionMonetaryGains = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Monetary Gains");
                        horoscopeResponse.rashiDescriptionLoveLife = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Love Life");
                        horoscopeResponse.rashiDescriptionHealth = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Health");
                        horoscopeResponse.rashiDescriptionLuckyNumber = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Numbers");
                        horoscopeResponse.rashiDescriptionLuckyColour = object.getJSONObject(rashi_id.toUpperCase()).
                                optString("Lucky Colour");
                        result.onSuccess(horoscopeResponse);
                    }else
                    {
                        result.onFailure(" yearly horoscope data not available..");
                    }

                }catch (Exception e)
                {
                    // Reports failure for any exception thrown while parsing or unpacking the
                    // yearly body.
                    result.onFailure(" parse exce yearly horoscope data not available..");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                result.onFailure(" json exception yearly horoscope data not available..");
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the fetch methods, and passes the flag
     * straight to the horoscope DAO query.
     */
    public HoroscopeResponse fetchLocalHoroscopeData(final HoroscopeDatabase database, String isSwitchLanguageClicked) {
        return database.getHoroscope().getHoroscopeData(isSwitchLanguageClicked);
    }

    /**
     * Deletes the daily, weekly, monthly and yearly timestamps, then the horoscope rows, one call
     * after another on the disk IO executor. The calls are not grouped in one shared transaction
     * here.
     */
    public void clearData(final Context context) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final HoroscopeDatabase database = HoroscopeDatabase.getInstance(context);
                database.getDailyTimestamp().deleteAll();
                database.getWeeklyTimestamp().deleteAll();
                database.getMonthlyTimestamp().deleteAll();
                database.getYearlyTimestamp().deleteAll();
                database.getHoroscope().deleteAll();
            }
        });
    }

    /**
     * Returns eDate minus sDate in milliseconds, which is positive when eDate is later. The log
     * shows only the hour part: 90,000,000 ms / 3,600,000 = 25 hours, and 25 % 24 = 1, so it logs
     * "1 hours, ".
     */
    private long getTimeDifference(long sDate, long eDate) {

        long different = eDate - sDate;

        // hour-of-day part of the difference (milliseconds per hour, modulo a day)
        Log.d(TAG, different / 3600000L % 24L + " hours, ");
        return different;
    }

    /**
     * On the disk IO executor, clears the daily timestamp and the named horoscope table, then
     * stores the current time and the new response. The deletes come first, so only one timestamp
     * row remains afterwards. The steps are separate calls, so a failure after the deletes leaves
     * both tables empty.
     */
    private static void insertDailyData(final HoroscopeDatabase database, final String tableName,
                                         final HoroscopeResponse horoscopeResponse) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getDailyTimestamp().deleteAll();
                database.getHoroscope().deleteAll(tableName);

                DailyHoroscopeTimeStamp horoscopeTimeStamp = new DailyHoroscopeTimeStamp();
                // Wall-clock milliseconds since the epoch, the same value System.currentTimeMillis
                // gives.
                horoscopeTimeStamp.timestamp = new Date().getTime();
                database.getDailyTimestamp().insertTimestamp(horoscopeTimeStamp);
                database.getHoroscope().insertAll(horoscopeResponse);
            }
        });
    }

    /**
     * Same delete-then-insert sequence as insertDailyData, applied to the monthly timestamp table.
     */
    private static void insertMonthlyData(final HoroscopeDatabase database, final String tableName,
                                        final HoroscopeResponse horoscopeResponse) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getMonthlyTimestamp().deleteAll();
                database.getHoroscope().deleteAll(tableName);

                MonthlyHoroscopeTimeStamp horoscopeTimeStamp = new MonthlyHoroscopeTimeStamp();
                horoscopeTimeStamp.timestamp = new Date().getTime();
                database.getMonthlyTimestamp().insertTimestamp(horoscopeTimeStamp);
                database.getHoroscope().insertAll(horoscopeResponse);
            }
        });
    }

    /**
     * Same delete-then-insert sequence as insertDailyData, applied to the weekly timestamp table.
     */
    private static void insertWeeklyData(final HoroscopeDatabase database, final String tableName,
                                          final HoroscopeResponse horoscopeResponse) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getWeeklyTimestamp().deleteAll();
                database.getHoroscope().deleteAll(tableName);

                WeeklyHoroscopeTimeStamp horoscopeTimeStamp = new WeeklyHoroscopeTimeStamp();
                horoscopeTimeStamp.timestamp = new Date().getTime();
                database.getWeeklyTimestamp().insertTimestamp(horoscopeTimeStamp);
                database.getHoroscope().insertAll(horoscopeResponse);
            }
        });
    }

    /**
     * Same delete-then-insert sequence as insertDailyData, applied to the yearly timestamp table.
     */
    private static void insertYearlyData(final HoroscopeDatabase database, final String tableName,
                                          final HoroscopeResponse horoscopeResponse) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                database.getYearlyTimestamp().deleteAll();
                database.getHoroscope().deleteAll(tableName);

                YearlyHoroscopeTimeStamp horoscopeTimeStamp = new YearlyHoroscopeTimeStamp();
                horoscopeTimeStamp.timestamp = new Date().getTime();
                // Goes through YearlyTimestampDao's INSERT OR ABORT, which succeeds here because
                // the table was emptied just before.
                database.getYearlyTimestamp().insertTimestamp(horoscopeTimeStamp);
                database.getHoroscope().insertAll(horoscopeResponse);
            }
        });
    }

}
