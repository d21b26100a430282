/*
 * Orders a birth chart from the chart service. getInstance lazily builds one Retrofit client, and
 * requestChart posts a KundaliProfile and turns Retrofit's reply into the ApiCallback's success or
 * failure. Every request passes through ChartRequestInterceptor, which adds the app headers, and
 * callbacks are posted to the main looper. The base URL is read once, on the first getInstance
 * call, from the system property, with a fixed default.
 */
package com.midanor.samvat.birth_chart_buy.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfileResponse;
import com.midanor.samvat.birth_chart_buy.network.ChartRequestInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the birth-chart service: sends the birth data and gets back the URL of the chart
 * PDF. The service's base URL is the system property samvat.chart.url.
 */
public final class ChartApi {

    /**
     * Retrofit builds the implementation. The POST path is resolved against the base URL, which
     * Retrofit requires to end with a slash.
     */
    interface ChartService {
        @POST("chart")
        Call<KundaliProfileResponse> requestChart(@Body KundaliProfile profile);
    }

    private static ChartApi instance;
    private final ChartService service;

    private ChartApi(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        // Posting each callback through the main Handler lets ApiCallback code touch views
        // directly.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new ChartRequestInterceptor(CalendarApplication.getAppContext()))
                        .build())
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChartService.class);
    }

    @Nullable
    public static synchronized ChartApi getInstance() {
        // Being synchronized keeps two threads from building two clients; once the client is
        // built, later changes to the property are ignored.
        if (instance == null) {
            instance = new ChartApi(System.getProperty("samvat.chart.url", "https://api.chart-service.example/"));
        }
        return instance;
    }

    /** Orders the chart; the callback runs on the main thread. */
    public void requestChart(@NonNull ApiCallback<KundaliProfileResponse> callback, @NonNull KundaliProfile profile) {
        service.requestChart(profile).enqueue(new Callback<KundaliProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<KundaliProfileResponse> call, @NonNull Response<KundaliProfileResponse> response) {
                // A non-2xx status becomes a failure carrying the HTTP code, so 500 gives "chart
                // service answered 500"; a 2xx reply with an empty body reaches onSuccess as null.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new RuntimeException("chart service answered " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<KundaliProfileResponse> call, @NonNull Throwable t) {
                // Network and parsing errors are passed on unchanged.
                callback.onFailure(t);
            }
        });
    }
}
