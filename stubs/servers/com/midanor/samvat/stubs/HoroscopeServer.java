// Stands in for the horoscope service (GET rashi/?day|week|month|year=..&language=..&rashi=..),
// which can't be had here. It composes the answer from the request, in the JSON the horoscope
// repository reads: "Date" and the upper-case sign's object.
package com.midanor.samvat.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HoroscopeServer implements HttpHandler {

    private static final List<String> SIGNS = Arrays.asList("ARIES", "TAURUS", "GEMINI", "CANCER",
            "LEO", "VIRGO", "LIBRA", "SCORPIO", "SAGITTARIUS", "CAPRICORN", "AQUARIUS", "PISCES");
    private static final String[] COLOURS = {"Red", "Green", "Yellow", "White", "Orange", "Blue",
            "Pink", "Maroon", "Purple", "Brown", "Grey", "Sea green"};
    private static final String[] PERIODS = {"day", "week", "month", "year"};
    /** The languages this stand-in has horoscopes in: the app's two. */
    private static final List<String> LANGUAGES = Arrays.asList("EN", "MR");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String rashi = query.getOrDefault("rashi", "");
        String language = query.getOrDefault("language", "");
        String period = null;
        for (String p : PERIODS) {
            if (query.containsKey(p)) {
                period = p;
            }
        }
        int sign = SIGNS.indexOf(rashi);
        JsonObject body = new JsonObject();
        int status = 200;
        if (!exchange.getRequestURI().getPath().endsWith("/rashi/") || sign < 0 || period == null
                || !LANGUAGES.contains(language)) {
            // an unknown sign, period or language: no horoscope, which the app shows as no data
            status = 404;
        } else {
            String when = query.get(period);
            int seed = Math.abs((when + rashi + language).hashCode());
            JsonObject texts = new JsonObject();
            String about = "for " + rashi + " (" + period + " " + when + ", " + language + ")";
            texts.addProperty("Prediction", "Prediction " + about);
            texts.addProperty("Monetary Gains", "Monetary gains " + about);
            texts.addProperty("Love Life", "Love life " + about);
            texts.addProperty("Health", "Health " + about);
            texts.addProperty("Lucky Numbers", (sign + 1) + ", " + (seed % 9 + 1));
            texts.addProperty("Lucky Colour", COLOURS[(sign + seed) % COLOURS.length]);
            body.addProperty("Date", when);
            body.add(rashi, texts);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
