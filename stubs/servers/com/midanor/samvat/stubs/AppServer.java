// Replacement for the app's own server (consultation requests, purchase reports and the
// download-offer list), which can't be had here. It keeps every request it is sent and answers in
// the shapes the app reads (AstroResponse, PurchaseResponse, {"apps":[...]}). Like the real server
// it offers apps (two, not installed here) until a test posts another list.
package com.midanor.samvat.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AppServer implements HttpHandler {

    private static final List<String[]> received = new ArrayList<>();
    private static JsonArray offeredApps = JsonParser.parseString("["
            + "{\"packagename\":\"com.example.panchang\",\"name\":\"Panchang\",\"desc\":\"Daily panchang\",\"url\":\"https://apps.example/panchang\"},"
            + "{\"packagename\":\"com.example.rashifal\",\"name\":\"Rashifal\",\"desc\":\"Daily horoscope\",\"url\":\"https://apps.example/rashifal\"}]").getAsJsonArray();

    /** The bodies sent so far to one endpoint, e.g. "payments/save", oldest first. */
    public static synchronized List<JsonObject> received(String endpoint) {
        List<JsonObject> bodies = new ArrayList<>();
        for (String[] r : received) {
            if (r[0].equals(endpoint)) {
                bodies.add(JsonParser.parseString(r[1]).getAsJsonObject());
            }
        }
        return bodies;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceFirst("^/app/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject answer;
        synchronized (AppServer.class) {
            if (post) {
                received.add(new String[] {endpoint, body});
            }
            if (post && endpoint.equals("consult-astrology/save")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject data = new JsonObject();
                for (String key : new String[] {"user_id", "name", "phone", "app_type", "language",
                        "device_type", "date", "purchase_type"}) {
                    data.add(key, request.get(key));
                }
                data.addProperty("_id", Integer.toHexString(received.size() * 7919 + body.hashCode()));
                answer = new JsonObject();
                answer.add("phone", request.get("phone"));
                answer.add("data", data);
                answer.addProperty("status", 200);
            } else if (post && endpoint.equals("payments/save")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                answer = new JsonObject();
                answer.addProperty("status", true);
                answer.addProperty("message", "saved " + request.get("productId"));
            } else if (endpoint.equals("apps")) {
                // POST sets the offered apps, GET lists them
                if (post) {
                    offeredApps = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("apps");
                }
                answer = new JsonObject();
                answer.add("apps", offeredApps);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
