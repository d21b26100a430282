package com.midanor.samvat.panchang;

import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day's panchang, read with Gson from the day object of the year's panchang asset; the field
 * names are the JSON keys. A festival list of "NA" means no festival.
 */
public class PanchangBeen implements Serializable {
    private List<String> tithi, nakshatra, paksha, chandramasa, shakaSamvat;
    private List<String> sunrise, sunset, moonrise, moonset, local_date, festivals;
    private List<ShubMuhuruthBean> vehicle, property, grihaPravesh, vivah;
    private ArrayList<String> tarabalam, chandrabalam, panchaka, lagna;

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
     * Gives the lists the asset leaves out their empty form ("NA" for festivals) and fills each
     * muhurat with the day's date, tithi and nakshatra.
     */
    void complete(String date) {
        if (festivals == null || festivals.isEmpty()) festivals = new ArrayList<>(java.util.Collections.singletonList("NA"));
        vehicle = fill(vehicle, date, 0);
        property = fill(property, date, 1);
        grihaPravesh = fill(grihaPravesh, date, 2);
        vivah = fill(vivah, date, 3);
        if (tarabalam == null) tarabalam = new ArrayList<>();
        if (chandrabalam == null) chandrabalam = new ArrayList<>();
        if (panchaka == null) panchaka = new ArrayList<>();
        if (lagna == null) lagna = new ArrayList<>();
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
