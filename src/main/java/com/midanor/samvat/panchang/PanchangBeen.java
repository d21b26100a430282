package com.midanor.samvat.panchang;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * One day's panchang, read with Gson from the day object of the year's panchang asset; the field
 * names are the JSON keys. A festival list of "NA" means no festival.
 * <p>
 * The day runs from sunrise to the same time the next day. moonRashi is the moon's rashi at sunrise
 * (1 Mesha to 12 Meena). lagnaEnds, tithiEnds and nakshatraEnds are "N HHmm HHmm ...": the lagna
 * (1-12), tithi (1 Shukla Pratipada to 30 Amavasya) or nakshatra (1-27) at sunrise, then each time
 * it changes to the next one within the day. complete() turns them into the four lists.
 */
public class PanchangBeen implements Serializable {
    private List<String> tithi, nakshatra, paksha, chandramasa, shakaSamvat;
    private List<String> sunrise, sunset, moonrise, moonset, local_date, festivals;
    private List<ShubMuhuruthBean> vehicle, property, grihaPravesh, vivah;
    private ArrayList<String> tarabalam, chandrabalam, panchaka, lagna;
    private int moonRashi;
    private String lagnaEnds, tithiEnds, nakshatraEnds;

    /** The name tables of the asset's language, its "names" object; panchaka is by remainder 0-8. */
    static class Names {
        String[] rashi, nakshatra, panchaka;
    }

    public List<String> getTithi() { return tithi; }
    public List<String> getNakshatra() { return nakshatra; }
    public List<String> getPaksha() { return paksha; }
    public List<String> getChandramasa() { return chandramasa; }
    public List<String> getShakaSamvat() { return shakaSamvat; }
    public List<String> getSunrise() { return sunrise; }
    public List<String> getSunset() { return sunset; }
    public List<String> getMoonrise() { return moonrise; }
    public List<String> getMoonset() { return moonset; }
    public List<String> getLocal_date() { return local_date; }
    public List<String> getFestivals() { return festivals; }
    public List<ShubMuhuruthBean> getVehicle() { return vehicle; }
    public List<ShubMuhuruthBean> getProperty() { return property; }
    public List<ShubMuhuruthBean> getGrihaPravesh() { return grihaPravesh; }
    public List<ShubMuhuruthBean> getVivah() { return vivah; }
    public ArrayList<String> getTarabalam() { return tarabalam; }
    public ArrayList<String> getChandrabalam() { return chandrabalam; }
    public ArrayList<String> getPanchaka() { return panchaka; }
    public ArrayList<String> getLagna() { return lagna; }

    /**
     * Gives the lists the asset leaves out their empty form ("NA" for festivals), fills each muhurat
     * with the day's date, tithi and nakshatra, and works out tarabalam, chandrabalam, lagna and
     * panchaka with names; weekday is Calendar's (1 Sunday to 7 Saturday).
     */
    void complete(String date, int weekday, Names names) {
        if (festivals == null || festivals.isEmpty()) festivals = new ArrayList<>(java.util.Collections.singletonList("NA"));
        vehicle = fill(vehicle, date, 0);
        property = fill(property, date, 1);
        grihaPravesh = fill(grihaPravesh, date, 2);
        vivah = fill(vivah, date, 3);
        if (names != null && lagnaEnds != null && tithiEnds != null && nakshatraEnds != null) fillFromNumbers(names, weekday);
        if (tarabalam == null) tarabalam = new ArrayList<>();
        if (chandrabalam == null) chandrabalam = new ArrayList<>();
        if (panchaka == null) panchaka = new ArrayList<>();
        if (lagna == null) lagna = new ArrayList<>();
    }

