// Stands in for the astrology API (POST <path>, form fields, under samvat.kundali.url) and for
// Google's place search (GET findplacefromtext/json?input=.., under samvat.places.url), which
// can't be had here. Each path has one method that composes its answer from the request's fields,
// in the JSON the kundali models read; add a path by putting its method into ROUTES.
package com.midanor.samvat.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class KundaliServer implements HttpHandler {

    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
            "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    /** Lord of each sign, in SIGNS order. */
    static final String[] LORDS = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus",
            "Mars", "Jupiter", "Saturn", "Saturn", "Jupiter"};
    /** Ruling planet of the radical numbers 1 to 9. */
    static final String[] RULERS = {"Sun", "Moon", "Jupiter", "Rahu", "Mercury", "Venus", "Ketu", "Saturn", "Mars"};
    static final Map<String, String[]> GEMS = new HashMap<>();
    static {
        // planet: gem, finger, metal, day
        GEMS.put("Sun", new String[] {"Ruby", "Ring", "Gold", "Sunday"});
        GEMS.put("Moon", new String[] {"Pearl", "Little", "Silver", "Monday"});
        GEMS.put("Mars", new String[] {"Red Coral", "Ring", "Gold", "Tuesday"});
        GEMS.put("Mercury", new String[] {"Emerald", "Little", "Gold", "Wednesday"});
        GEMS.put("Jupiter", new String[] {"Yellow Sapphire", "Index", "Gold", "Thursday"});
        GEMS.put("Venus", new String[] {"Diamond", "Middle", "Platinum", "Friday"});
        GEMS.put("Saturn", new String[] {"Blue Sapphire", "Middle", "Silver", "Saturday"});
    }
    /** name, address, latitude, longitude */
    static final Object[][] PLACES = {
            {"Pune", "Pune, Maharashtra, India", 18.5204, 73.8567},
            {"Mumbai", "Mumbai, Maharashtra, India", 19.0760, 72.8777},
            {"Nagpur", "Nagpur, Maharashtra, India", 21.1458, 79.0882},
            {"Nashik", "Nashik, Maharashtra, India", 19.9975, 73.7898},
            {"Kolhapur", "Kolhapur, Maharashtra, India", 16.7050, 74.2433},
            {"New Delhi", "New Delhi, Delhi, India", 28.6139, 77.2090},
            {"Kathmandu", "Kathmandu, Nepal", 27.7172, 85.3240},
            {"London", "London, United Kingdom", 51.5074, -0.1278},
            {"New York", "New York, NY, USA", 40.7128, -74.0060},
    };

    /** Astrology API paths and the method answering each; null means a bad request. */
    static final Map<String, Function<Map<String, String>, JsonElement>> ROUTES = new HashMap<>();
    static {
        ROUTES.put("timezone_with_dst", KundaliServer::timezone);
        ROUTES.put("general_ascendant_report", KundaliServer::ascendantReport);
        ROUTES.put("numero_table", KundaliServer::numeroTable);
        ROUTES.put("kalsarpa_details", KundaliServer::kalsarpa);
        ROUTES.put("manglik", KundaliServer::manglik);
        ROUTES.put("pitra_dosha_report", KundaliServer::pitraDosha);
        ROUTES.put("sadhesati_current_status", KundaliServer::sadhesatiCurrent);
        ROUTES.put("sadhesati_life_details", KundaliServer::sadhesatiLife);
        ROUTES.put("puja_suggestion", KundaliServer::pujaSuggestion);
        ROUTES.put("basic_gem_suggestion", KundaliServer::gemSuggestion);
        ROUTES.put("rudraksha_suggestion", KundaliServer::rudraksha);
        ROUTES.put("sadhesati_remedies", KundaliServer::sadhesatiRemedies);
        MatchAnswers.addTo(ROUTES);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement answer;
        if (path.endsWith("/findplacefromtext/json")) {
            answer = findPlace(parse(exchange.getRequestURI().getRawQuery()));
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1);
            Function<Map<String, String>, JsonElement> route = ROUTES.get(name);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = route == null || !"POST".equals(exchange.getRequestMethod()) ? null : route.apply(parse(body));
            if (route == null) {
                send(exchange, 404, error("no such path: " + name));
                return;
            }
        }
        send(exchange, answer == null ? 400 : 200, answer == null ? error("missing or invalid birth details") : answer);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", false);
        error.addProperty("msg", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    /** A field as a number, or null when absent or not a number ("null", or -1 for an unset day or hour). */
    static Double number(Map<String, String> form, String key) {
        try {
            double value = Double.parseDouble(form.get(key));
            return value == -1 && !key.contains("lat") && !key.contains("lon") ? null : value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The birth details of a single-profile request, or null when one is missing. */
    static Birth birth(Map<String, String> form, String prefix) {
        Double day = number(form, prefix + "day"), month = number(form, prefix + "month"), year = number(form, prefix + "year");
        Double hour = number(form, prefix + "hour"), min = number(form, prefix + "min");
        Double lat = number(form, prefix + "lat"), lon = number(form, prefix + "lon"), tzone = number(form, prefix + "tzone");
        if (day == null || month == null || year == null || hour == null || min == null || lat == null || lon == null
                || tzone == null || month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        return new Birth(day.intValue(), month.intValue(), year.intValue(), hour.intValue(), min.intValue(), lat, lon, tzone);
    }

    static final class Birth {
        final int day, month, year, hour, min;
        final double lat, lon, tzone;

        Birth(int day, int month, int year, int hour, int min, double lat, double lon, double tzone) {
            this.day = day; this.month = month; this.year = year; this.hour = hour; this.min = min;
            this.lat = lat; this.lon = lon; this.tzone = tzone;
        }

        /** Rising sign: one sign about every two hours of local time, from Aries at six in the morning. */
        int ascendant() {
            // Every sign here rises for exactly 120 minutes and latitude is never read, while real
            // signs rise for unequal times that depend on latitude. Worked: 06:00 at longitude
            // 82.5 with tzone 5.5 gives 360 local minutes, step 0, plus month − 4, so April gives
            // Aries.
            double localMinutes = hour * 60 + min + (lon / 15 - tzone) * 60;
            return Math.floorMod((int) Math.floor((localMinutes - 360) / 120) + month - 4, 12);
        }

        /** Moon sign: the moon moves one sign in about two and a half days. */
        int moonSign() {
            // Only the date counts, with days 29 to 31 read as 28; the real moon changes sign at
            // uneven times during the day, so the hour of birth can also change it.
            return Math.floorMod((int) (LocalDate.of(year, month, Math.min(day, 28)).toEpochDay() * 2 / 5), 12);
        }

        String date() {
            return day + "/" + month + "/" + year;
        }
    }

    /** Saturn's sign in a year: about two and a half years a sign, Aquarius in 2021. */
    static int saturnSign(double year) {
        // Saturn here steps exactly one sign per 2.5 years (2021.0 gives floor(0.4)+10 = Aquarius,
        // 2022.5 gives Pisces); the real planet takes about 29.5 years for the circle and turns
        // retrograde, so its changes are uneven.
        return Math.floorMod((int) Math.floor((year - 2020.0) / 2.5) + 10, 12);
    }

    static JsonArray array(String... items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }

    /**
     * Google's Find Place service needs a key and an inputtype, searches its own place data and
     * returns only the fields asked for in fields; this stub reads only input, matches it
     * case-insensitively as a substring of the nine PLACES addresses ("pune" finds one, "india"
     * finds six) and gives every candidate name, formatted_address and geometry.
     */
    static JsonElement findPlace(Map<String, String> query) {
        String input = query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        JsonArray candidates = new JsonArray();
        for (Object[] place : PLACES) {
            if (!input.isEmpty() && ((String) place[1]).toLowerCase(Locale.ROOT).contains(input)) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", (Double) place[2]);
                location.addProperty("lng", (Double) place[3]);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject candidate = new JsonObject();
                candidate.addProperty("formatted_address", (String) place[1]);
                candidate.addProperty("name", (String) place[0]);
                candidate.add("geometry", geometry);
                candidates.add(candidate);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("candidates", candidates);
        answer.addProperty("status", candidates.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** Time zone of the longitude, to the half hour. */
    static JsonElement timezone(Map<String, String> form) {
        Double lon = number(form, "longitude");
        if (lon == null || number(form, "latitude") == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        // A real offset follows the civil time zone, not longitude: Pune at 73.8567 gives 9.85,
        // rounded to 10 and halved to 5.0, where India keeps 5.5.
        answer.addProperty("timezone", Math.round(lon / 15 * 2) / 2.0);
        return answer;
    }

    static JsonElement ascendantReport(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        String sign = SIGNS[birth.ascendant()];
        JsonObject report = new JsonObject();
        report.addProperty("ascendant", sign);
        report.addProperty("report", "Born on " + birth.date() + " at " + birth.hour + ":" + birth.min + ", the ascendant is "
                + sign + ", ruled by " + LORDS[birth.ascendant()] + ".");
        JsonObject answer = new JsonObject();
        answer.add("asc_report", report);
        return answer;
    }

    static int digitRoot(int number) {
        return number <= 0 ? 9 : 1 + (number - 1) % 9;
    }

    static JsonElement numeroTable(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        int radical = digitRoot(birth.day);
        int destiny = digitRoot(digitRoot(birth.day) + digitRoot(birth.month) + digitRoot(birth.year));
        String ruler = RULERS[radical - 1];
        String[] gem = GEMS.getOrDefault(ruler, GEMS.get("Saturn"));
        JsonObject answer = new JsonObject();
        answer.addProperty("date", birth.date());
        answer.addProperty("radical_number", radical);
        answer.addProperty("destiny_number", destiny);
        answer.addProperty("radical_ruler", ruler);
        answer.addProperty("fav_day", gem[3]);
        answer.addProperty("fav_color", new String[] {"Gold", "White", "Yellow", "Grey", "Green", "Pink", "Smoke", "Black", "Red"}[radical - 1]);
        return answer;
    }

    static JsonElement kalsarpa(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        // Real kalsarpa dosha means all planets lie on one side of the Rahu–Ketu axis; here it is
        // present only when day+month+year divides by 3, e.g. 1/2/2019 gives 2022, which does.
        boolean present = (birth.day + birth.month + birth.year) % 3 == 0;
        String[] types = {"Anant", "Kulik", "Vasuki", "Shankhpal", "Padma", "Mahapadma", "Takshak", "Karkotak",
                "Shankhachur", "Ghatak", "Vishdhar", "Sheshnag"};
        JsonObject answer = new JsonObject();
        answer.addProperty("present", present);
        answer.addProperty("type", present ? types[birth.moonSign()] : null);
        answer.addProperty("one_line", present ? "Kalsarpa dosha (" + types[birth.moonSign()] + ") is present in the chart of " + birth.date() + "."
                : "The chart of " + birth.date() + " is free from kalsarpa dosha.");
        return answer;
    }

    /** How much Mars weighs in a chart, in percent (manglik from 50): the one rule of /manglik and the match answers. */
    static int manglikPercentage(int day, int month, int hour, int min) {
        // Real manglik dosha comes from the house Mars occupies; here day, month, hour and minute
        // alone decide, e.g. 15/3 at 10:20 gives (45+70+20)%100 = 35, not manglik.
        return (day * month + hour * 7 + min) % 100;
    }

    static JsonElement manglik(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        double percentage = manglikPercentage(birth.day, birth.month, birth.hour, birth.min);
        boolean present = percentage >= 50;
        JsonObject answer = new JsonObject();
        answer.addProperty("is_present", present);
        answer.addProperty("manglik_status", present ? "MANGLIK" : "NOT_MANGLIK");
        answer.addProperty("percentage_manglik_present", percentage);
        answer.addProperty("manglik_report", "Mars weighs " + (int) percentage + "% in the chart of " + birth.date() + (present
                ? ": the person is manglik." : ": the person is not manglik."));
        return answer;
    }

    static JsonElement pitraDosha(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        // Real pitri dosha is judged from the Sun, Rahu and the ninth house; here it is present
        // only when day+hour is even.
        boolean present = (birth.day + birth.hour) % 2 == 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("what_is_pitri_dosha", "Pitri dosha is a debt of the ancestors shown by the Sun and the ninth house.");
        answer.addProperty("is_pitri_dosha_present", present);
        answer.add("rules_matched", present ? array("The Sun is with Rahu in the " + (birth.day % 12 + 1) + "th house") : array());
        answer.addProperty("conclusion", present ? "Pitri dosha is present." : "Pitri dosha is not present.");
        answer.add("remedies", present ? array("Offer water to the Sun on " + GEMS.get("Sun")[3] + "s", "Feed the poor on Amavasya") : array());
        answer.add("effects", present ? array("Delays in work", "Quarrels in the family") : array());
        return answer;
    }

    static JsonElement sadhesatiCurrent(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        LocalDate today = LocalDate.now();
        int moon = birth.moonSign();
        int saturn = saturnSign(today.getYear() + today.getDayOfYear() / 366.0);
        int distance = Math.floorMod(saturn - moon, 12);
        boolean undergoing = distance == 11 || distance == 0 || distance == 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("consideration_date", today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear());
        answer.addProperty("moon_sign", SIGNS[moon]);
        answer.addProperty("saturn_sign", SIGNS[saturn]);
        answer.addProperty("sadhesati_status", undergoing);
        answer.addProperty("is_undergoing_sadhesati", undergoing ? "YES" : "NO");
        answer.addProperty("what_is_sadhesati", "Sadhesati is the seven and a half years when Saturn passes the moon sign and its neighbours.");
        return answer;
    }

    static JsonElement sadhesatiLife(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        int moon = birth.moonSign();
        String[] phases = {"Rising", "Peak", "Setting"};
        JsonArray answer = new JsonArray();
        for (double year = birth.year; year < birth.year + 90; year += 2.5) {
            int distance = Math.floorMod(saturnSign(year) - moon, 12);
            int phase = distance == 11 ? 0 : distance == 0 ? 1 : distance == 1 ? 2 : -1;
            if (phase >= 0) {
                JsonObject item = new JsonObject();
                item.addProperty("type", phases[phase]);
                item.addProperty("date", String.valueOf((int) year));
                item.addProperty("moon_sign", SIGNS[moon]);
                item.addProperty("saturn_sign", SIGNS[saturnSign(year)]);
                item.addProperty("summary", "Saturn in " + SIGNS[saturnSign(year)] + ", sadhesati " + phases[phase].toLowerCase(Locale.ROOT));
                answer.add(item);
            }
        }
        return answer;
    }

    static JsonElement pujaSuggestion(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        String lord = LORDS[birth.ascendant()];
        String[][] pujas = {{lord + " Shanti Puja", "For the lord of the " + SIGNS[birth.ascendant()] + " ascendant"},
                {"Navagraha Puja", "For the nine planets"}, {"Rudrabhishek", "For Shiva, on Mondays"}};
        JsonArray suggestions = new JsonArray();
        for (int i = 0; i < pujas.length; i++) {
            JsonObject puja = new JsonObject();
            puja.addProperty("status", true);
            puja.addProperty("priority", i + 1);
            puja.addProperty("title", pujas[i][0]);
            puja.addProperty("puja_id", "puja_" + (i + 1));
            puja.addProperty("summary", pujas[i][1] + ".");
            puja.addProperty("one_line", pujas[i][0] + " is suggested.");
            suggestions.add(puja);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("summary", "Pujas for a " + SIGNS[birth.ascendant()] + " ascendant born on " + birth.date() + ".");
        answer.add("suggestions", suggestions);
        return answer;
    }

    static JsonObject gem(String planet) {
        String[] gem = GEMS.getOrDefault(planet, GEMS.get("Saturn"));
        JsonObject answer = new JsonObject();
        answer.addProperty("name", gem[0]);
        answer.addProperty("wear_finger", gem[1]);
        answer.addProperty("wear_metal", gem[2]);
        answer.addProperty("wear_day", gem[3]);
        return answer;
    }

    static JsonElement gemSuggestion(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        int ascendant = birth.ascendant();
        JsonObject answer = new JsonObject();
        answer.add("LIFE", gem(LORDS[ascendant]));
        answer.add("BENEFIC", gem(LORDS[(ascendant + 4) % 12]));
        answer.add("LUCKY", gem(LORDS[(ascendant + 8) % 12]));
        return answer;
    }

    static JsonElement rudraksha(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        int mukhi = birth.moonSign() + 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("name", mukhi + " Mukhi Rudraksha");
        answer.addProperty("recommend", "For a moon in " + SIGNS[birth.moonSign()] + ", wear the " + mukhi + " Mukhi rudraksha.");
        answer.addProperty("detail", "Wear it on a " + GEMS.getOrDefault(LORDS[birth.moonSign()], GEMS.get("Saturn"))[3] + " after a bath.");
        return answer;
    }

    static JsonElement sadhesatiRemedies(Map<String, String> form) {
        Birth birth = birth(form, "");
        if (birth == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("what_is_sadhesati", "Sadhesati for a moon in " + SIGNS[birth.moonSign()]
                + " comes when Saturn passes " + SIGNS[Math.floorMod(birth.moonSign() - 1, 12)] + ", " + SIGNS[birth.moonSign()]
                + " and " + SIGNS[(birth.moonSign() + 1) % 12] + ".");
        answer.add("remedies", array("Recite the Hanuman Chalisa on Saturdays", "Light a sesame oil lamp under a peepal tree",
                "Donate black sesame on Saturdays"));
        return answer;
    }
}
