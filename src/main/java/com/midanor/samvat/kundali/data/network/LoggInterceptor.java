/*
 * Logs each request and response passing through the OkHttp chain at debug level under one tag.
 * Going out, it logs the URL, the headers and, for POST, the body; coming back, it logs the URL,
 * elapsed time, headers and full body. Reading the response body consumes it, so the interceptor
 * rebuilds the response around the text it read before returning it.
 */
package com.midanor.samvat.kundali.data.network;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;

public class LoggInterceptor implements Interceptor {
    private static final String TAG = "VEGA_API";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request =chain.request();

        long t1 = System.nanoTime();
        String requestLog = String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers());

        // The method match ignores case, so only POST requests have their body appended, after a
        // leading line break.
        if (request.method().compareToIgnoreCase("post") == 0) {
            requestLog = "\n" + requestLog + "\n" + bodyToString(request);
        }

       Log.d(TAG, "request" + "\n" + requestLog);

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Dividing (t2 - t1) by 1e6 converts nanoseconds to milliseconds; for example, 12,345,678
        // ns is printed as 12.3ms.
        String responseLog = String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers());

        // string() reads the entire body into memory, so a large response is held whole.
        String bodyString = response.body().string();

        Log.d(TAG, "response"+ "\n" + responseLog + "\n" + bodyString);

        // The body was consumed above, so the response gets a fresh copy of it
        Response.Builder builder=response.newBuilder();
        builder.body(ResponseBody.create(response.body().contentType(),bodyString));

        Response newResponse=builder.build();

        return newResponse;
    }

    private static String bodyToString(final Request request) {
        try {
            // The body is written into an in-memory buffer and decoded as UTF-8; an IOException
            // yields a fixed message instead.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            Log.e(TAG, "Could not convert body to string");
            return "Could not convert body to string";
        }
    }
}
