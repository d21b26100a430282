// Stands in for the astrology calculation service's match endpoints (match_*, papasamyam_details,
// partner_report): one method per path, each composing its answer plainly from the birth data of
// the profiles in the form body (m_* / f_* for the pair, unprefixed for one person). They are
// routes of the kundali replacement server (KundaliServer.ROUTES).
package com.midanor.samvat.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

final class MatchAnswers {

    private static final Gson GSON = new Gson();
    private static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
            "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati",
            "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta",
            "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};

    private MatchAnswers() {
    }

    /** Puts a method for each match path into the kundali server's routes. */
    static void addTo(Map<String, Function<Map<String, String>, JsonElement>> routes) {
        pair(routes, "match_birth_details", (m, f) -> obj("male_astro_details", m.birth(), "female_astro_details", f.birth()));
        pair(routes, "match_astro_details", (m, f) -> obj("male_astro_details", m.astro(), "female_astro_details", f.astro()));
        pair(routes, "match_ashtakoot_points", (m, f) -> koot(ashtakoot(m, f), "Ashtakoot"));
        pair(routes, "match_dashakoot_points", (m, f) -> koot(dashakoot(m, f), "Dashakoot"));
        pair(routes, "match_manglik_report", MatchAnswers::manglik);
        pair(routes, "match_obstructions", MatchAnswers::obstruction);
        pair(routes, "match_percentage", (m, f) -> obj("match_percentage", ashtakoot(m, f) * 100.0 / 36,
                "conclusion", conclusion(ashtakoot(m, f), "Ashtakoot")));
        pair(routes, "match_making_report", (m, f) -> obj("ashtakoota", total(ashtakoot(m, f)),
                "manglik_match", m.manglik() >= 50 == f.manglik() >= 50, "conclusion", conclusion(ashtakoot(m, f), "Match")));
        pair(routes, "match_simple_report", (m, f) -> obj("ashtakoota", total(ashtakoot(m, f)), "conclusion", conclusion(ashtakoot(m, f), "Match")));
        pair(routes, "match_making_detailed_report", (m, f) -> obj("ashtakoota", koot(ashtakoot(m, f), "Ashtakoot"),
                "manglik", manglik(m, f), "obstruction", obstruction(m, f), "conclusion", conclusion(ashtakoot(m, f), "Match")));
        routes.put("papasamyam_details", form -> GSON.toJsonTree(papa(new Person(form, ""))));
        routes.put("partner_report", form -> GSON.toJsonTree(partner(form)));
    }

    private static void pair(Map<String, Function<Map<String, String>, JsonElement>> routes, String path,
                             BiFunction<Person, Person, Object> answer) {
        routes.put(path, form -> GSON.toJsonTree(answer.apply(new Person(form, "m_"), new Person(form, "f_"))));
    }

    /** Birth data of one person as the form carries it. */
    private static final class Person {
        final int day, month, year, hour, min;
        final String lat, lon, tzone;

        Person(Map<String, String> form, String prefix) {
            day = num(form.get(prefix + "day"));
            month = num(form.get(prefix + "month"));
            year = num(form.get(prefix + "year"));
            hour = num(form.get(prefix + "hour"));
            min = num(form.get(prefix + "min"));
            lat = form.get(prefix + "lat");
            lon = form.get(prefix + "lon");
            tzone = form.get(prefix + "tzone");
        }

        /**
         * A real birth sign and nakshatra follow the moon's position; here both come from this day
         * count with 31-day months, ignoring year, hour and place: 15 March gives 76, so sign
         * 76*12/366 = 2 (Gemini) and nakshatra 76*27/366 = 5 (Ardra).
         */
        int dayOfYear() {
            return Math.max(0, (month - 1) * 31 + day - 1) % 366;
        }

        int sign() {
            return dayOfYear() * 12 / 366;
        }

        int nakshatra() {
            return dayOfYear() * 27 / 366;
        }

        int manglik() {
            return KundaliServer.manglikPercentage(day, month, hour, min);
        }

        Object birth() {
            return obj("day", day, "month", month, "year", year, "hour", hour, "minute", min,
                    "latitude", lat, "longitude", lon, "timezone", tzone);
        }

        Object astro() {
            return obj("sign", KundaliServer.SIGNS[sign()], "naksahtra", NAKSHATRAS[nakshatra()]);
        }
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int ashtakoot(Person m, Person f) {
        // Real ashtakoot adds eight kootas up to 36 points; here a weighted distance of stars and
        // signs is taken modulo 37 to stay within 0 to 36, e.g. stars 5 and 2 with signs 2 and 0
        // give (12+6)%37 = 18.
        return (Math.abs(m.nakshatra() - f.nakshatra()) * 4 + Math.abs(m.sign() - f.sign()) * 3) % 37;
    }

    private static int dashakoot(Person m, Person f) {
        return (Math.abs(m.nakshatra() - f.nakshatra()) * 3 + Math.abs(m.sign() - f.sign()) * 5) % 37;
    }

    private static Object total(int points) {
        return obj("total_points", 36, "received_points", points, "minimum_required", 18);
    }

    private static Object conclusion(int points, String what) {
        boolean ok = points >= 18;
        return obj("status", ok, "report", what + " points " + points + " of 36: "
                + (ok ? "the match is acceptable." : "the match is not recommended."));
    }

    private static Object koot(int points, String what) {
        return obj("total", total(points), "conclusion", conclusion(points, what));
    }

    private static Object manglik(Person m, Person f) {
        boolean mm = m.manglik() >= 50, fm = f.manglik() >= 50;
        return obj("male", obj("is_present", mm, "percentage_manglik_present", m.manglik()),
                "female", obj("is_present", fm, "percentage_manglik_present", f.manglik()),
                "conclusion", obj("status", mm == fm, "report", mm == fm
                        ? "Both are alike in manglik dosha: the match is allowed."
                        : "Only one of the two is manglik: the match is not advised."));
    }

    private static Object obstruction(Person m, Person f) {
        // Real vedha is a fixed list of obstructing star pairs such as Ashwini and Jyeshtha; here
        // any two different stars 9 or 18 apart count, e.g. Ashwini (0) and Magha (9).
        boolean vedha = m.nakshatra() % 9 == f.nakshatra() % 9 && m.nakshatra() != f.nakshatra();
        return obj("is_present", vedha, "obstruction_report", vedha
                ? "The birth stars " + NAKSHATRAS[m.nakshatra()] + " and " + NAKSHATRAS[f.nakshatra()] + " obstruct each other."
                : "No obstruction between " + NAKSHATRAS[m.nakshatra()] + " and " + NAKSHATRAS[f.nakshatra()] + ".");
    }

    private static Object papa(Person p) {
        String[] planets = {"Mars", "Saturn", "Sun", "Rahu"};
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (int k = 0; k < planets.length; k++) {
            double points = Math.abs(p.day * (k + 1) + p.month + p.hour) % 5 * 0.25;
            total += points;
            list.add(obj("planet", planets[k], "doshaUnits", points, "position", (p.day + k * 3) % 12 + 1));
        }
        return obj("papa", list, "total_papa", total);
    }

    private static Object partner(Map<String, String> form) {
        String name = form.get("match_name");
        return obj("match_name", name, "report", "You (born " + form.get("you_date") + "/" + form.get("you_month") + "/"
                + form.get("you_year") + ") and " + name + " (born " + form.get("match_date") + "/"
                + form.get("match_month") + "/" + form.get("match_year") + ").");
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