    /**
     * Tarabalam: the birth nakshatras whose tara, counted from them to the day's nakshatra, is
     * sampat, kshema, sadhana, mitra or parama mitra (2, 4, 6, 8, 9). Chandrabalam: the birth rashis
     * from which the moon's rashi is the 1st, 3rd, 6th, 7th, 10th or 11th. Lagna: the twelve lagnas
     * from sunrise. Panchaka: for each part of the day with one tithi, nakshatra and lagna, their
     * numbers and the weekday's added up, remainder by 9.
     */
    private void fillFromNumbers(Names names, int weekday) {
        int dayNakshatra = Arrays.asList(names.nakshatra).indexOf(first(nakshatra)) + 1;
        tarabalam = new ArrayList<>();
        for (int birth = 1; birth <= 27; birth++) {
            int tara = (dayNakshatra - birth + 27) % 9 + 1;
            if (tara % 2 == 0 || tara == 9) tarabalam.add(names.nakshatra[birth - 1]);
        }
        chandrabalam = new ArrayList<>();
        for (int birth = 1; birth <= 12; birth++) {
            int place = (moonRashi - birth + 12) % 12 + 1;
            if (Arrays.asList(1, 3, 6, 7, 10, 11).contains(place)) chandrabalam.add(names.rashi[birth - 1]);
        }
        int rise = minutes(first(sunrise));
        TreeSet<Integer> changes = new TreeSet<>(Arrays.asList(0, 24 * 60));
        for (String ends : new String[]{lagnaEnds, tithiEnds, nakshatraEnds}) {
            String[] parts = ends.split(" ");
            for (int i = 1; i < parts.length; i++) changes.add(sinceRise(parts[i], rise));
        }
        String[] lagnaParts = lagnaEnds.split(" ");
        lagna = new ArrayList<>();
        for (int i = 1; i <= 12 && i < lagnaParts.length; i++) {
            int start = i == 1 ? 0 : sinceRise(lagnaParts[i - 1], rise);
            lagna.add(names.rashi[(Integer.parseInt(lagnaParts[0]) + i - 2) % 12] + " " + time(rise, start) + " - " + time(rise, sinceRise(lagnaParts[i], rise)));
        }
        panchaka = new ArrayList<>();
        for (int start : changes.headSet(24 * 60)) {
            int sum = numberAt(tithiEnds, rise, start, 30) + weekday + numberAt(nakshatraEnds, rise, start, 27) + numberAt(lagnaEnds, rise, start, 12);
            panchaka.add(names.panchaka[sum % 9] + " " + time(rise, start) + " - " + time(rise, changes.higher(start)));
        }
    }

    /** The number an ends field gives at sinceRise minutes after sunrise; after count comes 1. */
    private static int numberAt(String ends, int rise, int sinceRise, int count) {
        String[] parts = ends.split(" ");
        int number = Integer.parseInt(parts[0]) - 1;
        for (int i = 1; i < parts.length; i++) {
            if (sinceRise(parts[i], rise) <= sinceRise) number++;
        }
        return number % count + 1;
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(time.length() - 2));
    }

    private static int sinceRise(String time, int rise) {
        return (minutes(time) - rise + 24 * 60) % (24 * 60);
    }

    private static String time(int rise, int sinceRise) {
        int minutes = (rise + sinceRise) % (24 * 60);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private List<ShubMuhuruthBean> fill(List<ShubMuhuruthBean> list, String date, int type) {
        if (list == null) return new ArrayList<>();
        for (ShubMuhuruthBean bean : list) {
            bean.setDate(date);
            bean.setType(type);
            bean.setTithi(tithi);
            bean.setNakshatra(nakshatra);
        }
        return list;
    }

    /** The share text: one line per item. */
    @Override
    public String toString() {
        return "Tithi: " + first(paksha) + " " + first(tithi) + "\n"
                + "Nakshatra: " + first(nakshatra) + "\n"
                + "Month: " + first(chandramasa) + "\n"
                + "Shaka Samvat: " + first(shakaSamvat) + "\n"
                + "Sunrise: " + first(sunrise) + "  Sunset: " + first(sunset) + "\n"
                + "Moonrise: " + first(moonrise) + "  Moonset: " + first(moonset) + "\n"
                + "Festivals: " + (festivals == null ? "NA" : String.join(", ", festivals));
    }

    private static String first(List<String> values) {
        return values == null || values.isEmpty() ? "" : values.get(0);
    }
}
