/*
 * Builds the month-grid home-screen widget as a RemoteViews tree and hands it to a callback
 * supplied by the caller. drawWidget reads the widget's size options to choose a narrow, full or
 * mini layout and the month to show. It then loads that month's day grid and saved emoji marks.
 * updateWidgetUi lays out one row per week with one cell layout per day, adds month navigation and
 * launch intents, and calls the callback's apply. The widget height is kept in a static field that
 * drawWidget writes and the cell code reads, and the day list and calendar passed along are
 * changed in place while drawing.
 */
package com.midanor.samvat.utills;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.CalendarGridLoader;
import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.GridCustomWidgetProvider;
import com.midanor.samvat.MainActivity;
import com.midanor.samvat.RemoteViewsUpdater;
import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.panchang.PanchangBeen;
import com.samvat.marathicalander.R;

import io.reactivex.Single;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Static holder for the widget drawing code; the work is done through the Companion instance.
 */
public final class GridWidgetUtills {

    /**
     * Widget min height in dp from the last drawWidget call that had options; null until then.
     * Cell code shows local date and nakshatra only when this is at least 228.
     */
    private static Integer minHeight;

    /**
     * Single shared instance; the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    /**
     * The draw callback the providers and the worker hand to drawWidget.
     */
    public interface drawwigetCalback extends RemoteViewsUpdater {
        /**
         * Receives the finished widget views; the caller decides which widgets to push them to.
         */
        void fillview(RemoteViews views);

        /**
         * Lets a drawwigetCalback be passed where a RemoteViewsUpdater is expected, by forwarding
         * to fillview.
         */
        default void apply(RemoteViews views) {
            fillview(views);
        }
    }

    //Preference
    private static final String PREF_MONTH = "month";
    /**
     * With PREF_MONTH, keys of the month and year saved in default shared preferences; the full
     * view reads them and the mini view ignores them.
     */
    private static final String PREF_YEAR = "year";

    //Actions
    private static final String ACTION_PREVIOUS_MONTH = "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH";
    /**
     * Actions of the navigation broadcasts sent to GridCustomWidgetProvider. The three
     * PendingIntents share request code 0, and only their distinct actions keep them from
     * replacing one another.
     */
    private static final String ACTION_NEXT_MONTH = "com.example.android.monthcalendarwidget.action.NEXT_MONTH";
    private static final String ACTION_RESET_MONTH = "com.example.android.monthcalendarwidget.action.RESET_MONTH";

    /**
     * Cell counts of a five-week and a six-week grid (5×7 and 6×7); a loaded grid longer than
     * SIZE_1 gets six rows.
     */
    private static final int SIZE_1 = 35;
    private static final int SIZE_2 = 42;

    /**
     * Static entry point; holds the class lock and then the Companion lock, so draws through it
     * run one at a time.
     */
    public static final synchronized void drawWidget(Context context, int appWidgetId, RemoteViewsUpdater callBack) {
        Companion.drawWidget(context, appWidgetId, callBack);
    }

    /**
     * Holds the drawing logic and the accessors for the shared minHeight.
     */
    public static final class Companion {

        private Companion() {
        }

        public final Integer getMinHeight() {
            return GridWidgetUtills.minHeight;
        }

        public final void setMinHeight(Integer minHeight) {
            GridWidgetUtills.minHeight = minHeight;
        }

        public final int getSIZE_1() {
            return GridWidgetUtills.SIZE_1;
        }

        public final int getSIZE_2() {
            return GridWidgetUtills.SIZE_2;
        }

        /**
         * Wraps a synchronous grid load in a Single; the load runs when this method is called, not
         * on subscription.
         */
        private final Single<ArrayList<CalendarDay>> getCalanderData(Context context, int appWidgetId, Calendar calendar) {
            return Single.just(new CalendarGridLoader(context).loadCalendarGrid(calendar));
        }

