/*
 * Sends horoscope requests through the shared HoroscopeRepository instance and publishes each
 * outcome on one LiveData. The four fetch methods differ only in which repository call and period
 * string they use. Success posts the data and failure posts null, which the observer treats as no
 * data. Because all periods share horoscopeLiveData, the observer sees whichever response is
 * posted last.
 */
package com.midanor.samvat.mainFeatures.horoscope;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midanor.samvat.AppLogger;
import com.qualetec.horoscope_lib.model.HoroscopeData;
import com.qualetec.horoscope_lib.repository.HoroscopeRepository;
import com.qualetec.horoscope_lib.repository.Result;

public class HoroscopeViewModel extends ViewModel {
    /**
     * postValue lets repository callbacks arrive on any thread. If several values are posted
     * before the main thread runs, only the latest one is delivered.
     */
    public MutableLiveData<HoroscopeData> horoscopeLiveData;

    public HoroscopeViewModel() {
        this.horoscopeLiveData = new MutableLiveData<>();
    }

    /**
     * date is the day string built by the caller, and rashi goes to the repository as its last
     * argument.
     */
    public void fetchDailyHoroscope(Context context, String apiKey, String appId, String language, String date, String rashi) {
        Log.e("horoscope_viewmodel", "daily date : " + date);
        HoroscopeRepository.getInstance().fetchHoroscopeDailyData(context, apiKey, appId, language, date, new Result() {
            @Override
            public void onSuccess(HoroscopeData horoscopeData) {
                horoscopeLiveData.postValue(horoscopeData);
            }

            @Override
            public void onFailure(String error) {
                // Posting null tells the observer to show the empty or offline state.
                horoscopeLiveData.postValue(null);
                AppLogger.logError("horoscope_viewmodel", error);
            }

        }, rashi);
    }

    public void fetchMonthlyHoroscope(Context context, String apiKey, String appId, String language, String date, String rashi) {
        Log.e("horoscope_viewmodel", "monthly date : " + date);
        HoroscopeRepository.getInstance().fetchHoroscopeMonthlyData(context, apiKey, appId, language, date, new Result() {
            @Override
            public void onSuccess(HoroscopeData horoscopeData) {
                horoscopeLiveData.postValue(horoscopeData);
            }

            @Override
            public void onFailure(String error) {
                AppLogger.logError("horoscope_viewmodel", error);
                horoscopeLiveData.postValue(null);
            }

        }, rashi);
    }

    public void fetchWeeklyHoroscope(Context context, String apiKey, String appId, String language, String week, String rashi) {
        Log.e("horoscope_viewmodel", "Weekly : " + week + " : " + language);
        // week is a week-of-year number as a string; failures here are logged as a warning, while
        // the other periods log errors.
        HoroscopeRepository.getInstance().fetchHoroscopeWeeklyData(context, apiKey, appId, language, week, new Result() {
            @Override
            public void onSuccess(HoroscopeData horoscopeData) {
                horoscopeLiveData.postValue(horoscopeData);
            }

            @Override
            public void onFailure(String error) {
                AppLogger.logWarning("horoscope_viewmodel", error);
                horoscopeLiveData.postValue(null);
            }

        }, rashi);
    }

    /**
     * date is the four-digit year string built by the caller.
     */
    public void fetchYearlyHoroscope(Context context, String apiKey, String appId, String language, String date, String rashi) {
        Log.e("horoscope_viewmodel", "yearly date : " + date);
        HoroscopeRepository.getInstance().fetchHoroscopeYearlyData(context, apiKey, appId, language, date, new Result() {
            @Override
            public void onSuccess(HoroscopeData horoscopeData) {
                horoscopeLiveData.postValue(horoscopeData);
            }

            @Override
            public void onFailure(String error) {
                AppLogger.logError("horoscope_viewmodel", error);
                horoscopeLiveData.postValue(null);
            }

        }, rashi);
    }
}
