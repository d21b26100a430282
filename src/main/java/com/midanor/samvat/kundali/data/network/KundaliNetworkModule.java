package com.midanor.samvat.kundali.data.network;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.utills.LocaleHelper;

import i.y.d.g_2;
import i.y.d.l_2;

import j.b0;
import j.e0;
import j.h0;
import j.j0;
import j.s;

import java.io.IOException;

import l.a0.a.a;
import l.u;

public final class KundaliNetworkModule {

    public static final KundaliNetworkModule.Companion Companion = new KundaliNetworkModule.Companion((g_2) null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(g_2 $constructor_marker) {
            this();
        }

        /**
         * Builds a new client and builder on every call, so providesNetworkService creates a fresh
         * one each time.
         */
        public final u provideCall() {
            e0.b okHttpClientBuilder = (new e0.b());
            // The logging interceptor is added before the header interceptor.
            okHttpClientBuilder.a((b0) (new LoggInterceptor()));
            // Adds content type, basic credentials, cache and language headers to every request
            okHttpClientBuilder.a((b0) (new b0() {
                @Override
                public j0 intercept(b0.a chain) throws IOException {
                    h0 request = chain.d();
                    // Read on each request, so credentials changed through the setters apply
                    // without building a new client.
                    KundaliNetworkConstants.Companion companion=KundaliNetworkConstants.Companion;
                    String str = s.a(companion.getUSER_ID() , companion.getAPI_KEY());
                    h0.a newRequest = request.g()
                            .c("Content-Type", "application/x-www-form-urlencoded")
                            .c("Authorization", str)
                            .c("Cache-Control", "max-age=30")
                            .c("Accept-language", LocaleHelper.getPersistedData(CalendarApplication.getAppContext()))
                            ;
                    j0 response = chain.e(newRequest.b());
                    response.h();
                    return response;
                }
            }));
            e0 okHttpClient = okHttpClientBuilder.b();
            u.b builder = new u.b();
            // The base URL is fixed for this instance; a later setBASE_URL only affects instances
            // built after it.
            u retrofit = builder.c(KundaliNetworkConstants.Companion.getBASE_URL())
                    .g(okHttpClient)
                    .b(a.f())
                    .e();
            l_2.d(retrofit, "Builder()\n                    .baseUrl(KundaliNetworkConstants.BASE_URL)\n                    .client(okHttpClient)\n                    .addConverterFactory(GsonConverterFactory.create())\n                    .build()");
            return retrofit;
        }

        public final KundaliApiService providesNetworkService() {
            Object service = this.provideCall().b(KundaliApiService.class);
            l_2.d(service, "provideCall().create<KundaliApiService>(KundaliApiService::class.java)");
            return (KundaliApiService)service;
        }
    }
}
