/*
 * Keeps the app's flags, counters, cached strings and timestamps in one private SharedPreferences
 * file named "pref", reached through a single lazily created instance. Several features store a
 * date string under one key and a payload string under a paired key. An IsValid* method later
 * compares that date with the current clock by day, week, month or year, so callers can tell
 * whether the payload is still current. Three methods instead parse a full timestamp and test
 * whether it is still later than the current minute; the kundali one also reads and resets a usage
 * counter. Every write uses apply(), so later reads on the same instance see it at once while the
 * disk write finishes in the background.
 */
package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.midanor.samvat.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The constructor is private, so the only way to get an instance is getInstance.
 */
public class PreferenceUtills {

    /**
     * Holds a yyyy-MM-dd string that setOfferDate writes and IsValidOfferDate reads.
     */
    private static final String KEY_OFFER_DATE = "offer_date";
    /**
     * The three one-time purchase flags read as false until their setter has stored true.
     */
    private static final String KEY_ONE_TIME_KUNDALI = "ot_kundali";
    private static final String KEY_ONE_TIME_MATCH_MAKING = "ot_match_making";
    private static final String KEY_ONE_TIME_KNOW_ABOUT = "ot_know_about";
    /**
     * The preferences file name passed to getSharedPreferences; a different name opens a different
     * file, and values saved under the old one would no longer be read.
     */
    private static final String NAME = "pref";
    /**
     * Set once by getInstance and then returned to every caller.
     */
    private static PreferenceUtills mPrefUtils;
    /**
     * An int that reads as 1 when nothing has been stored.
     */
    private final String AD_PREF = "ad_preference";
    private String KEY_BIRTH_CHART = "birth_chart";
    /**
     * This key backs setPdfBuyPurchase and getPdfBuyPurchase, not any birth detail value.
     */
    private String KEY_BIRTH_BOY = "birth_boy";
    /**
     * This key stores only a date; no payload key is paired with it.
     */
    private String KEY_pramotion_Date = "promotion_date";
    private String KEY_Notification = "Notification";
    /**
     * The menu, exit, shop, app list and horoscope entries below each pair a *_Date key, checked
     * by an IsValid* method, with a *_Data key holding the string it guards.
     */
    private String KEY_menu_pramotion_Date = "menu_pramotion_date";
    private String KEY_menu_pramotion_Data = "menu_pramotion_data";
    private String KEY_exit_pramotion_Date = "exit_pramotion_date";
    private String KEY_exit_pramotion_Data = "exit_pramotion_data";
    private String KEY_shop_Date = "shop_date";
    private String KEY_shop_Data = "shop_data";
    /**
     * Both profile ids read as 0 until set.
     */
    private String MALEPROFILEID = "maleProfileId";
    private String FEMALEPROFILEID = "femaleProfileId";
    private String KEY_appList_Date = "appList_date";
    private String KEY_appList_Data = "appList_data";
    /**
     * Stored and returned as a raw string; no method here parses or checks it.
     */
    private String KEY_Today_date = "today_date";
    private String KEY_horoDaily_Date = "horoDaily_Date";
    private String KEY_horoDaily_Data = "horoDaily_Data";
    private String KEY_horoWeek_Date = "horoWeek_Date";
    private String KEY_horoWeek_Data = "horoWeek_Data";
    /**
     * The only state the instance reads and writes; every getter and setter goes through it.
     */
    private SharedPreferences mSharedPref;

    /**
     * The dark flag is saved under "theme_boolean"; changing that string would orphan values
     * already saved on devices.
     */
    private String KEY_Theme_Dark = "theme_boolean";
    private String KEY_Theme_Light = "theme_light";
    private String KEY_Theme_System = "theme_system";

    private String KEY_horoMonthly_Date = "horoMonthly_Date";
    private String KEY_horoMonthly_Data = "horoMonthly_Data";
    private String KEY_horoYearly_Date = "horoYearly_Date";
    private String KEY_horoYearly_Data = "horoYearly_Data";

    /**
     * These flags default to true, so an unset key reads as "not done yet".
     */
    private String KEY_Home_First = "Home_first";
    private String KEY_Rate_Status = "Rate_Status";
    private String KEY_Home_tutoria = "Home_tutorial";

