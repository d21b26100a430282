/*
 * Turns saved profiles into query parameters for astrology requests. Each method returns a Pair
 * whose first map holds whole-number date and time fields and whose second map holds text fields
 * such as coordinates, gender and time zone. Date and time fields are copied only when present.
 * The coordinate lookups walk geoname, then geometry, then location, and fall back to null at the
 * first missing link. The two sample methods take no input and return fixed values.
 */
package com.midanor.samvat.kundali.data.network;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.models.request.AscRequestBody;
import com.midanor.samvat.kundali.data.network.models.response.Candidate;
import com.midanor.samvat.kundali.data.network.models.response.Geometry;
import com.midanor.samvat.kundali.data.network.models.response.Location;

import kotlin.Pair;

import java.util.HashMap;
import java.util.Map;

public final class KundaliNetworkUtills {
    public static final KundaliNetworkUtills INSTANCE;

    public final Map<String, Float> getAscReportRequestMap() {
        // A new map is built on every call, so callers may change it without affecting later
        // results; the three values are fixed and no profile or location is consulted.
        HashMap<String, Float> requestMap = new HashMap<>();
        requestMap.put("lat", 19.7898F);
        requestMap.put("lon", 25.2056F);
        requestMap.put("tzone", 5.5F);
        return requestMap;
    }

    public final AscRequestBody getAscReportRequestMapInt() {
        Integer day = 10;
        Integer month = 5;
        Integer year = 1990;
        Integer hour = 19;
        Integer min = 55;
        // Every value here is fixed, so the same body content comes back on each call.
        AscRequestBody requestBody = new AscRequestBody(day, month, year, hour, min, 19.7898F, 5.2056F, 5.5F);
        // This map is filled but not used
        HashMap<String, Integer> dateMap = new HashMap<>();
        dateMap.put("day", day);
        dateMap.put("month", month);
        dateMap.put("year", year);
        dateMap.put("hour", hour);
        dateMap.put("min", min);
        return requestBody;
    }

    /**
     * This is the single-person request: the first map gets day, month, year, hour and min, and
     * the second gets lat, lon and tzone. Gender is not sent.
     */
    public final Pair<HashMap<String, Integer>, HashMap<String, String>> getRequestParams(Profile profile) {
        // A null profile throws here before any map is built, whereas getRequestParamspapaSamyam
        // accepts null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "profile");
        HashMap<String, Integer> params = new HashMap<>();
        Number day = profile.getDay();
        if (day != null) {
            // intValue narrows other Number types, so a Double day of 5.9 would become 5, while an
            // Integer passes through unchanged. A null field leaves its key out of the map
            // entirely.
            params.put("day", day.intValue());
        }

        Number month = profile.getMonth();
        if (month != null) {
            params.put("month", month.intValue());
        }

        Number year = profile.getYear();
        if (year != null) {
            params.put("year", year.intValue());
        }

        Number hour = profile.getHour();
        if (hour != null) {
            params.put("hour", hour.intValue());
        }

        Number min = profile.getMin();
        if (min != null) {
            params.put("min", min.intValue());
        }

        HashMap<String, String> stringParams = new HashMap<>();
        Candidate latGeoname = profile.getGeoname();
        Geometry latGeometry;
        Location latLocation;
        Double lat;
        // The && chain assigns each link only after the previous one is non-null, so a missing
        // geoname, geometry or location each ends in lat = null without throwing.
        if (latGeoname != null && (latGeometry = latGeoname.getGeometry()) != null
                && (latLocation = latGeometry.getLocation()) != null) {
            lat = latLocation.getLat();
        } else {
            lat = null;
        }
        // lat is always put, even when it is missing: String.valueOf on a null Double yields the
        // text "null", so the map then holds lat="null" instead of leaving the key out.
        stringParams.put("lat", String.valueOf(lat));

        // The geoname is fetched a second time for longitude and walked the same way as for
        // latitude.
        Candidate lonGeoname = profile.getGeoname();
        Geometry lonGeometry;
        Location lonLocation;
        Double lon;
        if (lonGeoname != null && (lonGeometry = lonGeoname.getGeometry()) != null
                && (lonLocation = lonGeometry.getLocation()) != null) {
            lon = lonLocation.getLng();
        } else {
            lon = null;
        }
        stringParams.put("lon", String.valueOf(lon));

        // Unlike the coordinates, tzone never holds "null", because timeZoneOf supplies "5.5" when
        // the place or its zone is missing.
        stringParams.put("tzone", timeZoneOf(profile.getGeoname()));

        // The Pair's first value is the Integer map and its second the String map; callers depend
        // on that order.
        return new Pair<>(params, stringParams);
    }

