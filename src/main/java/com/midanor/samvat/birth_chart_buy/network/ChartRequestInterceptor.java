/*
 * Adds the App-Package and Device-Type headers to every request of the client it is added to,
 * replacing any earlier values under those names.
 */
package com.midanor.samvat.birth_chart_buy.network;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Tells the app's servers which app sends each request. */
public final class ChartRequestInterceptor implements Interceptor {

    private final String packageName;

    public ChartRequestInterceptor(Context context) {
        // A null context yields an empty App-Package header instead of a crash.
        this.packageName = context == null ? "" : context.getPackageName();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("App-Package", packageName)
                .header("Device-Type", "android")
                .build());
    }
}