    /**
     * Both keys hold full timestamps in the form Date.toString produces, which IsValidDate and
     * IsDateA parse with the pattern "E MMM dd HH:mm:ss Z yyyy".
     */
    private String KEY_Date = "date";
    private String KEY_DateA = "dateA";

    /**
     * IsValidKundaliDate compares the stored count with 2 and resets it to 0 once the stored time
     * has passed.
     */
    private String KEY_Kundali_Count = "kundali_count";
    private String KEY_KUNDALI_Date = "Kundali_date";

    private String KEY_REVIEW_FIRST = "review_first";
    private String KEY_First = "First";


    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private PreferenceUtills(Context mContext) {

        mSharedPref = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);

    }

    /**
     * The first caller's context opens the file; later calls return the same instance and ignore
     * their argument.
     */
    public static PreferenceUtills getInstance(Context mContext) {
        if (mPrefUtils == null) {
            mPrefUtils = new PreferenceUtills(mContext);
        }
        return mPrefUtils;
    }

    /**
     * Returns true only when the timestamp in KEY_DateA is later than the current minute. An unset
     * key reads as "", which fails to parse, so the result is false.
     */
    public boolean IsDateA() {
        boolean isValid = false;
        Calendar today = Calendar.getInstance();
        SimpleDateFormat simpl = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        try {
            String date = mSharedPref.getString(KEY_DateA, "");

            // Log.e is used here for ordinary tracing.
            Log.e("pref util", date);

            // The format has no milliseconds field, so the parsed time always ends in whole
            // seconds.
            today.setTime(simpl.parse(date));

            Calendar presentDay = Calendar.getInstance();

            // Zeroing seconds and milliseconds on both sides compares whole minutes. For example,
            // stored 10:15:50 and now 10:15:05 both become 10:15:00, so the result is false;
            // stored 10:16:00 gives true.
            today.set(Calendar.SECOND, 0);
            presentDay.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            presentDay.set(Calendar.MILLISECOND, 0);

            // Strictly greater, so a stored time in the current minute already counts as expired.
            if (today.getTimeInMillis() > presentDay.getTimeInMillis())
                isValid = true;

        } catch (ParseException e) {
            // A parse failure leaves isValid at false.
            e.printStackTrace();
            Log.e("isValid", e.getLocalizedMessage());
        }

        return isValid;
    }

    /**
     * An unset key reads as true, so a fresh install reports a first run until setIsFirst(false)
     * is stored.
     */
    public boolean IsFirst() {
        return mSharedPref.getBoolean(KEY_First, true);
    }

    public boolean IsHomeFirst() {
        return mSharedPref.getBoolean(KEY_Home_First, true);
    }

    public boolean IsHomeTutorial() {
        return mSharedPref.getBoolean(KEY_Home_tutoria, true);
    }

    /**
     * Notifications read as enabled until setNotofication stores false.
     */
    public boolean IsNatification() {
        return mSharedPref.getBoolean(KEY_Notification, true);
    }

    public boolean IsRateStatus() {
        return mSharedPref.getBoolean(KEY_Rate_Status, true);
    }

    /**
     * System theme defaults to true while dark and light default to false, so with nothing stored
     * the app reports the system theme.
     */
    public boolean IsThemeSystem() {
        return mSharedPref.getBoolean(KEY_Theme_System, true);
    }

    public boolean IsThememeDark() {
        return mSharedPref.getBoolean(KEY_Theme_Dark, false);
    }

    public boolean IsThememeLight() {
        return mSharedPref.getBoolean(KEY_Theme_Light, false);
    }

    /**
     * Returns true only when KEY_appList_Date holds today's date as yyyy-MM-dd. A missing key, a
     * different day or an unparsable string all give false.
     */
    public boolean IsValidAppListDate() {

        // The null default is what tells "never set" apart from a stored value.
        if (mSharedPref.getString(KEY_appList_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                // Formatting today and parsing it back gives midnight of today in the default
                // zone, matching how the stored yyyy-MM-dd string parses, so equals compares
                // calendar days only.
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                // The Date.toString fallback is reached only if the key vanishes between the check
                // above and this read; that text does not match yyyy-MM-dd and would end in the
                // catch.
                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_appList_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                // For example, a value stored by setValidAppListDate earlier today gives true; the
                // same value read after midnight gives false.
                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Same day-equality check as IsValidAppListDate, applied to KEY_horoDaily_Date.
     */
    public boolean IsValidDailyHoroDate() {

        if (mSharedPref.getString(KEY_horoDaily_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_horoDaily_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Returns true only when the timestamp in KEY_Date is later than the current minute, using the
     * same truncation as IsDateA.
     */
    public boolean IsValidDate() {
        boolean isValid = false;
        Calendar today = Calendar.getInstance();
        SimpleDateFormat simpl = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        try {
            // With the key unset, the default is the current time as Date.toString text; it
            // truncates to the current minute, which is not later than itself, so the result is
            // false.
            String date = mSharedPref.getString(KEY_Date, String.valueOf(today.getTime()));

            Log.e("pref util", date);

            today.setTime(simpl.parse(date));

            Calendar presentDay = Calendar.getInstance();

            today.set(Calendar.SECOND, 0);
            presentDay.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            presentDay.set(Calendar.MILLISECOND, 0);

            if (today.getTimeInMillis() > presentDay.getTimeInMillis())
                isValid = true;

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("isValid", e.getLocalizedMessage());
        }

        return isValid;
    }

    /**
     * Same day-equality check as IsValidAppListDate, applied to KEY_exit_pramotion_Date.
     */
    public boolean IsValidExitPramotionDate() {

        if (mSharedPref.getString(KEY_exit_pramotion_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_exit_pramotion_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Starts as true, so a parse failure returns true. If the stored time is later than the
     * current minute, the result is true only when the count is exactly 2. Otherwise the count is
     * reset to 0 and the result is false.
     */
    public boolean IsValidKundaliDate() {
        boolean isValid = true;
        Calendar today = Calendar.getInstance();
        SimpleDateFormat simpl = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        try {
            // An unset key defaults to the current time, which falls into the expired branch and
            // resets the count.
            String date = mSharedPref.getString(KEY_KUNDALI_Date, String.valueOf(today.getTime()));

            AppLogger.log("pref util", date);

            // SimpleDateFormat.parse either returns a date or throws ParseException;
            // requireNonNull just makes the non-null result explicit.
            today.setTime(Objects.requireNonNull(simpl.parse(date)));

            Calendar presentDay = Calendar.getInstance();

            today.set(Calendar.SECOND, 0);
            presentDay.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            presentDay.set(Calendar.MILLISECOND, 0);

            if (today.getTimeInMillis() > presentDay.getTimeInMillis()) {
                int count = mSharedPref.getInt(KEY_Kundali_Count, 0);
                // Only the value 2 counts: for example, a count of 1 or 3 with a future stored
                // time returns false.
                if (count == 2) {
                    isValid = true;
                } else {
                    isValid = false;
                }

            } else {
                // This check writes as well as reads: once the stored time has passed, the counter
                // is cleared for the next period.
                setKundaliCount(0);
                isValid = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("isValid", Objects.requireNonNull(e.getLocalizedMessage()));
        }

        return isValid;
    }

    /**
     * Same day-equality check as IsValidAppListDate, applied to KEY_menu_pramotion_Date.
     */
    public boolean IsValidMenuPramotionDate() {

        if (mSharedPref.getString(KEY_menu_pramotion_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_menu_pramotion_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Returns true when the stored yyyy-MM-dd date falls in the same year and month as today. For
     * example, a date stored on the 3rd still gives true on the 28th of that month, and false on
     * the 1st of the next month.
     */
    public boolean IsValidMonthlyHoroDate() {

        if (mSharedPref.getString(KEY_horoMonthly_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("month validation", " month date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date monthDate = simpleDateFormat.parse(mSharedPref.getString(KEY_horoMonthly_Date, new Date().toString()));
                Log.e("month validation", " month date  : " + monthDate);
                Log.e("month validation", " today date  :" + date);

                // monthCal gets today and todayCal gets the stored date; the comparison is
                // symmetric, so this order does not change the result.
                Calendar monthCal = Calendar.getInstance();
                monthCal.setTime(Objects.requireNonNull(date));

                Calendar todayCal = Calendar.getInstance();
                todayCal.setTime(Objects.requireNonNull(monthDate));

                // Each calendar goes to Utility.getDate with the pattern "yyyy-MM", and the two
                // returned strings are compared with equals.
                String toDayMonth = Utility.getDate(monthCal, "yyyy-MM");
                String todayMonth = Utility.getDate(todayCal, "yyyy-MM");
                return toDayMonth.equals(todayMonth);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("month validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Same day-equality check as IsValidAppListDate, with two differences: parsing uses
     * Locale.ENGLISH, and failures return false without logging.
     */
    public boolean IsValidOfferDate() {

        if (mSharedPref.getString(KEY_OFFER_DATE, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_OFFER_DATE, new Date().toString()));
                // The null check guards equals in case parse returns null instead of throwing.
                return date != null && date.equals(pramotionDate);
            } catch (ParseException e) {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Same day-equality check as IsValidAppListDate, applied to KEY_pramotion_Date.
     */
    public boolean IsValidPramotionDate() {

        if (mSharedPref.getString(KEY_pramotion_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_pramotion_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Same day-equality check as IsValidAppListDate, applied to KEY_shop_Date.
     */
    public boolean IsValidShopDate() {

        if (mSharedPref.getString(KEY_shop_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_shop_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                return date.equals(pramotionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Returns true when today and the stored yyyy-MM-dd date fall in the same week row of the same
     * month.
     */
    public boolean IsValidWeekHoroDate() {

        if (mSharedPref.getString(KEY_horoWeek_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_horoWeek_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                // WEEK_OF_MONTH depends on the default locale's first day of the week. Because the
                // month is also compared, the last day of one month and the first of the next give
                // false even when they fall in the same seven-day week.
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(Objects.requireNonNull(date));

                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(Objects.requireNonNull(pramotionDate));

                // Calendar.WEEK_OF_MONTH is compared together with month and year.
                return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                        && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                        && cal1.get(Calendar.WEEK_OF_MONTH) == cal2.get(Calendar.WEEK_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Returns true when the stored yyyy-MM-dd date is in the current calendar year, whatever its
     * month and day.
     */
    public boolean IsValidYearlyHoroDate() {

        if (mSharedPref.getString(KEY_horoYearly_Date, null) != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Log.e("pramotion validation", " pramotion date");
                Date date = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

                Date pramotionDate = simpleDateFormat.parse(mSharedPref.getString(KEY_horoYearly_Date, new Date().toString()));
                Log.e("pramotion validation", " pramotion date  : " + pramotionDate);
                Log.e("pramotion validation", " today date  :" + date);

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(Objects.requireNonNull(date));

                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(Objects.requireNonNull(pramotionDate));

                return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("pramotion validation", "catche pramotion date");
            }

        } else {

            Log.e("pramotion validation", "null pramotion date");
        }

        return false;
    }

    /**
     * Reads the value twice, once for the log line and once to return it; an unset key gives 1
     * both times.
     */
    public int getAdPriority() {
        Log.d("addPriority", String.valueOf(mSharedPref.getInt(AD_PREF, 1)));
        return mSharedPref.getInt(AD_PREF, 1);
    }

    /**
     * Each payload getter returns null when nothing has been stored, so callers must handle null
     * before use.
     */
    public String getAppListData() {
        return mSharedPref.getString(KEY_appList_Data, null);
    }

    public String getBirthChartDetails() {
        return mSharedPref.getString(KEY_BIRTH_CHART, null);
    }

    public String getDailyHoroData() {
        return mSharedPref.getString(KEY_horoDaily_Data, null);
    }

    /**
     * Returns "" rather than null when unset, which is the same default IsDateA parses.
     */
    public String getDateA() {
        return mSharedPref.getString(KEY_DateA, "");
    }

    public String getExitPromotionData() {
        return mSharedPref.getString(KEY_exit_pramotion_Data, null);
    }

    public int getFemaleProfileID() {
        return mSharedPref.getInt(FEMALEPROFILEID, 0);
    }

    /**
     * Reads as 0 when unset, the same default IsValidKundaliDate uses.
     */
    public int getKundaliCount() {
        return mSharedPref.getInt(KEY_Kundali_Count, 0);
    }

    public int getMaleProfileID() {
        return mSharedPref.getInt(MALEPROFILEID, 0);
    }

    /**
     * The Boolean getters return the primitive boolean autoboxed, never null, defaulting to false.
     */
    public Boolean getMatchMakingPurchase() {
        return mSharedPref.getBoolean(KEY_ONE_TIME_MATCH_MAKING, false);
    }

    public String getMenuPromotionData() {
        return mSharedPref.getString(KEY_menu_pramotion_Data, null);
    }

    public String getMonthlyHoroData() {
        return mSharedPref.getString(KEY_horoMonthly_Data, null);
    }

    public Boolean getOneTimeKnowAboutPurchase() {
        return mSharedPref.getBoolean(KEY_ONE_TIME_KNOW_ABOUT, false);
    }

    public Boolean getOneTimeKundaliPurchase() {
        return mSharedPref.getBoolean(KEY_ONE_TIME_KUNDALI, false);
    }

    /**
     * Reads the same KEY_BIRTH_BOY flag that setPdfBuyPurchase writes.
     */
    public Boolean getPdfBuyPurchase() {
        return mSharedPref.getBoolean(KEY_BIRTH_BOY, false);
    }

    public String getShopData() {
        return mSharedPref.getString(KEY_shop_Data, null);
    }

    public String getTodayDate() {
        return mSharedPref.getString(KEY_Today_date, null);
    }

    public String getWeeklyHoroData() {
        return mSharedPref.getString(KEY_horoWeek_Data, null);
    }

    public String getYearlyHoroData() {
        return mSharedPref.getString(KEY_horoYearly_Data, null);
    }

    /**
     * Reads as true until setIsReviewFirst stores false.
     */
    public boolean isReviewFirst() {
        return mSharedPref.getBoolean(KEY_REVIEW_FIRST, true);
    }

    /**
     * Takes effect for getAdPriority right away through apply().
     */
    public void setAdPriority(int num) {
        Log.d("addPriority", String.valueOf(num));
        mSharedPref.edit().putInt(AD_PREF, num).apply();
    }

    /**
     * Payload setters store the string as given; a null value removes the key, so the matching
     * getter returns null again.
     */
    public void setAppListData(String data) {
        mSharedPref.edit().putString(KEY_appList_Data, data).apply();
    }

    public void setBirthChartDetails(String Data) {
        mSharedPref.edit().putString(KEY_BIRTH_CHART, Data).apply();
    }

    public void setDailyHoroData(String data) {
        mSharedPref.edit().putString(KEY_horoDaily_Data, data).apply();
    }

    /**
     * IsDateA returns true only if this string parses with "E MMM dd HH:mm:ss Z yyyy"; any other
     * text makes it return false.
     */
    public void setDateA(String data) {
        mSharedPref.edit().putString(KEY_DateA, data).apply();
    }

    public void setExitPromotionData(String data) {
        mSharedPref.edit().putString(KEY_exit_pramotion_Data, data).apply();
    }

    public void setFemaleProfileID(int num) {
        mSharedPref.edit().putInt(FEMALEPROFILEID, num).apply();
    }

    /**
     * The Boolean arguments here and in the other flag setters must not be null, since putBoolean
     * takes a primitive and unboxing null throws NullPointerException.
     */
    public void setIsFirst(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_First, Data).apply();
    }

    public void setIsHomeFirst(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Home_First, Data).apply();
    }

    public void setIsHomeTutorial(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Home_tutoria, Data).apply();
    }

    public void setIsRateStatus(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Rate_Status, Data).apply();
    }

    public void setIsReviewFirst(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_REVIEW_FIRST, Data).apply();
    }

    /**
     * Each theme flag has its own key, and none of these three setters clears the other two, so
     * callers must keep them exclusive themselves.
     */
    public void setIsThemeDark(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Theme_Dark, Data).apply();
    }

    public void setIsThemeLight(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Theme_Light, Data).apply();
    }

    public void setIsThemeSystem(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_Theme_System, Data).apply();
    }

    /**
     * Nothing in this class increments the count; callers read it with getKundaliCount and write
     * the new value here.
     */
    public void setKundaliCount(int num) {
        mSharedPref.edit().putInt(KEY_Kundali_Count, num).apply();
    }

    public void setMaleProfileID(int num) {
        mSharedPref.edit().putInt(MALEPROFILEID, num).apply();
    }

    public void setMatchMakingPurchase(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_ONE_TIME_MATCH_MAKING, Data).apply();
    }

    public void setMenuPromotionData(String data) {
        mSharedPref.edit().putString(KEY_menu_pramotion_Data, data).apply();
    }

    public void setMonthlyHoroData(String data) {
        mSharedPref.edit().putString(KEY_horoMonthly_Data, data).apply();
    }

    public void setNotofication(Boolean notofication) {
        mSharedPref.edit().putBoolean(KEY_Notification, notofication).apply();
    }

    /**
     * Pass a yyyy-MM-dd string so that IsValidOfferDate can parse it.
     */
    public void setOfferDate(String offerDate) {
        mSharedPref.edit().putString(KEY_OFFER_DATE, offerDate).apply();
    }

    public void setOneTimeKnowAboutPurchase(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_ONE_TIME_KNOW_ABOUT, Data).apply();
    }

    public void setOneTimeKundaliPurchase(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_ONE_TIME_KUNDALI, Data).apply();
    }

    public void setPdfBuyPurchase(Boolean Data) {
        mSharedPref.edit().putBoolean(KEY_BIRTH_BOY, Data).apply();
    }

    public void setShopData(String data) {
        mSharedPref.edit().putString(KEY_shop_Data, data).apply();
    }

    public void setTodayDate(String data) {
        mSharedPref.edit().putString(KEY_Today_date, data).apply();
    }

    /**
     * The setValid*Date setters expect a yyyy-MM-dd string; any other text makes the matching
     * IsValid* check return false.
     */
    public void setValidAppListDate(String date) {
        mSharedPref.edit().putString(KEY_appList_Date, date).apply();
    }

    public void setValidDailyHoroDate(String date) {
        mSharedPref.edit().putString(KEY_horoDaily_Date, date).apply();
    }

    /**
     * Unlike the setValid*Date setters, this one expects Date.toString-style text, which
     * IsValidDate parses with the full timestamp pattern.
     */
    public void setValidDate(String date) {
        mSharedPref.edit().putString(KEY_Date, date).apply();
    }

    public void setValidExitPramotionDate(String date) {
        mSharedPref.edit().putString(KEY_exit_pramotion_Date, date).apply();
    }

    /**
     * Expects Date.toString-style text; an unparsable value makes IsValidKundaliDate return true
     * without looking at the count.
     */
    public void setValidKundaliDate(String date) {
        mSharedPref.edit().putString(KEY_KUNDALI_Date, date).apply();
    }

    public void setValidMonthlyHoroDate(String date) {
        mSharedPref.edit().putString(KEY_horoMonthly_Date, date).apply();
    }

    public void setValidPramotionDate(String date) {
        mSharedPref.edit().putString(KEY_pramotion_Date, date).apply();
    }

    public void setValidShopDate(String date) {
        mSharedPref.edit().putString(KEY_shop_Date, date).apply();
    }

    /**
     * Storing today's date here makes IsValidWeekHoroDate true until the week row or the month
     * changes.
     */
    public void setValidWeekHoroDate(String date) {
        mSharedPref.edit().putString(KEY_horoWeek_Date, date).apply();
    }

    public void setValidYearlyHoroDate(String date) {
        mSharedPref.edit().putString(KEY_horoYearly_Date, date).apply();
    }

    public void setValidmenuPramotionDate(String date) {
        mSharedPref.edit().putString(KEY_menu_pramotion_Date, date).apply();
    }

    /**
     * Store this together with setValidWeekHoroDate so the payload and its date stay in step.
     */
    public void setWeeklyHoroData(String data) {
        mSharedPref.edit().putString(KEY_horoWeek_Data, data).apply();
    }

    /**
     * Store this together with setValidYearlyHoroDate so the payload and its date stay in step.
     */
    public void setYearlyHoroData(String data) {
        mSharedPref.edit().putString(KEY_horoYearly_Data, data).apply();
    }
}
