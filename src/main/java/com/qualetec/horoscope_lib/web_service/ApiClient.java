/*
 * Builds one shared Retrofit client for the horoscope API, with responses parsed by Gson. Its
 * OkHttp interceptor adds an API key and fixed JSON headers to every outgoing request. The first
 * call to getRetrofitInstance fixes the token, app name and host for the rest of the process.
 */
package com.qualetec.horoscope_lib.web_service;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    // The baseUrl argument is not used; requests go to the API host, which the system property
    // samvat.horoscope.url can point elsewhere.
    public static Retrofit getRetrofitInstance(String baseUrl,String pname,Context cc) {
        // Later calls skip this block, so a different pname or context passed after the first call
        // has no effect.
        if (retrofit == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // The token is read once here and kept by the interceptor. pname becomes the
            // User-Agent of every request.
            clientBuilder.addInterceptor(new AuthenticationInterceptor(f.c.a.a.c(cc).a(),pname));
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The property is read only when the client is first built, so it must be set before
            // the first call.
            retrofitBuilder.baseUrl(System.getProperty("samvat.horoscope.url", "https://api.horoscope-service.example:3004/api/"));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(client);
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    static class AuthenticationInterceptor implements Interceptor {

        private final String authToken;
        private final String appName;

        public AuthenticationInterceptor(String token,String pname){
            this.authToken = token;
            this.appName = pname;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // An empty token leaves out the api_key header. A null token is not caught by this
            // check, because "".equals(null) is false.
            if(!"".equals(authToken))
                builder.addHeader("api_key",authToken);
            builder.addHeader("Content-Type","application/json; charset=utf-8");
            builder.addHeader("Content-Length",String.valueOf(0));
            builder.addHeader("User-Agent",appName);
            builder.addHeader("Accept","application/json; charset=utf-8");
            builder.addHeader("Connection","keep-alive");

            return chain.proceed(builder.build());
        }
    }
}
