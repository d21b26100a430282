/*
 * Builds one shared Retrofit instance whose OkHttp client adds fixed JSON and identity headers to
 * every request. getClient creates it on the first call and returns that same object afterwards,
 * so the arguments of later calls have no effect. AuthInterceptor rewrites each outgoing request
 * before it reaches the network.
 */
package com.midanor.samvat.discount;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {

  private static Retrofit retrofit = null;


  /**
   * The base URL comes from the samvat.offers.url system property, or the default when the
   * property is unset, not from baseUrl; userId becomes the User-Agent value.
   */
  public static Retrofit getClient(String baseUrl, String userId, Context context) {
    if (retrofit == null) {
      OkHttpClient client = null;
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      httpClient.hostnameVerifier(new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
          return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
      });
      // The key is read once, when the client is built, so a later change of that value does not
      // reach this client.
      httpClient.addInterceptor(new AuthInterceptor(f.c.a.a.c(context).a(), userId));
      client = httpClient.build();

      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl(System.getProperty("samvat.offers.url", "https://api.offers.example:3004/api/"));
      builder.addConverterFactory(GsonConverterFactory.create());
      builder.client(client);
      retrofit = builder.build();
    }
    return retrofit;
  }

  static class AuthInterceptor implements Interceptor {

    private final String apiKey;
    private final String userAgent;


    public AuthInterceptor(String apiKey, String userAgent) {
      this.apiKey = apiKey;
      this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

      Request original = chain.request();

      Request.Builder newReq = original.newBuilder();

      // The api_key header is added only when the key is non-empty; the other four headers are
      // added every time.
      if (!"".equals(apiKey)) {
        newReq.addHeader("api_key", apiKey);
      }
      newReq.addHeader("Content-Type", "application/json; charset=utf-8");
      newReq.addHeader("User-Agent", userAgent);
      newReq.addHeader("Accept", "application/json; charset=utf-8");
      newReq.addHeader("Connection", "keep-alive");
      return chain.proceed(newReq.build());
    }
  }
}
