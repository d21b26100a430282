/*
 * Reads one year's holiday file, chosen by year and app language, and turns it into lists of
 * HolidaysDaysBean for a month or for a single date. Year 2022 is read as an XML node list held in
 * xmlNodes: each key element names a category and is followed by a container of monthly array
 * nodes holding dict entries. Every other year is decoded text parsed as JSON into
 * Holiday2023Json, which holds per-category month lists. getMonthHolidays returns one list per
 * category, while getDailyHolidays returns one per key for 2022 and a single pooled list
 * otherwise. Both return reused fields that the next call of the same method clears, and the
 * private XML helpers rely on xmlNodes being set by those public methods first.
 */
package com.midanor.samvat.mainFeatures.holiday;

import android.util.Log;

import com.midanor.samvat.AppLogger;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.FestivalTypeResolver;
import com.midanor.samvat.utills.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.google.gson.Gson;

public class HolidayDataLoader {

    /**
     * Top-level nodes of the 2022 file. Only the 2022 branches assign it, and it keeps the last
     * file read otherwise.
     */
    private NodeList xmlNodes;

    /**
     * Last date passed to getDailyHolidays, but only once isSameDate has created it; it is null
     * before that.
     */
    private Calendar calendar;
    private Holiday2023Json holidayJson;
    /**
     * Shared by both paths. readLanguageKeys clears and refills it from XML keys, while the JSON
     * builders replace it with Utility.getHolidaysType() and use only its size.
     */
    private List<String> languageKeys = new ArrayList<>();
    private String keyTag = "key";

    /**
     * monthlyHolidays is cleared at the start of each getMonthHolidays call; dailyHolidays is
     * cleared at the start of each getDailyHolidays call.
     */
    ArrayList<List<HolidaysDaysBean>> dailyHolidays = new ArrayList<>();
    ArrayList<List<HolidaysDaysBean>> monthlyHolidays = new ArrayList<>();

    // The date is the value of the second to last child of a holiday dict
    private String readDate(Node dictionaryNode) {
        return dictionaryNode.getLastChild().getPreviousSibling().getFirstChild().getNodeValue();
    }

    // The title is the value of the fourth child of a holiday dict
    private String readTitle(Node dictionaryNode) {

        return dictionaryNode.getFirstChild().getNextSibling().getNextSibling().getNextSibling().getFirstChild().getNodeValue();
    }

