package com.midanor.samvat.panchang;

import com.google.gson.Gson;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.utills.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the day data from the asset {year}/{lang}/data/panchang.json, an object keyed by "MM-dd"
 * with the language's name tables under "names". Each year and language is read once and kept.
 */
public class PanchangamHelper {
    /** The date form of festivals and muhurats, English. */
    public static final String DATE_PATTERN = "dd MMMM yyyy EEEE";

    private final Map<String, JSONObject> years = new HashMap<>();
    private final Gson gson = new Gson();

    private synchronized JSONObject yearData(Calendar calendar) {
        String key = calendar.get(Calendar.YEAR) + "/" + Utility.getLanguage();
        if (!years.containsKey(key)) {
            String text = Utility.getDecodedStringFromFile(key + "/data/panchang.json", CalendarApplication.getAppContext());
            JSONObject data = null;
            try {
                if (text != null) data = new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            years.put(key, data);
        }
        return years.get(key);
    }

    /** The day's raw object, or null when the data has no such day. */
    public JSONObject requestPanchangData(Calendar calendar) {
        JSONObject year = yearData(calendar);
        return year == null ? null : year.optJSONObject(Utility.getDate(calendar, "MM-dd"));
    }

    /** The day's panchang, or null when the data has no such day. */
    public PanchangBeen requestPanchangDataByDay(Calendar calendar) {
        JSONObject day = requestPanchangData(calendar);
        if (day == null) return null;
        PanchangBeen been = gson.fromJson(day.toString(), PanchangBeen.class);
        JSONObject names = yearData(calendar).optJSONObject("names");
        been.complete(Utility.getDate(calendar, DATE_PATTERN), calendar.get(Calendar.DAY_OF_WEEK),
                names == null ? null : gson.fromJson(names.toString(), PanchangBeen.Names.class));
        return been;
    }

    private List<PanchangBeen> monthDays(Calendar calendar) {
        List<PanchangBeen> days = new ArrayList<>();
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= last; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            PanchangBeen been = requestPanchangDataByDay(day);
            if (been != null) days.add(been);
        }
        return days;
    }

    /** The month's festivals, one item per festival, in date order. */
    public List<FestivalItem> getMonthFestival(Calendar calendar) {
        List<FestivalItem> items = new ArrayList<>();
        Calendar day = (Calendar) calendar.clone();
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= last; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            PanchangBeen been = requestPanchangDataByDay(day);
            if (been == null) continue;
            for (String festival : been.getFestivals()) {
                if ("NA".equals(festival)) continue;
                FestivalItem item = new FestivalItem();
                item.setDate(Utility.getDate(day, DATE_PATTERN));
                item.setTitle(festival);
                items.add(item);
            }
        }
        return items;
    }

    /** The month's muhurats in the tab order: vehicle, property, griha pravesh, vivah. */
    public List<List<ShubMuhuruthBean>> getMonthShubData(Calendar calendar) {
        List<List<ShubMuhuruthBean>> lists = new ArrayList<>();
        for (int i = 0; i < 4; i++) lists.add(new ArrayList<>());
        for (PanchangBeen been : monthDays(calendar)) {
            lists.get(0).addAll(been.getVehicle());
            lists.get(1).addAll(been.getProperty());
            lists.get(2).addAll(been.getGrihaPravesh());
            lists.get(3).addAll(been.getVivah());
        }
        return lists;
    }
}
