// Replacement for the birth-chart PDF service, which can't be had here. It takes the chart order
// (the KundaliProfile JSON), answers {status, pdf_url} and serves at that URL a one-page PDF
// written from the order's name and birth data.
package com.midanor.samvat.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ChartServer implements HttpHandler {

    private static final List<JsonObject> orders = new ArrayList<>();
    private static final List<byte[]> pdfs = new ArrayList<>();

    /** The chart orders received so far, oldest first. */
    public static synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        String type;
        synchronized (ChartServer.class) {
            if ("POST".equals(exchange.getRequestMethod()) && path.equals("/chart/chart")) {
                JsonObject order = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                orders.add(order);
                pdfs.add(pdf(order));
                JsonObject answer = new JsonObject();
                answer.addProperty("status", true);
                answer.addProperty("pdf_url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                        + "/chart/pdf/" + pdfs.size());
                bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.matches("/chart/pdf/\\d+") && Integer.parseInt(path.substring(11)) <= pdfs.size()) {
                bytes = pdfs.get(Integer.parseInt(path.substring(11)) - 1);
                type = "application/pdf";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject order, String key) {
        JsonElement e = order.get(key);
        return e == null || e.isJsonNull() ? "-" : e.getAsString();
    }

    /** A one-page PDF (Helvetica text) listing the order's name and birth data. */
    static byte[] pdf(JsonObject o) {
        String[] lines = {
            "Birth chart",
            "Name: " + text(o, "name"),
            "Gender: " + text(o, "gender"),
            "Born: " + text(o, "day") + "/" + text(o, "month") + "/" + text(o, "year")
                    + " " + text(o, "hour") + ":" + text(o, "min"),
            "Place: " + text(o, "place") + " (" + text(o, "lat") + ", " + text(o, "lon") + ")",
            "Time zone: " + text(o, "tzone"),
            "Chart style: " + text(o, "chart_style") + ", language: " + text(o, "language"),
        };
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 780 Td 22 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        content.append("ET");
        String stream = content.toString().replaceAll("[^\\x20-\\x7e\\n]", "?");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
