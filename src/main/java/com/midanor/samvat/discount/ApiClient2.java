package com.midanor.samvat.discount;

import android.content.Context;

import j.b0;
import j.e0;
import j.h0;
import j.j0;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import l.u;

public class ApiClient2 {

  /**
   * Built once and then reused for every caller.
   */
  private static u retrofit = null;


  /**
   * Only the first call's arguments count; later calls return the cached client and ignore
   * baseUrl, userId and context.
   */
  public static u getClient(String baseUrl, String userId, Context context) {
    if (retrofit == null) {
      e0 client = null;
      e0.b httpClient = new e0.b();
      // Hostname checks are passed straight to the platform's default verifier.
      httpClient.c(new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
          return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
      });
      // userId reaches the interceptor as its userAgent argument.
      httpClient.a(new AuthInterceptor(f.c.a.a.c(context).a(), userId));
      client = httpClient.b();

      u.b builder = new u.b();
      builder.c("https://api.offers.example:3004/api/");
      builder.b(l.a0.a.a.f());
      builder.g(client);
      retrofit = builder.e();
    }
    return retrofit;
  }

  /**
   * Adds the same set of headers to every outgoing request.
   */
  static class AuthInterceptor implements b0 {

    private final String apiKey;
    private final String userAgent;


    public AuthInterceptor(String apiKey, String userAgent) {
      this.apiKey = apiKey;
      this.userAgent = userAgent;
    }

    @Override
    public j0 intercept(b0.a chain) throws IOException {

      h0 original = chain.d();

      h0.a newReq = original.g();

      // An empty key sends no api_key header at all.
      if (!"".equals(apiKey)) {
        newReq.a("api_key", apiKey);
      }
      newReq.a("Content-Type", "application/json; charset=utf-8");
      newReq.a("Host", "https://api.offers.example:3004");
      newReq.a("User-Agent", userAgent);
      newReq.a("Accept", "application/json; charset=utf-8");
      newReq.a("Connection", "keep-alive");
      return chain.e(newReq.b());
    }
  }
}
