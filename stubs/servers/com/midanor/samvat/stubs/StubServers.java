// Replacement servers for the outside services the app calls, which can't be had here: one HTTP
// server on this machine (loopback, a free port), each service under its own path. start() runs
// it and points the app's server settings (system properties read by each client) at it.
package com.midanor.samvat.stubs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServers {

    private static HttpServer server;

    /** Starts the server once and returns its base URL, "http://127.0.0.1:PORT/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            register("horoscope", new HoroscopeServer());
            register("kundali", new KundaliServer());
            register("places", new KundaliServer());
            register("app", new AppServer());
            register("chart", new ChartServer());
            PromotionsServer promotions = new PromotionsServer();
            register("banner", promotions);
            register("offers", promotions);
            // the promotions client is the horoscope service's (samvat.horoscope.url): its path there
            server.createContext("/horoscope/promotedApp/", promotions);
            // the app list (appdata.AppListLoader) is the app server's offered-apps list
            System.setProperty("samvat.applist.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app/apps");
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    /** Serves a replacement service under /SERVICE/ and points the setting samvat.SERVICE.url at it. */
    private static void register(String service, HttpHandler handler) {
        server.createContext("/" + service + "/", handler);
        System.setProperty("samvat." + service + ".url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + service + "/");
    }
}
