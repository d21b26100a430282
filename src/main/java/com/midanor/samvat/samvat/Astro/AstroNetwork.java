/*
 * Builds the Retrofit stack for the astro service. createRetrofit assembles an OkHttp client with
 * three interceptors in order: logging, a chart-request interceptor built from the application
 * context, then a header rewrite. It pairs that client with Gson conversion and RxJava 2 call
 * adapters. createApiService builds a new Retrofit and client on every call and returns the
 * AstroApiService proxy.
 */
package com.midanor.samvat.samvat.Astro;

import android.content.Context;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.birth_chart_buy.network.ChartRequestInterceptor;
import com.midanor.samvat.kundali.data.network.LoggInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AstroNetwork {
    public static final NetworkFactory networkFactory = new NetworkFactory();

    /**
     * The private constructor means instances come only from within AstroNetwork, which creates
     * the one held in networkFactory.
     */
    public static final class NetworkFactory {

        private NetworkFactory() {
        }


        // Sets JSON and cache headers on every outgoing request.
        private static Response addCacheHeaders(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.removeHeader("Pragma");
            requestBuilder.header("Cache-Control", "max-age=30");
            Response response = chain.proceed(requestBuilder.build());
            response.headers();
            // The Date header is removed from the response before it returns up the chain.
            return response.newBuilder().removeHeader("Date").build();
        }

        public final Retrofit createRetrofit() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the logger sees each
            // request before the later two change it.
            clientBuilder.addInterceptor(new LoggInterceptor());
            Context context = CalendarApplication.getContext();
            clientBuilder.addInterceptor(new ChartRequestInterceptor(context));
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {
                    Response response = AstroNetwork.NetworkFactory.addCacheHeaders(chain);
                    return response;
                }
            });
            OkHttpClient okHttpClient = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Because AstroApiService passes @Url, relative values resolve against this base and
            // absolute ones replace it.
            retrofitBuilder.baseUrl("https://api.astro-service.example:5000/");
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            Retrofit retrofit = retrofitBuilder.build();
            return retrofit;
        }

        public final AstroApiService createApiService() {
            Object service = createRetrofit().create(AstroApiService.class);
            return (AstroApiService) service;
        }
    }


}