    /**
     * Builds one list per index up to the size of languageKeys, mapping indices 0 to 3 to the
     * Hindu, Islamic, Christian and Government month lists; any higher index yields an empty list.
     * The month list is picked with the zero-based Calendar.MONTH, so January reads element 0.
     */
    private ArrayList<List<HolidaysDaysBean>> buildMonthlyHolidays(Holiday2023Json holidayJson, Calendar calendar) {
        ArrayList<List<HolidaysDaysBean>> holidays = new ArrayList<List<HolidaysDaysBean>>();
        List<Holidays> holiday_temp = new ArrayList<>();
        languageKeys = Utility.getHolidaysType();
        for(int i = 0; i<languageKeys.size();i++){
            // holiday_temp is reused, so it is cleared per index to keep each category's entries
            // separate.
            holiday_temp.clear();
            if(i==0 && !holidayJson.getHindu().get(calendar.get(Calendar.MONTH)).isEmpty()){
                holiday_temp.addAll(holidayJson.getHindu().get(calendar.get(Calendar.MONTH)));
            }else if(i==1 && !holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)).isEmpty()){
                holiday_temp.addAll(holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)));
            }else if(i==2 && !holidayJson.getChristian().get(calendar.get(Calendar.MONTH)).isEmpty()){
                holiday_temp.addAll(holidayJson.getChristian().get(calendar.get(Calendar.MONTH)));
            }else if(i==3 && !holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)).isEmpty()){
                holiday_temp.addAll(holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)));
            }

            List<HolidaysDaysBean> holidayDataBeen = new ArrayList<>();
            for (int cnt = 0; cnt < holiday_temp.size(); cnt++) {
                HolidaysDaysBean holidaysDaysBean = new HolidaysDaysBean();
                holidaysDaysBean.setTitle(holiday_temp.get(cnt).getTitle());
                holidaysDaysBean.setSymbol(FestivalTypeResolver.getSymbol(holiday_temp.get(cnt).getTitle()));


                try {
                    // For example, "Mon Jan 02 2023" parses to local midnight and formats as
                    // "2023-01-02T12:00:00Z". hh prints hour 0 as 12, and 'Z' is a literal letter,
                    // not a zone.
                    Date date = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).parse(holiday_temp.get(cnt).getDate());
                    String d = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss'Z'", Locale.US).format(date);

                    holidaysDaysBean.setDate(d);
                    holidaysDaysBean.setRawdate(d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                holidayDataBeen.add(holidaysDaysBean);
            }
            // Added even when empty, so inner list positions stay aligned with category indices.
            holidays.add(holidayDataBeen);
        }
        return holidays;
    }

    /**
     * Takes a zero-based month and passes month + 1 because findArrayNode counts from 1. Non-dict
     * children are skipped. Only rawdate is set, so getDate is still null when the entry is
     * logged.
     */
    private List<HolidaysDaysBean> parseMonthHolidays(String singleLanguage, int month) {
        List<HolidaysDaysBean> holidaysDaysBeen = new ArrayList<>();
        HolidaysDaysBean holidayDataBean = null;
        Node node = null, arrayNode = null;

        NodeList holidays = findLanguageNodes(singleLanguage);


        // A missing language key or month array ends with an empty list rather than null.
        if (holidays != null) {
            arrayNode = findArrayNode(holidays, month + 1);
            if (arrayNode != null)
                holidays = arrayNode.getChildNodes();
            else
                holidays = null;
        }


        if (holidays != null)
            for (int i = 0; i < holidays.getLength(); i++) {
                holidayDataBean = new HolidaysDaysBean();
                node = holidays.item(i);
                if (node.getNodeName().equals("dict")) {
                    holidayDataBean.setTitle(readTitle(node));
                    holidayDataBean.setRawdate(readDate(node));
                    holidayDataBean.setSymbol(FestivalTypeResolver.getSymbol(holidayDataBean.getTitle()));
                    holidaysDaysBeen.add(holidayDataBean);
                    Log.e("holiday", holidayDataBean.getDate() + " : " + holidayDataBean.getTitle());
                }
            }
        return holidaysDaysBeen;
    }

    /**
     * Finds the first key element whose text equals singleLanguage and returns the children of the
     * node two siblings after it. Returns null when xmlNodes is null, is empty or has no match.
     */
    private NodeList findLanguageNodes(String singleLanguage) {
        Node node;
        NodeList languageNodes = null;
        if (xmlNodes != null && xmlNodes.getLength() > 0) {
            for (int k = 0; k < xmlNodes.getLength(); k++) {
                node = xmlNodes.item(k);
                if (node.getNodeName().equals(keyTag) && node.getFirstChild().getNodeValue().equals(singleLanguage)) {
                    node = node.getNextSibling().getNextSibling();
                    languageNodes = node.getChildNodes();
                    break;
                }
            }
        }

        return languageNodes;
    }

    // Returns the month-th "array" node, or the last node visited when there are fewer
    private Node findArrayNode(NodeList languageNodes, int month) {
        Node node = null;
        if (languageNodes != null)
            for (int i = 0; i < languageNodes.getLength(); i++) {
                node = languageNodes.item(i);
                if (node == null || node.getNodeName().equals("array"))
                    month = month - 1;
                if (month == 0) {
                    break;
                }
            }
        return node;
    }

    /**
     * Finds the month array the same way parseMonthHolidays does, then keeps only dict entries
     * whose shifted date has the same day, month and year as calendar. The stored string, not the
     * shifted one, goes into date, and rawdate is left null.
     */
    private List<HolidaysDaysBean> parseDayHolidays(String singleLanguage, Calendar calendar) {
        Calendar compare = Calendar.getInstance();
        List<HolidaysDaysBean> holidaysDaysBeen = new ArrayList<>();
        HolidaysDaysBean holidayDataBean = null;
        Node node = null, arrayNode = null;

        NodeList holidays = findLanguageNodes(singleLanguage);


        if (holidays != null) {

            arrayNode = findArrayNode(holidays, calendar.get(Calendar.MONTH) + 1);
            if (arrayNode != null)
                holidays = arrayNode.getChildNodes();
            else
                holidays = null;
        }

        if (holidays != null)
            for (int i = 0; i < holidays.getLength(); i++) {
                holidayDataBean = new HolidaysDaysBean();
                node = holidays.item(i);
                if (node.getNodeName().equals("dict")) {
                    // Shift the stored date by the local time zone offset before comparing
                    String rawcurrentdate = readDate(node);
                    TimeZone tz = TimeZone.getDefault();
                    Date date = Utility.getDate(rawcurrentdate);
                    // getOffset includes daylight saving at that instant. For example, a zone at
                    // UTC+5:30 adds 19,800,000 ms, which can move the date to the next day before
                    // the fields are compared.
                    date.setTime(date.getTime() + tz.getOffset(date.getTime()));

                    compare.setTime(date);
                    if (calendar.get(Calendar.MONTH) == compare.get(Calendar.MONTH) &&
                            calendar.get(Calendar.YEAR) == compare.get(Calendar.YEAR) &&
                            calendar.get(Calendar.DATE) == compare.get(Calendar.DATE)) {
                        holidayDataBean.setTitle(readTitle(node));
                        holidayDataBean.setDate(rawcurrentdate);
                        holidayDataBean.setSymbol(FestivalTypeResolver.getSymbol(holidayDataBean.getTitle()));
                        holidaysDaysBeen.add(holidayDataBean);
                    }
                }
            }
        return holidaysDaysBeen;
    }

    /**
     * Unlike buildMonthlyHolidays, holiday_temp is never cleared, so all categories' entries for
     * the month are pooled. Only those whose day of month matches calendar are kept, and the
     * result holds one inner list, possibly empty.
     */
    private ArrayList<List<HolidaysDaysBean>> buildDailyHolidays(Holiday2023Json holidayJson, Calendar calendar) {
        ArrayList<List<HolidaysDaysBean>> holidays = new ArrayList<List<HolidaysDaysBean>>();
        List<Holidays> holiday_temp = new ArrayList<>();
        Holidays holiday = new Holidays();
        languageKeys = Utility.getHolidaysType();
        for(int i = 0; i<languageKeys.size();i++) {
            if (i == 0 && !holidayJson.getHindu().get(calendar.get(Calendar.MONTH)).isEmpty()) {
                holiday_temp.addAll(holidayJson.getHindu().get(calendar.get(Calendar.MONTH)));
            } else if (i == 1 && !holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)).isEmpty()) {
                holiday_temp.addAll(holidayJson.getIslamic().get(calendar.get(Calendar.MONTH)));
            } else if (i == 2 && !holidayJson.getChristian().get(calendar.get(Calendar.MONTH)).isEmpty()) {
                holiday_temp.addAll(holidayJson.getChristian().get(calendar.get(Calendar.MONTH)));
            } else if (i == 3 && !holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)).isEmpty()) {
                holiday_temp.addAll(holidayJson.getGovernment().get(calendar.get(Calendar.MONTH)));
            }
        }


        List<HolidaysDaysBean> h = new ArrayList<>();
        for (int cnt = 0; cnt < holiday_temp.size(); cnt++) {

            try {
                Date date = new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).parse(holiday_temp.get(cnt).getDate());
                String d = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss'Z'", Locale.US).format(date);
                // The "d" pattern has no leading zero, so it compares equal to String.valueOf of
                // the day: day 5 gives "5" on both sides. The month is not compared because only
                // this month's lists were pooled.
                String day = new SimpleDateFormat("d", Locale.US).format(date);

                if (String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).equals(day)) {
                    HolidaysDaysBean holidaysDaysBean = new HolidaysDaysBean();
                    holidaysDaysBean.setDate(d);
                    holidaysDaysBean.setRawdate(d);
                    holidaysDaysBean.setTitle(holiday_temp.get(cnt).getTitle());
                    holidaysDaysBean.setSymbol(FestivalTypeResolver.getSymbol(holiday_temp.get(cnt).getTitle()));
                    h.add(holidaysDaysBean);

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holidays.add(h);
        return holidays;
    }

    /**
     * Clears the shared list, then collects the text of every key element in xmlNodes in document
     * order. Returns that same field, not a copy, and returns an empty list when xmlNodes is null.
     */
    public List<String> readLanguageKeys() {
        languageKeys.clear();
        Node node;
        if (xmlNodes != null) {
            int diaryCount = languageKeys.size();
            for (int j = 0; j < xmlNodes.getLength(); j++) {
                node = xmlNodes.item(j);
                if (node.getNodeName().equals(keyTag)) {
                    String key = node.getFirstChild().getNodeValue();
                    Log.e("str language", key);
                    languageKeys.add(key);

                }
            }

        }

        return languageKeys;
    }


    /**
     * The file path is year/language/data/Holidays/holidays.kjs. For 2022, one list per XML key is
     * added. For other years, JSONObject validates the text, the result is turned back into a
     * string and Gson maps it onto Holiday2023Json.
     */
    public ArrayList<List<HolidaysDaysBean>> getMonthHolidays(Calendar calendar) {
        monthlyHolidays.clear();
        String text;
        if (calendar.get(Calendar.YEAR) == 2022) {
            xmlNodes = Utility.geNodeList(CalendarApplication.getAppContext(), calendar.get(Calendar.YEAR) + "/" + Utility.getLanguage() + "/data/Holidays/holidays.kjs");

            AppLogger.log("holiday helper", "in");
            for (String singleLanguage : readLanguageKeys()) {
                monthlyHolidays.add(parseMonthHolidays(singleLanguage, calendar.get(Calendar.MONTH)));
            }
        } else {
            text = Utility.getDecodedStringFromFile(calendar.get(Calendar.YEAR) + "/" + Utility.getLanguage() + "/data/Holidays/holidays.kjs", CalendarApplication.getAppContext());
            // On a missing file or invalid JSON the list comes back empty.
            if (text != null) try {
                JSONObject holidayloader = new JSONObject(text);
                 holidayJson = new Gson().fromJson(String.valueOf(holidayloader),
                        Holiday2023Json.class);
                monthlyHolidays.addAll(buildMonthlyHolidays(holidayJson, calendar));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The field itself is returned, so a caller holding it sees it emptied by the next
        // getMonthHolidays call.
        return monthlyHolidays;
    }

    /**
     * Uses the same file lookup as getMonthHolidays but matches a single date. 2022 yields one
     * list per XML key, and other years yield one pooled list.
     */
    public ArrayList<List<HolidaysDaysBean>> getDailyHolidays(Calendar calendar) {
        dailyHolidays.clear();
        String text;
        if (calendar.get(Calendar.YEAR) == 2022) {
            xmlNodes = Utility.geNodeList(CalendarApplication.getAppContext(),
                    calendar.get(Calendar.YEAR) + "/" + Utility.getLanguage() + "/data/Holidays/holidays.kjs");

            // Records the requested date for isSameDate, but only once isSameDate has created the
            // field.
            if (this.calendar != null)
                this.calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            for (String singleLanguage : readLanguageKeys()) {
                dailyHolidays.add(parseDayHolidays(singleLanguage, calendar));
            }
        } else {
            text = Utility.getDecodedStringFromFile(calendar.get(Calendar.YEAR) + "/" + Utility
                    .getLanguage() + "/data/Holidays/holidays.kjs", CalendarApplication.getAppContext());
            // Null file text leaves the list empty.
            if (text != null) {
                try {
                    JSONObject holidayloader = new JSONObject(text);
                    holidayJson = new Gson().fromJson(String.valueOf(holidayloader),
                            Holiday2023Json.class);
                    dailyHolidays.addAll(buildDailyHolidays(holidayJson, calendar));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return dailyHolidays;
    }

    /**
     * The first call creates calendar as the current time and returns false. Later calls compare
     * only the day of month and the month, so 5 Jan 2022 and 5 Jan 2023 count as the same date.
     */
    public boolean isSameDate(Calendar calendarTemp) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            return false;
        }
        Log.e("Holiday helper", Utility.getDate(calendarTemp, "ddMMMMyyyy"));
        Log.e("Holiday helper", Utility.getDate(calendar, "ddMMMMyyyy"));
        return calendar.get(Calendar.DATE) == calendarTemp.get(Calendar.DATE) && calendar.get(Calendar.MONTH) == calendarTemp.get(Calendar.MONTH);

    }

}
