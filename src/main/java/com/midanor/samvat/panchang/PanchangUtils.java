/*
 * Builds the panchang views shown outside the day screen: a moon icon picked from a date's first
 * tithi name, and today's home-screen widget. Both read the day through CalendarRepository, and
 * the widget calls setPanchangIcon for the same date. The widget method only fills the views; the
 * updater decides where they go.
 */
package com.midanor.samvat.panchang;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.RemoteViewsUpdater;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.Calendar;
import java.util.List;

public class PanchangUtils {

    /** The moon icon of the panchang card for that date: amavasya, purnima or any other day. */
    public static int setPanchangIcon(Calendar calendar) {
        PanchangBeen panchang = CalendarRepository.getInstance().getPanchang(calendar);
        List<String> tithi = panchang == null ? null : panchang.getTithi();
        // A missing day or an empty tithi list gives an empty name, which matches neither check
        // below, so the plain moon is used.
        String name = tithi == null || tithi.isEmpty() ? "" : tithi.get(0);
        // Matching uses contains with both English and Marathi spellings, and amavasya is checked
        // first.
        if (name.contains("Amavasya") || name.contains("अमावस्या")) return R.drawable.icon_amavasya_100;
        if (name.contains("Purnima") || name.contains("पौर्णिमा")) return R.drawable.icon_pournima_100;
        return R.drawable.ic_moon;
    }

    /**
     * Today's panchang as the panchang widget's views, handed to updater. A day without data shows
     * its date with "na" in every field. A tap opens the panchang of that day.
     */
    public static void getPanchangWidget(Context context, RemoteViewsUpdater updater) {
        Calendar today = Calendar.getInstance();
        PanchangBeen panchang = CalendarRepository.getInstance().getPanchang(today);
        String na = context.getString(R.string.na);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_panchang);
        views.setTextViewText(R.id.widget_date, Utility.getDate(today, "dd MMMM yyyy, EEEE", Utility.getLanguage()));
        views.setTextViewText(R.id.widget_tithi, panchang == null ? na : panchang.getPaksha().get(0) + " " + panchang.getTithi().get(0));
        views.setTextViewText(R.id.widget_nakshatra, panchang == null ? na : panchang.getNakshatra().get(0));
        views.setTextViewText(R.id.widget_sun, panchang == null ? na : panchang.getSunrise().get(0) + " - " + panchang.getSunset().get(0));
        // An empty festival list joins to an empty string, not na.
        views.setTextViewText(R.id.widget_festival, panchang == null ? na : TextUtils.join(", ", panchang.getFestivals()));
        views.setImageViewResource(R.id.widget_icon, setPanchangIcon(today));
        // Month is Calendar's zero-based field, so 5 March travels as day 5, month 2. NEW_TASK is
        // needed because a widget starts the activity outside any task.
        Intent open = new Intent(context, PanchangActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("day", today.get(Calendar.DATE))
                .putExtra("month", today.get(Calendar.MONTH)).putExtra("year", today.get(Calendar.YEAR));
        // Request code 0 with FLAG_UPDATE_CURRENT makes each update replace the extras of the same
        // PendingIntent, so a tap opens the newest date.
        views.setOnClickPendingIntent(R.id.widget_panchang_root, PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
        updater.apply(views);
    }
}
