package com.midanor.samvat.utills;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    /** The digits 0..9 of each language. */
    public static final Map<String, String[]> LOCAL_NUMBERS_LIST = new HashMap<>();

    static {
        LOCAL_NUMBERS_LIST.put("en", new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
        LOCAL_NUMBERS_LIST.put("mr", new String[]{"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"});
    }

    /** Parts of tithi and festival names (English and Marathi) that pick a day's colour and icon. */
    public interface ILocalThithisForColorCode {
        String[] THITHI_EKADASHI = {"Ekadashi", "एकादशी"};
        String[] THITHI_AMAVASYA = {"Amavasya", "अमावस्या"};
        String[] THITHI_POURNIMA = {"Purnima", "Pournima", "पौर्णिमा"};
        String[] THITHI_ASHTAMI = {"Ashtami", "अष्टमी"};
        String[] THITHI_CHATURTHI = {"Chaturthi", "चतुर्थी"};
        String[] THITHI_PRADOSH = {"Pradosh", "प्रदोष"};
        String[] THITHI_KARTHIGAI = {"Karthigai", "Kartik Deepam", "कार्तिक दीप"};
        String[] THITHI_SHASHTI = {"Shashthi", "Shashti", "षष्ठी"};
        String[] THITHI_SANKRATHI = {"Sankranti", "संक्रांत"};
        String[] THITHI_SHIVRATRI = {"Shivaratri", "Shivratri", "शिवरात्र"};
    }

    /** The place-search key; none ships with the app. */
    public static String getMap_Api_Key() {
        return "YOUR_MAP_API_KEY";
    }
}