        /**
         * Same pattern for the month's emoji marks, keyed by the calendar's 0-based month and its
         * year.
         */
        private final Single<List<EmojiBean>> getEmojiData(Context applicationContext, int appWidgetId, Calendar calendar) {
            return Single.just(CalendarRepository.getInstance().getEmojis(applicationContext, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        }

        /**
         * Decides the layout and month, loads the data, and passes everything to updateWidgetUi.
         * Any exception in loading or drawing is logged and swallowed, so the callback is not
         * called and the widget keeps its old views.
         */
        public final synchronized void drawWidget(Context context, int appWidgetId, RemoteViewsUpdater callBack) {
            ArrayList<EmojiBean> emojiLis = new ArrayList<>();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ArrayList<CalendarDay> meetingLoder = new ArrayList<>();

            Resources resources = context.getResources();
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

            // Icon drawables indexed by an emoji bean's getEmoji value: 0 circle, 1 wrong, 2
            // square, 3 star, 4 tick. The order must match the stored values, and a value outside
            // 0 to 4 throws, which ends the draw in the catch below.
            ArrayList<Integer> emojiList = new ArrayList<>();
            emojiList.add(R.drawable.circle);
            emojiList.add(R.drawable.wrong);
            emojiList.add(R.drawable.square);
            emojiList.add(R.drawable.star);
            emojiList.add(R.drawable.tick);

            boolean isNarrow = false;
            boolean isMiniView;
            // Without options the widget is drawn as a full, wide grid, and minHeight keeps
            // whatever value it had before.
            if (options != null) {
                int minWidth = options.getInt("appWidgetMinWidth");
                int minHeightDp = options.getInt("appWidgetMinHeight");

                setMinHeight(minHeightDp);
                // Widths up to 272 dp get short month labels and smaller day numbers. Heights up
                // to 120 dp switch to the mini view of one or two weeks; for example, 250×110 dp
                // gives a narrow mini view.
                isNarrow = minWidth <= 272;
                isMiniView = minHeightDp <= 120;
                Log.d("week", "minHeightDp " + minHeightDp);
                Log.d("week", "from dimenr" + resources.getInteger(R.integer.max_height_mini_view_1_row_dp));
            } else {
                isMiniView = false;
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar currentCal = Calendar.getInstance();
            // Today's day of year and year, kept apart from currentCal so today's cell can still
            // be marked after currentCal is moved to another month.
            int referenceDay = currentCal.get(Calendar.DAY_OF_YEAR);
            int referenceYear = currentCal.get(Calendar.YEAR);
            int referenceMonth;

            // The full widget shows the month saved in preferences, the mini view always the current one
            if (!isMiniView) {
                // Saved month and year default to the current ones, so a first draw shows today's
                // month.
                referenceMonth = preferences.getInt(PREF_MONTH, currentCal.get(Calendar.MONTH));
                int year = preferences.getInt(PREF_YEAR, currentCal.get(Calendar.YEAR));
                // The date goes to 1 before the month changes, so a day such as 31 cannot spill
                // into the following month when the target month is shorter.
                currentCal.set(Calendar.DATE, 1);
                currentCal.set(Calendar.MONTH, referenceMonth);
                currentCal.set(Calendar.YEAR, year);
            } else {
                referenceMonth = currentCal.get(Calendar.MONTH);
            }

            try {
                // Emojis and grid both use currentCal, which now points at the month to be shown.
                emojiLis.addAll(CalendarRepository.getInstance().getEmojis(context, currentCal.get(Calendar.MONTH), currentCal.get(Calendar.YEAR)));

                meetingLoder.addAll(new CalendarGridLoader(context).loadCalendarGrid(currentCal));

                getEmojiData(
                        context,
                        appWidgetId,
                        currentCal
                );
                if (meetingLoder.size() > 0) {
                    getSIZE_1();
                }

                // A grid of more than 35 entries needs a sixth week row; otherwise five. A mini
                // view overrides this with one row when its height is at or below the one-row
                // limit resource, and two rows otherwise.
                int weekRows = meetingLoder.size() > 0 && meetingLoder.size() > getSIZE_1() ? 6 : 5;
                if (isMiniView) {
                    weekRows = getMinHeight() <= resources.getInteger(R.integer.max_height_mini_view_1_row_dp) ? 1 : 2;
                }

                updateWidgetUi(
                        views,
                        isNarrow,
                        currentCal,
                        isMiniView,
                        weekRows,
                        context,
                        referenceMonth,
                        referenceYear,
                        referenceDay,
                        emojiLis,
                        emojiList,
                        meetingLoder,
                        callBack
                );
            } catch (Exception e) {
                // Only logs; no fallback views are drawn.
                Log.d("something", e.toString());
            }
        }

        /**
         * Fills views for the chosen month. cell is the start calendar and moves forward one day
         * per drawn cell, while days is padded with blank entries so every cell has one. A cell's
         * look depends on theme, on being today, on month membership and on tithi type; its
         * content comes from the day's panchang, festival and holiday data.
         */
        @SuppressLint("ResourceType")
        private final void updateWidgetUi(RemoteViews views, boolean isNarrow, Calendar cell, boolean isMiniView, int weekRows, Context context, int displayMonth, int todayYear, int todayDayOfYear, ArrayList<EmojiBean> emojis, ArrayList<Integer> emojiIcons, ArrayList<CalendarDay> days, RemoteViewsUpdater callBack) {
            // The label is formatted before cell moves, so it names the shown month.
            views.setTextViewText(R.id.month_label, DateFormat.format(isNarrow ? "MMM yy" : "MMMM yyyy", cell));
            // Copy kept for the app-launch intent.
            Calendar shownMonth = (Calendar) cell.clone();
            // The mini view starts at today's week, which is this far into the month grid (after
            // the blanks before day 1); cells past the grid are blank.
            Calendar firstDay = (Calendar) cell.clone();
            firstDay.set(Calendar.DATE, 1);
            // Example: the month starts on a Wednesday (DAY_OF_WEEK 4) and today is Friday the
            // 17th (6), so 4 − 1 + 17 − 6 = 14. Day 1 sits at index 3, the 17th at 19, and that
            // week's Sunday at 14. The padding loop then ensures at least 14 + 2 × 7 = 28 entries
            // for a two-row mini view.
            int firstIndex = isMiniView ? firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + cell.get(Calendar.DAY_OF_MONTH) - cell.get(Calendar.DAY_OF_WEEK) : 0;
            while (days.size() < firstIndex + weekRows * 7) days.add(new CalendarDay());
            if (!isMiniView) {
                // The full view draws from day 1, while the mini view keeps today so the grid
                // starts at today's week. Example for the full view: a Wednesday first day moves
                // cell by 1 − 4 = −3 days, back to the Sunday before it.
                cell.set(Calendar.DATE, 1);
            }
            // Start the grid on the Sunday of the first shown week
            cell.add(Calendar.DATE, Calendar.SUNDAY - cell.get(Calendar.DAY_OF_WEEK));
            views.removeAllViews(R.id.calendar);
            DateFormatSymbols.getInstance().getShortWeekdays();
            Log.d("weeks", "week" + weekRows);
            // Week-day titles are added first, so they sit above the week rows.
            RemoteViews weekTitle = getWeekTitle(context);
            views.removeAllViews(R.id.calendar);
            views.addView(R.id.calendar, weekTitle);
            // drawWidget only passes 1, 2, 5 or 6 here. Both do-while loops test after
            // incrementing, so each row has exactly 7 cells (day 1 to 7) and there are weekRows
            // rows.
            if (weekRows > 0) {
                int week = 0;
                int index = firstIndex;
                // Each pass builds one week row of 7 cells (day runs 1 to 7). index counts cells
                // across all rows, from firstIndex on, so days must hold an entry for every
                // cell in order, starting at the first shown Sunday.
                do {
                    week++;
                    RemoteViews rowViews = new RemoteViews(context.getPackageName(), R.layout.row_week);
                    int day = 0;
                    do {
                        day++;
                        // Cells outside displayMonth, such as the previous month's days in the
                        // first row, take the other-month layouts below.
                        boolean isCurrentMonth = cell.get(Calendar.MONTH) == displayMonth;
                        // Today needs year, month and day of year to match.
                        boolean isCurrentDate = cell.get(Calendar.YEAR) == todayYear && isCurrentMonth && cell.get(Calendar.DAY_OF_YEAR) == todayDayOfYear;
                        boolean isStartOfMonth = cell.get(Calendar.DAY_OF_MONTH) == 1;
                        int cellLayoutResId;
                        // Base layout. Later branches replace it for today, for this-month days,
                        // and for tithi types 1 to 3; today's cell ignores tithi type.
                        if (PreferenceUtills.getInstance(context).IsThememeDark())
                            cellLayoutResId = R.layout.cell_day_dark;
                        else cellLayoutResId = R.layout.cell_day;
                        if (isCurrentDate) {
                            int updateInt = R.layout.cell_today;
                            if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                updateInt = R.layout.cell_today_dark;
                            }
                            cellLayoutResId = updateInt;
                        } else {
                            if (isCurrentMonth) {
                                int updateInt1 = R.layout.cell_day_this_month;
                                if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                    updateInt1 = R.layout.cell_day_this_month_dark;
                                }
                                cellLayoutResId = updateInt1;
                                // Inside the month, tithi types 1, 2 and 3 from UiUtils pick
                                // highlighted layouts, and other types keep the this-month layout.
                                // Only the first tithi string is checked.
                                if (days.get(index).getPanchang() != null) {
                                    List<String> tithiList = days.get(index).getPanchang().getTithi();
                                    String tithi = tithiList != null ? tithiList.get(0) : null;
                                    if (UiUtils.getTithyType(tithi) == 1) {
                                        int updateInt11 = R.layout.cell_day_tm_grd_ekadashi_state;
                                        if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                            updateInt11 = R.layout.cell_day_tm_pp_bk_th_rd_grd;
                                        }
                                        cellLayoutResId = updateInt11;
                                    } else if (UiUtils.getTithyType(tithi) == 2) {
                                        int updateInt11 = R.layout.cell_day_tm_amavasya_state;
                                        if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                            updateInt11 = R.layout.cell_day_tm_amsy_grd;
                                        }
                                        cellLayoutResId = updateInt11;
                                    } else if (UiUtils.getTithyType(tithi) == 3) {
                                        int updateInt13 = R.layout.cell_day_tm_hunime_state;
                                        if (PreferenceUtills.getInstance(context).IsThememeDark())
                                            updateInt13 = R.layout.cell_day_tm_hunime_grid;
                                        cellLayoutResId = updateInt13;
                                    }
                                }
                            } else if (days.get(index).getPanchang() != null) {
                                // Days outside the month use their own tithi layouts; without
                                // panchang they keep the base layout.
                                List<String> tithiList = days.get(index).getPanchang().getTithi();
                                String tithi = tithiList != null ? tithiList.get(0) : null;
                                if (UiUtils.getTithyType(tithi) == 1) {
                                    int updateInt11 = R.layout.cell_day_grid_ekadashi_state;
                                    if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                        updateInt11 = R.layout.cell_day_pop_bk_th_red_grd;
                                    }
                                    cellLayoutResId = updateInt11;
                                } else if (UiUtils.getTithyType(tithi) == 2) {
                                    int updateInt11 = R.layout.cell_day_grd_amavasya_state;
                                    if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                        updateInt11 = R.layout.call_day_pp_amsy_grd;
                                    }
                                    cellLayoutResId = updateInt11;
                                } else if (UiUtils.getTithyType(tithi) == 3) {
                                    int updateInt13 = R.layout.cal_grid_hunime_state;
                                    if (PreferenceUtills.getInstance(context).IsThememeDark()) {
                                        updateInt13 = R.layout.cell_day_hunime_grid;
                                    }
                                    cellLayoutResId = updateInt13;
                                }
                            }
                        }
                        // A layout is inflated for each cell, so each cell carries only its chosen
                        // style.
                        RemoteViews view = new RemoteViews(context.getPackageName(), cellLayoutResId);
                        view.setViewVisibility(R.id.text1, View.VISIBLE);
                        // Narrow widgets get 12 sp day numbers; others keep the size from the
                        // layout.
                        if (isNarrow) {
                            view.setTextViewTextSize(R.id.text1, TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        }
                        view.setTextViewText(R.id.text1, String.valueOf(cell.get(Calendar.DAY_OF_MONTH)));
                        // Only the first emoji saved for this cell is shown
                        if (emojis.size() > 0) {
                            // Walks the whole emoji list and compares beanpos with the grid index,
                            // so marks are matched by cell position, not by date. addedEmoji
                            // counts matches so that later ones are skipped. The loop stops after
                            // index emoji, which is size − 1.
                            int emoji = emojis.size() - 1;
                            if (emoji >= 0) {
                                int v = 0;
                                int addedEmoji = 0;
                                while (true) {
                                    int nextVal = v + 1;
                                    if (emojis.get(v).getBeanpos() == index) {
                                        addedEmoji++;
                                        if (addedEmoji == 1) {
                                            view.setImageViewResource(R.id.ivEmoji, emojiIcons.get(emojis.get(v).getEmoji()));
                                        }
                                    }
                                    if (nextVal > emoji)
                                        break;
                                    v = nextVal;
                                }
                            }
                        }
                        // Cells without panchang hide the day number. This blanks the padding
                        // entries and any grid entries that came without data.
                        if (days.get(index).getPanchang() != null) {

                            // Local date text needs a tall widget (at least 228 dp); if minHeight
                            // was never set, it stays hidden.
                            if (getMinHeight() != null) {
                                if (getMinHeight() >= 228) {
                                    List<String> localDate = days.get(index).getPanchang().getLocal_date();
                                    if (localDate != null && !localDate.isEmpty()) {
                                        view.setViewVisibility(R.id.tv_local_date, View.VISIBLE);
                                        view.setTextViewText(R.id.tv_local_date, days.get(index).getPanchang().getLocal_date().get(0).toString());
                                    }
                                } else {
                                    view.setViewVisibility(R.id.tv_local_date, View.GONE);
                                }
                            } else {
                                view.setViewVisibility(R.id.tv_local_date, View.GONE);
                            }
                            //Fasting Info
                            List<String> festivals = days.get(index).getFestivals();
                            if (festivals != null && !festivals.isEmpty()) {
                                // A first festival equal to the localized "na" string hides the
                                // fasting text; otherwise the first festival is shown. A null or
                                // empty list leaves the view as inflated.
                                if (CalendarApplication.getInstance().getString(R.string.na).equalsIgnoreCase(days.get(index).getFestivals().get(0))) {
                                    view.setViewVisibility(R.id.tv_fasting, View.INVISIBLE);
                                } else {
                                    view.setTextViewText(R.id.tv_fasting, days.get(index).getFestivals().get(0));
                                }
                            }
                            // The tithi is read again for the icons. A null tithi list gives a
                            // null string, which is still passed to getTithyType.
                            List<String> tithiTexts = days.get(index).getPanchang().getTithi();
                            String tithiText = tithiTexts != null ? tithiTexts.get(0) : null;
                            //Moon Info
                            if (UiUtils.getTithyType(tithiText) == 2) {
                                // The moon icon marks tithi types 2 and 3 with different
                                // drawables; other types keep the layout's image.
                                view.setImageViewResource(R.id.ivMoon, R.drawable.icon_amavasya_100);
                            } else if (UiUtils.getTithyType(tithiText) == 3) {
                                view.setImageViewResource(R.id.ivMoon, R.drawable.ic_moon);
                            }
                            //Thithi Info
                            if (tithiText != null && tithiText.length() != 0) {
                                view.setTextViewText(R.id.thithi, tithiText);
                            }
                            // A separate tithi icon covers types 5, 8, 4 and 1; other types leave
                            // the layout's image.
                            if (UiUtils.getTithyType(tithiText) == 5) {
                                view.setImageViewResource(R.id.ivThithi, R.drawable.ic_moon);
                            } else if (UiUtils.getTithyType(tithiText) == 8) {
                                view.setImageViewResource(R.id.ivThithi, R.drawable.ic_sashti);
                            } else if (UiUtils.getTithyType(tithiText) == 4) {
                                view.setImageViewResource(R.id.ivThithi, R.drawable.ic_ashtami);
                            } else if (UiUtils.getTithyType(tithiText) == 1) {
                                view.setImageViewResource(R.id.ivThithi, R.drawable.ic_ekadashi);
                            }
                            // All panchang festivals are joined, each with a leading space, for
                            // example " A B". The joined text is classified by getFestType, and
                            // only types 7, 12, 6 and 10 make the fasting icon visible.
                            StringBuilder fest = new StringBuilder();
                            if (days.get(index).getPanchang().getFestivals().size() > 0) {
                                int festival = days.get(index).getPanchang().getFestivals().size() - 1;
                                if (festival >= 0) {
                                    int v1 = 0;
                                    while (true) {
                                        int nextVal = v1 + 1;
                                        fest.append(" " + days.get(index).getPanchang().getFestivals().get(v1));
                                        if (nextVal > festival)
                                            break;
                                        v1 = nextVal;
                                    }
                                }
                            }
                            Log.d("hh", fest.toString());
                            if (UiUtils.getFestType(fest.toString()) == 7) {
                                view.setViewVisibility(R.id.ivFasting, View.VISIBLE);
                                view.setImageViewResource(R.id.ivFasting, R.drawable.ic_karthigai);
                            } else if (UiUtils.getFestType(fest.toString()) == 12) {
                                view.setViewVisibility(R.id.ivFasting, View.VISIBLE);
                                view.setImageViewResource(R.id.ivFasting, R.drawable.ic_sankranti);
                            } else if (UiUtils.getFestType(fest.toString()) == 6) {
                                view.setViewVisibility(R.id.ivFasting, View.VISIBLE);
                                view.setImageViewResource(R.id.ivFasting, R.drawable.ic_pradosh);
                            } else if (UiUtils.getFestType(fest.toString()) == 10) {
                                view.setViewVisibility(R.id.ivFasting, View.VISIBLE);
                                view.setImageViewResource(R.id.ivFasting, R.drawable.ic_shivaratri);
                            }
                            //Nakshatram Info
                            if (getMinHeight() != null) {
                                if (getMinHeight() >= 228) {
                                    // Only the first nakshatra is shown, again only for heights of
                                    // at least 228 dp.
                                    String nakshatra = days.get(index).getPanchang().getNakshatra().get(0);
                                    if (nakshatra != null && nakshatra.length() != 0) {
                                        view.setViewVisibility(R.id.nakshatra, View.VISIBLE);
                                        view.setTextViewText(R.id.nakshatra, days.get(index).getPanchang().getNakshatra().get(0));
                                    }
                                } else {
                                    view.setViewVisibility(R.id.nakshatra, View.GONE);
                                }
                            } else {
                                view.setViewVisibility(R.id.nakshatra, View.GONE);
                            }
                            //Holiday Info: the first non-empty holiday list gives the title
                            List<HolidaysDaysBean> holidays;
                            // Only the first title of the chosen list is shown; a day with all
                            // four lists empty keeps the layout's text.
                            if (days.get(index).getHolidays().getPrimaryHolidays().size() > 0) {
                                holidays = days.get(index).getHolidays().getPrimaryHolidays();
                                view.setTextViewText(R.id.tvFestival, holidays.get(0).title);
                            } else if (days.get(index).getHolidays().getSecondaryHolidays().size() > 0) {
                                holidays = days.get(index).getHolidays().getSecondaryHolidays();
                                view.setTextViewText(R.id.tvFestival, holidays.get(0).title);
                            } else if (days.get(index).getHolidays().getTertiaryHolidays().size() > 0) {
                                holidays = days.get(index).getHolidays().getTertiaryHolidays();
                                view.setTextViewText(R.id.tvFestival, holidays.get(0).title);
                            } else if (days.get(index).getHolidays().getOtherHolidays().size() > 0) {
                                holidays = days.get(index).getHolidays().getOtherHolidays();
                                view.setTextViewText(R.id.tvFestival, holidays.get(0).title);
                            }

                        } else {
                            view.setViewVisibility(R.id.text1, View.GONE);
                        }
                        // Day 1 of any month also gets a short month name on its cell, so a grid
                        // spanning two months shows where each one begins.
                        if (isStartOfMonth) {
                            view.setTextViewText(R.id.month_label, DateFormat.format("MMM", cell));
                        }
                        rowViews.addView(R.id.row_container, view);
                        // cell moves on by one day in step with index.
                        cell.add(Calendar.DATE, 1);
                        index++;
                    } while (day <= 6);
                    // Each row is added after its 7 cells, below the title row and the earlier
                    // weeks.
                    views.addView(R.id.calendar, rowViews);
                } while (week < weekRows);
            }
            // Previous-month broadcast. From API 31 a mutability flag is required, so
            // FLAG_IMMUTABLE is added there.
            PendingIntent i56 = Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.getBroadcast(context, 0, new Intent(context, GridCustomWidgetProvider.class).setAction(ACTION_PREVIOUS_MONTH), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(context, 0, new Intent(context, GridCustomWidgetProvider.class).setAction(ACTION_PREVIOUS_MONTH), PendingIntent.FLAG_UPDATE_CURRENT);
            // The mini view always shows the current month, so its navigation arrows are hidden.
            views.setViewVisibility(R.id.prev_month_button, isMiniView ? View.GONE : View.VISIBLE);
            views.setOnClickPendingIntent(R.id.prev_month_button, i56);

            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.getBroadcast(context, 0, new Intent(context, GridCustomWidgetProvider.class).setAction(ACTION_NEXT_MONTH), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(context, 0, new Intent(context, GridCustomWidgetProvider.class).setAction(ACTION_NEXT_MONTH), PendingIntent.FLAG_UPDATE_CURRENT);
            views.setViewVisibility(R.id.next_month_button, isMiniView ? View.GONE : View.VISIBLE);
            views.setOnClickPendingIntent(R.id.next_month_button, pendingIntent);

            // Tapping the month label sends the reset action to the provider.
            PendingIntent i56212 = PendingIntent.getBroadcast(context, 0, new Intent(context, GridCustomWidgetProvider.class).setAction(ACTION_RESET_MONTH),
                    Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.month_label, i56212);

            // The month bar is hidden only for a one-row mini view.
            views.setViewVisibility(R.id.month_bar, weekRows > 1 ? View.VISIBLE : View.GONE);
            // Tapping the grid opens MainActivity in a fresh task with the action "widgetData".
            Intent i562121 = new Intent(context, MainActivity.class);
            i562121.setAction("widgetData");
            i562121.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The month shown (cell has moved past the grid by now).
            if (cell != null) {
                // A Calendar is Serializable, so it is stored as a serializable extra.
                i562121.putExtra("widgetExtra", shownMonth);
            }
            // Request code 102 keeps this activity PendingIntent apart from the broadcasts, and
            // FLAG_UPDATE_CURRENT replaces the extra on each draw.
            views.setOnClickPendingIntent(R.id.calendar, PendingIntent.getActivity(context, 102, i562121,
                    Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
            // Hands the finished tree to the caller; for a drawwigetCalback this reaches fillview.
            callBack.apply(views);
        }

        /**
         * Week-day header row with Sunday first, matching the Sunday start of each grid row; the
         * labels come from string resources.
         */
        private final RemoteViews getWeekTitle(Context context) {
            LocaleHelper.onAttach(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_calander);
            remoteViews.setTextViewText(R.id.sun, CalendarApplication.getInstance().getString(R.string.sun));
            remoteViews.setTextViewText(R.id.mon, CalendarApplication.getInstance().getString(R.string.mon));
            remoteViews.setTextViewText(R.id.tue, CalendarApplication.getInstance().getString(R.string.tue));
            remoteViews.setTextViewText(R.id.wed, CalendarApplication.getInstance().getString(R.string.wed));
            remoteViews.setTextViewText(R.id.thur, CalendarApplication.getInstance().getString(R.string.thu));
            remoteViews.setTextViewText(R.id.fri, CalendarApplication.getInstance().getString(R.string.fri));
            remoteViews.setTextViewText(R.id.sat, CalendarApplication.getInstance().getString(R.string.sat));
            return remoteViews;
        }
    }
}