    public final Pair<HashMap<String, Integer>, HashMap<String, String>> getRequestParamsPartnerDetails(Profile profile, Profile female) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "profile");
        // A null for either profile throws before any map is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(female, "female");
        // Only day, month and year go in here; hour and minute are not sent, and neither profile's
        // location is read. The first profile fills the you_ keys and the second fills the match_
        // keys.
        HashMap<String, Integer> params = new HashMap<>();
        Number day = profile.getDay();
        if (day != null) {
            params.put("you_date", day.intValue());
        }

        Number month = profile.getMonth();
        if (month != null) {
            params.put("you_month", month.intValue());
        }

        Number year = profile.getYear();
        if (year != null) {
            params.put("you_year", year.intValue());
        }

        Number matchDay = female.getDay();
        if (matchDay != null) {
            params.put("match_date", matchDay.intValue());
        }

        Number matchMonth = female.getMonth();
        if (matchMonth != null) {
            params.put("match_month", matchMonth.intValue());
        }

        Number matchYear = female.getYear();
        if (matchYear != null) {
            params.put("match_year", matchYear.intValue());
        }

        HashMap<String, String> stringParams = new HashMap<>();
        String gender = profile.getGender();
        if (gender != null) {
            // toString on a String returns the same text, so the stored gender is sent as it is.
            stringParams.put("you_gender", gender.toString());
        }

        String matchGender = female.getGender();
        if (matchGender != null) {
            stringParams.put("match_gender", matchGender.toString());
        }

        // Only the second profile's name is sent; the first profile contributes no name.
        String matchName = female.getName();
        if (matchName != null) {
            stringParams.put("match_name", matchName);
        }

        return new Pair<>(params, stringParams);
    }

    public final Pair<HashMap<String, Integer>, HashMap<String, String>> getRequestParamsProfileMatching(Profile profile, Profile female) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "profile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(female, "female");
        // Keys are prefixed m_ for the first profile and f_ for the second. Each side sends full
        // date and time, plus latitude, longitude and time zone in the text map.
        HashMap<String, Integer> params = new HashMap<>();
        Number day = profile.getDay();
        if (day != null) {
            params.put("m_day", day.intValue());
        }

        Number month = profile.getMonth();
        if (month != null) {
            params.put("m_month", month.intValue());
        }

        Number year = profile.getYear();
        if (year != null) {
            params.put("m_year", year.intValue());
        }

        Number hour = profile.getHour();
        if (hour != null) {
            params.put("m_hour", hour.intValue());
        }

        Number min = profile.getMin();
        if (min != null) {
            params.put("m_min", min.intValue());
        }

        Number femaleDay = female.getDay();
        if (femaleDay != null) {
            params.put("f_day", femaleDay.intValue());
        }

        Number femaleMonth = female.getMonth();
        if (femaleMonth != null) {
            params.put("f_month", femaleMonth.intValue());
        }

        Number femaleYear = female.getYear();
        if (femaleYear != null) {
            params.put("f_year", femaleYear.intValue());
        }

        Number femaleHour = female.getHour();
        if (femaleHour != null) {
            params.put("f_hour", femaleHour.intValue());
        }

        Number femaleMin = female.getMin();
        if (femaleMin != null) {
            params.put("f_min", femaleMin.intValue());
        }

        HashMap<String, String> stringParams = new HashMap<>();
        Candidate maleLatGeoname = profile.getGeoname();
        Geometry maleLatGeometry;
        Location maleLatLocation;
        Double maleLat;
        if (maleLatGeoname != null && (maleLatGeometry = maleLatGeoname.getGeometry()) != null
                && (maleLatLocation = maleLatGeometry.getLocation()) != null) {
            maleLat = maleLatLocation.getLat();
        } else {
            maleLat = null;
        }
        // As in getRequestParams, a missing location gives the text "null" for each coordinate;
        // for example, m_lat="null" when the first profile has no geoname.
        stringParams.put("m_lat", String.valueOf(maleLat));

        Candidate maleLonGeoname = profile.getGeoname();
        Geometry maleLonGeometry;
        Location maleLonLocation;
        Double maleLon;
        if (maleLonGeoname != null && (maleLonGeometry = maleLonGeoname.getGeometry()) != null
                && (maleLonLocation = maleLonGeometry.getLocation()) != null) {
            maleLon = maleLonLocation.getLng();
        } else {
            maleLon = null;
        }
        stringParams.put("m_lon", String.valueOf(maleLon));
        // The time zone comes from the geoname fetched for longitude, which is the same profile's
        // geoname, and falls back to "5.5" through timeZoneOf.
        stringParams.put("m_tzone", timeZoneOf(maleLonGeoname));

        Candidate femaleLatGeoname = female.getGeoname();
        Geometry femaleLatGeometry;
        Location femaleLatLocation;
        Double femaleLat;
        if (femaleLatGeoname != null && (femaleLatGeometry = femaleLatGeoname.getGeometry()) != null
                && (femaleLatLocation = femaleLatGeometry.getLocation()) != null) {
            femaleLat = femaleLatLocation.getLat();
        } else {
            femaleLat = null;
        }
        stringParams.put("f_lat", String.valueOf(femaleLat));

        Candidate femaleLonGeoname = female.getGeoname();
        Geometry femaleLonGeometry;
        Location femaleLonLocation;
        Double femaleLon;
        if (femaleLonGeoname != null && (femaleLonGeometry = femaleLonGeoname.getGeometry()) != null
                && (femaleLonLocation = femaleLonGeometry.getLocation()) != null) {
            femaleLon = femaleLonLocation.getLng();
        } else {
            femaleLon = null;
        }
        stringParams.put("f_lon", String.valueOf(femaleLon));
        stringParams.put("f_tzone", timeZoneOf(femaleLonGeoname));
        return new Pair<>(params, stringParams);
    }

    // The place's time zone, falling back to Indian time when the place has none
    private static String timeZoneOf(Candidate geoname) {
        String timeZone = geoname != null ? geoname.getTimeZone() : null;
        // An empty zone counts as missing too: null or "" gives "5.5", while a zone such as "-4"
        // is returned as it is.
        return timeZone == null || timeZone.length() == 0 ? "5.5" : timeZone;
    }

    public final Pair<HashMap<String, Integer>, HashMap<String, String>> getRequestParamspapaSamyam(Profile profile) {
        // There is no null check on profile. A null profile yields an empty number map, lat and
        // lon both "null", and no gender or tzone keys.
        HashMap<String, Integer> params = new HashMap<>();
        if (profile != null) {
            Number day = profile.getDay();
            if (day != null) {
                params.put("day", day.intValue());
            }
        }

        if (profile != null) {
            Number month = profile.getMonth();
            if (month != null) {
                params.put("month", month.intValue());
            }
        }

        if (profile != null) {
            Number year = profile.getYear();
            if (year != null) {
                params.put("year", year.intValue());
            }
        }

        if (profile != null) {
            Number hour = profile.getHour();
            if (hour != null) {
                params.put("hour", hour.intValue());
            }
        }

        if (profile != null) {
            Number min = profile.getMin();
            if (min != null) {
                params.put("min", min.intValue());
            }
        }

        HashMap<String, String> stringParams = new HashMap<>();
        // gender starts as null and is set only from a non-null profile; a null gender leaves the
        // key out.
        String gender = null;
        Candidate latGeoname;
        Geometry latGeometry;
        Location latLocation;
        Double lat;
        if (profile != null && (latGeoname = profile.getGeoname()) != null
                && (latGeometry = latGeoname.getGeometry()) != null
                && (latLocation = latGeometry.getLocation()) != null) {
            lat = latLocation.getLat();
        } else {
            lat = null;
        }
        stringParams.put("lat", String.valueOf(lat));

        Candidate lonGeoname;
        Geometry lonGeometry;
        Location lonLocation;
        Double lon;
        if (profile != null && (lonGeoname = profile.getGeoname()) != null
                && (lonGeometry = lonGeoname.getGeometry()) != null
                && (lonLocation = lonGeometry.getLocation()) != null) {
            lon = lonLocation.getLng();
        } else {
            lon = null;
        }
        stringParams.put("lon", String.valueOf(lon));

        if (profile != null) {
            gender = profile.getGender();
        }

        if (gender != null) {
            stringParams.put("gender", gender);
        }

        // There is no "5.5" fallback here: a missing zone leaves tzone out, and an empty zone is
        // sent as an empty string.
        if (profile != null) {
            Candidate zoneGeoname = profile.getGeoname();
            if (zoneGeoname != null) {
                String timeZone = zoneGeoname.getTimeZone();
                if (timeZone != null) {
                    stringParams.put("tzone", timeZone);
                }
            }
        }

        return new Pair<>(params, stringParams);
    }

    /**
     * The constructor is private, so INSTANCE stays the only object.
     */
    private KundaliNetworkUtills() {
    }

    static {
        INSTANCE = new KundaliNetworkUtills();
    }
}
