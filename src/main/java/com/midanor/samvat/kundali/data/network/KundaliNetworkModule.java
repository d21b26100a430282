/*
 * Builds the HTTP stack for the astrology service. provideCall assembles an OkHttp client with a
 * logging interceptor and a header interceptor, then wraps it in a Retrofit instance that uses
 * Gson conversion and the base URL from KundaliNetworkConstants. providesNetworkService turns that
 * Retrofit into a KundaliApiService implementation. Each call builds a new client and a new
 * Retrofit, so services obtained separately share nothing.
 */
package com.midanor.samvat.kundali.data.network;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.utills.LocaleHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class KundaliNetworkModule {

    public static final KundaliNetworkModule.Companion Companion = new KundaliNetworkModule.Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Retrofit provideCall() {
            OkHttpClient.Builder okHttpClientBuilder = (new OkHttpClient.Builder());
            // Interceptors run in the order they are added, so the logger sees the request before
            // the headers below are added and the URL is rewritten, and sees the response only
            // after the second interceptor returns it.
            okHttpClientBuilder.addInterceptor((Interceptor) (new LoggInterceptor()));
            // Adds content type, basic credentials, cache and language headers to every request
            okHttpClientBuilder.addInterceptor((Interceptor) (new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    KundaliNetworkConstants.Companion companion=KundaliNetworkConstants.Companion;
                    // Credentials and language are read on every request, so changes made through
                    // the KundaliNetworkConstants setters or the persisted locale apply without
                    // rebuilding the client. Credentials.basic encodes the user id and key as a
                    // Basic authorization value.
                    String str = Credentials.basic(companion.getUSER_ID() , companion.getAPI_KEY());
                    // header replaces any existing value with the same name instead of adding a
                    // second one.
                    Request.Builder newRequest = request.newBuilder()
                            .header("Content-Type", "application/x-www-form-urlencoded")
                            .header("Authorization", str)
                            .header("Cache-Control", "max-age=30")
                            .header("Accept-language", LocaleHelper.getPersistedData(CalendarApplication.getAppContext()))
                            ;
                    // The place search has an absolute URL; samvat.places.url points it elsewhere.
                    String placesUrl = "https://maps.googleapis.com/maps/api/place/";
                    String url = request.url().toString();
                    if (url.startsWith(placesUrl)) {
                        // Only the prefix is swapped and the rest of the path and query is kept:
                        // the prefix followed by a/json?q=x becomes the property's value followed
                        // by a/json?q=x. Without the property set, the URL stays unchanged.
                        newRequest.url(System.getProperty("samvat.places.url", placesUrl) + url.substring(placesUrl.length()));
                    }
                    Response response = chain.proceed(newRequest.build());
                    response.isSuccessful();
                    return response;
                }
            }));
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder.baseUrl(KundaliNetworkConstants.Companion.getBASE_URL())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n                    .baseUrl(KundaliNetworkConstants.BASE_URL)\n                    .client(okHttpClient)\n                    .addConverterFactory(GsonConverterFactory.create())\n                    .build()");
            return retrofit;
        }

        public final KundaliApiService providesNetworkService() {
            Object service = this.provideCall().create(KundaliApiService.class);
            Intrinsics.checkNotNullExpressionValue(service, "provideCall().create<KundaliApiService>(KundaliApiService::class.java)");
            return (KundaliApiService)service;
        }
    }
}
