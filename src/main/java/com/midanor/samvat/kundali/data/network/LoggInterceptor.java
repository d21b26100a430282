package com.midanor.samvat.kundali.data.network;

import android.util.Log;

import j.b0;
import j.h0;
import j.j0;
import j.k0;

import java.io.IOException;

import k.c;

public class LoggInterceptor implements b0 {
    private static final String TAG = "VEGA_API";

    @Override
    public j0 intercept(b0.a chain) throws IOException {
        h0 request =chain.d();

        // The measured time covers the rest of the chain, including any later interceptors and the
        // network call.
        long t1 = System.nanoTime();
        String requestLog = String.format("Sending request %s on %s%n%s",
                request.i(), chain.a(), request.d());

        // The body is logged only for POST, in any letter case.
        if (request.f().compareToIgnoreCase("post") == 0) {
            requestLog = "\n" + requestLog + "\n" + bodyToString(request);
        }

       Log.d(TAG, "request" + "\n" + requestLog);

        j0 response = chain.e(request);

        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds; 12,500,000 ns logs as 12.5ms.
        String responseLog = String.format("Received response for %s in %.1fms%n%s",
                response.i0().i(), (t2 - t1) / 1e6d, response.H());

        String bodyString = response.c().S();

        Log.d(TAG, "response"+ "\n" + responseLog + "\n" + bodyString);

        // The body was consumed above, so the response gets a fresh copy of it
        j0.a builder=response.S();
        builder.b(k0.F(response.c().w(),bodyString));

        j0 newResponse=builder.c();

        return newResponse;
    }

    private static String bodyToString(final h0 request) {
        try {
            final h0 copy = request.g().b();
            final c buffer = new c();
            copy.a().h(buffer);
            return buffer.Y0();
        } catch (final IOException e) {
            // On failure this text is logged in place of the body, and the request still goes
            // ahead.
            Log.e(TAG, "Could not convert body to string");
            return "Could not convert body to string";
        }
    }
}
