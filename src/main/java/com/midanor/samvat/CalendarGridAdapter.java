/*
 * Turns the list of CalendarDay cells for one month into grid cell views. Each getView call
 * inflates either a native ad layout or a day layout. For a day it then draws the day number,
 * emoji mark, festival and holiday names, panchang text, tithi and festival icons, and a
 * background chosen from the tithi type, night mode and whether the cell is today. Taps and the
 * drawing of today's cell report back through DayClickListener. updateData swaps in a new month's
 * cells and emoji marks and then triggers a redraw.
 */
package com.midanor.samvat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.midanor.samvat.emoji.EmojiBean;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.mainFeatures.holiday.HolidaysDaysBean;
import com.midanor.samvat.utills.UiUtils;
import com.midanor.samvat.utills.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarGridAdapter extends BaseAdapter {
    /**
     * Cells in grid order with the leading blanks included, so a grid position is an index into
     * this list.
     */
    private ArrayList<CalendarDay> days;
    private Activity activity;
    /**
     * Month and year of the grid, compared with the current date to mark today's cell.
     */
    private int month, year;
    private DayClickListener dayClickListener;
    private LayoutInflater inflater;
    /**
     * Last cell the user selected. It is compared by reference, so tapping the same cell again
     * does not fire onDaySelected a second time.
     */
    private LinearLayout selectedLayout;
    /**
     * Starts empty so getView can call size() before updateData has supplied any emoji marks.
     */
    private ArrayList<EmojiBean> emojis=new ArrayList<>(  );


    /**
     * The emoji list stays empty until updateData runs. The inflater is fetched from the activity
     * once and reused for every cell.
     */
    public CalendarGridAdapter(ArrayList<CalendarDay> days, int month, int year, Activity context
            , DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
        this.days = days;
        this.activity = context;
        this.month=month;
        this.year=year;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * onDayClicked receives every tap on a day cell together with the full list. onDaySelected
     * receives the day when the selection moves to a non-blank cell, and also each time today's
     * cell is drawn.
     */
    interface DayClickListener {
        void onDayClicked(int position, ArrayList<CalendarDay> days);
        void onDaySelected(CalendarDay selectedDate);
    }

    /**
     * Requests one native ad for the given view. On success the view is shown, filled with the
     * body text and icon when they are present, and bound to the ad. On failure it is hidden with
     * GONE.
     */
    private void loadNativeAd(NativeAdView nativeAdView) {

        new AdLoader.Builder(activity, activity.getString(R.string.native_id))
                .forNativeAd(nativeAd-> {
                    nativeAdView.setVisibility(View.VISIBLE);

                    if (nativeAd.getBody() != null)
                        ((TextView) nativeAdView.findViewById(R.id.tv_body)).setText(nativeAd.getBody());


                    if (nativeAd.getIcon() != null)
                        ((ImageView) nativeAdView.findViewById(R.id.iv_adIcon))
                                .setImageDrawable(nativeAd.getIcon().getDrawable());

                    // The whole ad view serves as the call-to-action target, and setNativeAd is
                    // called last, after the asset views have been filled.
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.view_add));
                    nativeAdView.setNativeAd(nativeAd);

                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                nativeAdView.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Keeps the given lists rather than copies of them, then redraws through notifyDataSetChanged.
     * emojiBeans must not be null, because getView calls size() on it.
     */
    public void updateData(ArrayList<CalendarDay> days, int month, int year,ArrayList<EmojiBean> emojiBeans) {
        this.days = days;
        this.month = month;
        this.year = year;
        this.emojis=emojiBeans;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        // A null list is treated as empty, which gives a grid with no cells.
        return this.days != null ? this.days.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Cell data is read straight from days in getView, so neither an item object nor a stable
        // id is exposed.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams", "SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public View getView(int position, View ll, ViewGroup parent) {

        View layout;

        // Every call inflates a fresh layout and ignores the recycled view, so nothing from a
        // previously drawn cell carries over.
        final CalendarDay day = days.get(position);

        // Ad cells skip all of the day drawing below.
        if (day.isAd()) {

            layout = inflater.inflate(R.layout.grid_native_ad_layout, null);
            NativeAdView nativeAdView = layout.findViewById(R.id.view_add);

            // Using INVISIBLE rather than GONE keeps the ad cell's space in the grid, and no ad
            // request is made in this case.
            if (!Utility.isOnline(activity) || AdPreferences.getInstance(activity).isAdFree()) {
                //View not visible if ad free is purchased or no internet is available
                layout.findViewById(R.id.view_add).setVisibility(View.INVISIBLE);
            } else {
                //View visible if ad free is not purchased and internet is available
                loadNativeAd(nativeAdView);
            }

        } else {

            layout = inflater.inflate(R.layout.calendar_day_layout, null);
            final LinearLayout cellLayout = layout.findViewById(R.id.calGridd_layout);

            TextView tv_day = layout.findViewById(R.id.tv_day);
            TextView tv_localDay = layout.findViewById(R.id.tv_localDay);
            TextView tv_tithi = layout.findViewById(R.id.tv_tithi);
            TextView tv_nakshatra = layout.findViewById(R.id.tv_nakshatra);
            ImageView iv_holiday = layout.findViewById(R.id.iv_holiday);
            ImageView iv_fasting = layout.findViewById(R.id.iv_fasting);
            TextView holiday_name = layout.findViewById(R.id.holiday_name);
            TextView fasting_name = layout.findViewById(R.id.fasting_name);
            AppCompatImageView moonImg= layout.findViewById(R.id.ivMoon);

            AppCompatImageView ivTithi = layout.findViewById(R.id.ivTithi);

            AppCompatImageView ivFestival = layout.findViewById(R.id.ivFestival);
            AppCompatImageView ivEmoji = layout.findViewById(R.id.ivEmoji);

            tv_day.setText(String.valueOf(day.getDayOfMonth()));

            // The stored emoji value indexes this list: 0 circle, 1 wrong, 2 square, 3 star, 4
            // tick. Any other value throws IndexOutOfBoundsException.
            final ArrayList<Integer> drawables = new ArrayList<>();
            drawables.add(R.drawable.circle);
            drawables.add(R.drawable.wrong);
            drawables.add(R.drawable.square);
            drawables.add(R.drawable.star);
            drawables.add(R.drawable.tick);

            if(emojis.size()>0)
            {

                int count=0;
                // Marks are matched by grid position, not by day of month, so leading blanks
                // count; for example, with three blanks, day 1 is at position 3.
                for (int i=0;i<emojis.size();i++)
                {
                    if (emojis.get(i).getBeanpos()==position)
                    {
                        count++;
                        EmojiBean bean =emojis.get(i);


                        // Only the first emoji stored for this cell is shown
                        if (count==1)
                        {

                            int val=emojis.get(i).getEmoji();
                            ivEmoji.setImageDrawable(ContextCompat.getDrawable(activity, drawables.get(val)));
                        }

                    }

                }
            }


            // Column 0 is the first grid column, and its day number is drawn red.
            if (day.getWeekDayOffset() == 0) {
                tv_day.setTextColor(Color.RED);
            }

            // Padding cells have day 0 and null data, so their text is cleared here and the null
            // checks below hide the remaining views.
            if (day.getDayOfMonth() == 0) {
                tv_day.setText("");
                tv_localDay.setText("");
                iv_holiday.setVisibility(View.INVISIBLE);
                iv_fasting.setVisibility(View.INVISIBLE);
            }

            // Only the first festival name is shown. A first entry equal to the localized NA
            // string, compared ignoring case, counts as no festival.
            if (day.getFestivals() == null || day.getFestivals().size() == 0
                    || day.getFestivals().get(0).equalsIgnoreCase(CalendarApplication.getAppContext().getString(R.string.na))) {
                iv_fasting.setVisibility(View.INVISIBLE);
                fasting_name.setVisibility(View.INVISIBLE);
            } else {

                fasting_name.setText(day.getFestivals().get(0));
                iv_fasting.setImageDrawable(this.activity.getResources().getDrawable(FestivalTypeResolver.fastingIcons[0]));

            }

            // Once the holder exists, all four holiday lists are expected to be non-null. The icon
            // and name are hidden only when every one of the four lists is empty.
            if (day.getHolidays() == null || (day.getHolidays().getPublicHolidays().size() == 0
                    && day.getHolidays().getOptionalHolidays().size() == 0 && day.getHolidays().getBankHolidays().size() == 0 && day.getHolidays().getRegionalHolidays().size() == 0)) {
                iv_holiday.setVisibility(View.INVISIBLE);
                holiday_name.setVisibility(View.INVISIBLE);
            } else {
                // Only one title is shown, picked in the order public, optional, regional, bank;
                // for example, a day with one regional and one bank holiday shows the regional
                // title. Only the public branch sets the icon drawable.
                List<HolidaysDaysBean> holidaysDaysBeans;
                if (day.getHolidays().getPublicHolidays().size() > 0) {

                    holidaysDaysBeans = day.getHolidays().getPublicHolidays();
                    holiday_name.setText(holidaysDaysBeans.get(0).title);

                    iv_holiday.setImageDrawable(this.activity.getResources().getDrawable(FestivalTypeResolver.holidayIcons[0]));

                } else if (day.getHolidays().getOptionalHolidays().size() > 0) {

                    holidaysDaysBeans = day.getHolidays().getOptionalHolidays();
                    holiday_name.setText(holidaysDaysBeans.get(0).title);

                } else if (day.getHolidays().getRegionalHolidays().size() > 0) {

                    holidaysDaysBeans = day.getHolidays().getRegionalHolidays();
                    holiday_name.setText(holidaysDaysBeans.get(0).title);

                } else if (day.getHolidays().getBankHolidays().size() > 0) {

                    holidaysDaysBeans = day.getHolidays().getBankHolidays();
                    holiday_name.setText(holidaysDaysBeans.get(0).title);

                }
            }

            cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onDayClicked fires for any tap whose position still lies inside the current
                    // list, blank cells included.
                    if (days != null && days.size() > 0 && position< days.size()) {
                        dayClickListener.onDayClicked(position, days);
                    }
                    // Selection moves only to a different, non-blank cell. Because views are
                    // inflated fresh on each getView, after a redraw the next tap on the same day
                    // counts as a new selection.
                    if (selectedLayout != cellLayout && day.getDayOfMonth() != 0) {
                        dayClickListener.onDaySelected(day);
                        selectedLayout = cellLayout;
                    }
                }
            });


            // The tithi and nakshatra lists need at least one entry here, since the first entry is
            // read without a size check.
            if (day.getPanchang() != null) {
                tv_tithi.setText(day.getPanchang().getTithi().get(0));
                tv_nakshatra.setText(day.getPanchang().getNakshatra().get(0));

                if (day.getPanchang().getLocal_date() != null) {
                    tv_localDay.setText(String.valueOf(day.getPanchang().getLocal_date().get(0)));

                    // A second local date is appended only when it exists and parses to a non-zero
                    // int. For example, ["12","13"] shows "12, 13" and ["12","0"] shows "12". A
                    // non-numeric second entry throws NumberFormatException.
                    if (day.getPanchang().getLocal_date().size() > 1 && Integer.parseInt(day.getPanchang().getLocal_date().get(1)) != 0) {
                        tv_localDay.append(", " + day.getPanchang().getLocal_date().get(1));
                    }

                } else {
                    tv_localDay.setText("");
                }


                // Only UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO choose a background; an undefined
                // night mode keeps the layout's own background.
                int mode = this.activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                // Tithi type 1 changes only the background. Types 2 and 3 also set the moon image,
                // with type 3 using the pournima icon.
                if (UiUtils.getTithyType(day.getPanchang().getTithi().get(0)) == 1) { //Ekadashi
                    switch (mode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.popup_back_theme_red_grid));
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.cal_grid_ekadashi_state));
                            break;
                    }

                } else if (UiUtils.getTithyType(day.getPanchang().getTithi().get(0)) == 2) {//amavasya
                    switch (mode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.popup_back_theme_amavsya_grid));
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.cal_grid_amavasya_state));
                            break;
                    }

                    Drawable moon=ContextCompat.getDrawable(activity,R.drawable.icon_amavasya_100);
                    moonImg.setImageDrawable(moon);

                } else if (UiUtils.getTithyType(day.getPanchang().getTithi().get(0)) == 3) {
                    switch (mode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.popup_back_theme_hunnime_grid));
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            cellLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.cal_grid_hunime_state));
                            break;
                    }

                    Drawable moon=ContextCompat.getDrawable(activity,R.drawable.icon_pournima_100);
                    moonImg.setImageDrawable(moon);

                }


                // Each festival is prefixed with a space and appended, so ["A","B"] becomes " A
                // B", and getFestType classifies the joined text. getFestivals must not be null at
                // this point.
                StringBuilder festivals = new StringBuilder();
                if (day.getPanchang().getFestivals().size() > 0) {
                    for (int i = 0; i < day.getPanchang().getFestivals().size(); i++) {
                        festivals.append(" " + day.getPanchang().getFestivals().get(i));
                    }

                }
                int sign = UiUtils.getFestType(festivals.toString());
                // Only codes 6, 7, 10 and 12 show a festival icon; any other code leaves
                // ivFestival as the layout defines it.
                switch (sign) {
                    case 7:
                        ivFestival.setVisibility(View.VISIBLE);
                        ivFestival.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_karthigai));
                        break;
                    case 6:
                        ivFestival.setVisibility(View.VISIBLE);
                        ivFestival.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pradosh));
                        break;

                    case 10:
                        ivFestival.setVisibility(View.VISIBLE);
                        ivFestival.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_shivaratri));
                        break;
                    case 12:
                        ivFestival.setVisibility(View.VISIBLE);
                        ivFestival.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_sankranti));
                        break;

                }

                // The same tithi type also drives the small icon. Codes 1, 4, 5 and 8 have icons,
                // so a type 1 day gets both a tinted background and an icon.
                int sign1 =  UiUtils.getTithyType(day.getPanchang().getTithi().get(0));
                switch (sign1) {
                        case 1:
                            ivTithi.setVisibility(View.VISIBLE);
                            ivTithi.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_ekadashi));
                            break;
                        case 4:
                            ivTithi.setVisibility(View.VISIBLE);
                            ivTithi.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_ashtami));
                            break;

                        case 5:
                            ivTithi.setVisibility(View.VISIBLE);
                            ivTithi.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_chaturthi));
                            break;
                        case 8:
                            ivTithi.setVisibility(View.VISIBLE);
                            ivTithi.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_sashti));
                            break;

                    }

            }

            // A public holiday also turns the day number red, the same as a first-column day.
            if (day.getHolidays() != null) {
                if (day.getHolidays().getPublicHolidays() != null && day.getHolidays().getPublicHolidays().size() > 0) {
                    tv_day.setTextColor(Color.RED);
                }
            }

            // One is subtracted from Utility.getCurrentMonth before comparing, so the adapter's
            // month is expected to be zero-based like Calendar.MONTH.
            if (month == Utility.getCurrentMonth() - 1 && year == Utility.getCurrentYear()) {
                // Blank cells carry day 0 and so never match today.
                if (day.getDayOfMonth() == Utility.getCurrentDay()) {
                    // This fires each time today's cell is drawn, so every redraw of the current
                    // month reselects today. It does not update selectedLayout.
                    dayClickListener.onDaySelected(day);
                    int mode = this.activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                    // Set last, so today's background replaces any tithi background chosen above.
                    switch (mode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            cellLayout.setBackground(activity.getDrawable(R.drawable.calendar_grid_current_date_night));
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            cellLayout.setBackground(activity.getDrawable(R.drawable.cal_grid_current_date));
                            break;
                    }
                }
            }
        }
        return layout;
    }
}
