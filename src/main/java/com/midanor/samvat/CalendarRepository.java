/*
 * Single shared entry point for calendar data. It forwards panchang, festival and shubh muhurth
 * requests to PanchangamHelper, holiday requests to HolidayDataLoader, month grids to
 * MonthGridBuilder, and emoji marks to the EmojiDatabase DAO. clear drops the helpers and the
 * shared instance, so the next getInstance builds a fresh repository.
 */
package com.midanor.samvat;

import android.content.Context;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.emoji.EmojiDatabase;
import com.midanor.samvat.mainFeatures.fasting.FestivalItem;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.mainFeatures.holiday.HolidayDataLoader;
import com.midanor.samvat.mainFeatures.shubMuhuruth.ShubMuhuruthBean;
import com.midanor.samvat.panchang.PanchangBeen;
import com.midanor.samvat.panchang.PanchangamHelper;
import com.midanor.samvat.promotion.MenuPramotionHelper;
import com.midanor.samvat.promotionData.AppPromotionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class CalendarRepository {
    /**
     * Created on the first getInstance call and reset to null by clear.
     */
    private static CalendarRepository instance;
    private final MonthGridBuilder monthBuilder;
    private PanchangamHelper panchangHelper;
    private MenuPramotionHelper promotionHelper;
    private HolidayDataLoader holidayRepository;
    /**
     * Last result of getDailyHolidays, kept until the loader reports that the date has changed.
     */
    private ArrayList<List<HolidaysDaysBean>> holidayCache;


    private CalendarRepository() {
        monthBuilder = new MonthGridBuilder();
        panchangHelper = new PanchangamHelper();
        holidayRepository = new HolidayDataLoader();
        promotionHelper = new MenuPramotionHelper();
    }

    public static CalendarRepository getInstance() {
        if (instance == null) {
            instance = new CalendarRepository();
        }
        return instance;
    }

    /**
     * Forwards to the DAO's updateEmoji with the date, the month, the grid position and the new
     * emoji index.
     */
    public void updateEmojiDate(Context context,int date,int month,int pos,int emoji)
    {
        EmojiDatabase.getInstance(context).emojiDao().updateEmoji(date,month,pos,emoji);


    }

    public void insertEmoji(Context context,EmojiBean emoji)
    {
        EmojiDatabase.getInstance(context).emojiDao().insert(emoji);
    }

    public List<EmojiBean> getEmojis(Context context,int month, int year)

    {
        return EmojiDatabase.getInstance(context).emojiDao().getEmojisForMonth(  month, year);
    }

    public List<List<ShubMuhuruthBean>> getMonthShubData(Calendar currentDate) {
        return panchangHelper.getMonthShubData(currentDate);
    }

    /**
     * The callback is registered before the request starts, so it is already in place when the
     * data arrives.
     */
    public void requestPromotion(PromotionListener callback) {
        promotionHelper.setCallBac(callback);
        promotionHelper.getMenuPramotionData();
    }

    public List<FestivalItem> getMonthFestival(Calendar calendar) {
        return panchangHelper.getMonthFestival(calendar);
    }

    public List<List<HolidaysDaysBean>> getHolidays(Calendar calendar) {
        return holidayRepository.getMonthHolidays(calendar);
    }

    public PanchangBeen getPanchang(Calendar calendar) {
        return panchangHelper.requestPanchangDataByDay(calendar);
    }

    public JSONObject getPanchangJson(Calendar calendar) {
        return panchangHelper.requestPanchangData(calendar);
    }

    /**
     * Reuses holidayCache while the loader's isSameDate returns true for the calendar, and
     * otherwise asks getDailyHolidays again. After clear, the cache is null until it is refilled.
     */
    public List<List<HolidaysDaysBean>> getMonthHolidays(Calendar calendar) {
        if (!holidayRepository.isSameDate(calendar)) {
            holidayCache = holidayRepository.getDailyHolidays(calendar);
        }
        return holidayCache;
    }

    /**
     * The returned list belongs to the builder and is cleared and refilled by the next call.
     */
    public ArrayList<CalendarDay> getCalendarDays(Calendar calendar) {
        return monthBuilder.getCalendarDays(calendar);
    }

    /**
     * After clear, this object holds null helpers and most calls on it throw NullPointerException,
     * so callers must fetch the repository again with getInstance. The month builder is kept.
     */
    public void clear() {
        holidayCache = null;
        promotionHelper = null;
        panchangHelper = null;
        holidayRepository = null;
        instance = null;
        AppLogger.log("calendar-repo", "clear");
    }

    public interface PromotionListener {

        public void onPromotionLoaded(AppPromotionData appPromotionData);

    }
}
