package com.qualetec.horoscope_lib.web_service;

import android.content.Context;

import j.b0;
import j.e0;
import j.h0;
import j.j0;

import java.io.IOException;

import l.u;

public class ApiClient {
    private static u retrofit = null;
    // The baseUrl argument is not used; requests always go to the fixed API host.
    public static u getRetrofitInstance(String baseUrl,String pname,Context cc) {
        // Built on the first call and then reused. pname and cc, and the token read from cc, are
        // fixed by that first call; later calls get the same instance whatever they pass.
        if (retrofit == null) {

            e0.b clientBuilder = new e0.b();
            clientBuilder.a(new AuthenticationInterceptor(f.c.a.a.c(cc).a(),pname));
            e0 client = clientBuilder.b();
            u.b retrofitBuilder = new u.b();
            retrofitBuilder.c("https://api.horoscope-service.example:3004/api/");
            retrofitBuilder.b(l.a0.a.a.f());
            retrofitBuilder.g(client);
            retrofit = retrofitBuilder.e();
        }
        return retrofit;
    }

    /**
     * Adds the same fixed set of entries to every outgoing request. Token and app name are
     * captured once, in the constructor.
     */
    static class AuthenticationInterceptor implements b0 {

        private final String authToken;
        private final String appName;

        public AuthenticationInterceptor(String token,String pname){
            this.authToken = token;
            this.appName = pname;
        }

        @Override
        public j0 intercept(a chain) throws IOException {
            h0.a builder = chain.d().g();
            // Only an exact empty string skips api_key. A null token does not match "" and is
            // passed on as it is.
            if(!"".equals(authToken))
                builder.a("api_key",authToken);
            builder.a("Content-Type","application/json; charset=utf-8");
            builder.a("Content-Length",String.valueOf(0));
            builder.a("Host","https://api.horoscope-service.example:3004");
            builder.a("User-Agent",appName);
            builder.a("Accept","application/json; charset=utf-8");
            builder.a("Connection","keep-alive");

            return chain.e(builder.b());
        }
    }
}
