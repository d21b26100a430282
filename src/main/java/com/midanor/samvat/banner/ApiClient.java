/*
 * Builds one shared Retrofit client for the banner service; its OkHttp interceptor adds a token
 * header and JSON headers to each request. The first call to getRetrofitInstance fixes the token,
 * app name and base URL. Later calls return that same instance whatever arguments they pass.
 */
package com.midanor.samvat.banner;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance(String token, String appName) {
        if (retrofit == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new AuthenticationInterceptor(token, appName));
            OkHttpClient client1 = builder.build();

            Retrofit.Builder builder2 = new Retrofit.Builder();
            // The samvat.banner.url system property can override the base URL. Retrofit requires
            // it to end in a slash so that relative paths such as banner/get resolve under it.
            builder2.baseUrl(System.getProperty("samvat.banner.url", "https://api.banner.example:3004/api/"));
            builder2.addConverterFactory(GsonConverterFactory.create());
            builder2.client(client1);
            retrofit = builder2.build();
        }
        return retrofit;
    }

    static class AuthenticationInterceptor implements Interceptor {

        private String authToken, appName;

        public AuthenticationInterceptor(String token, String appName) {
            this.authToken = token;
            this.appName = appName;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request.Builder builder = original.newBuilder();
            // The token header is added only when the token is non-empty. The headers below are
            // set on every request and replace any existing header of the same name.
            if (!"".equals(authToken)){
                builder.header("x-master-token", authToken);
            }
            builder.header("Content-Type", "application/json; charset=utf-8");
            // The length is copied from the request body, so this interceptor expects requests
            // that carry a body, like the POST in BannerApi.
            builder.header("Content-Length", String.valueOf(original.body().contentLength()));
            builder.header("User-Agent", appName);
            builder.header("Accept", "application/json; charset=utf-8");
            builder.header("Connection", "keep-alive");

            Request request = builder.build();
            return chain.proceed(request);
        }
    }

}
