package com.midanor.samvat.utills;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.midanor.samvat.CalendarApplication;
import com.samvat.marathicalander.R;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

/** Static helpers shared across the app. */
public class Utility {

    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=";
    private static final String WHATSAPP = "com.whatsapp";

    public interface ConfirmationDialogListner {
        void onclickYes();

        void onclickNo();
    }

    // ---- dates ----

    public static String getDate(Calendar calendar, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    /** Formats in the given language ("en", "mr"...), e.g. month and weekday names. */
    public static String getDate(Calendar calendar, String format, String lang) {
        return new SimpleDateFormat(format, new Locale(lang)).format(calendar.getTime());
    }

    /**
     * Parses a raw holiday date: the UTC stamp the holiday loader writes ("2023-01-26T12:00:00Z",
     * hh as written there) or the data's own "Thu Jan 26 2023". Callers add the zone offset.
     */
    public static Date getDate(String raw) {
        Date date = parse(raw, "yyyy-MM-dd'T'hh:mm:ss'Z'", TimeZone.getTimeZone("UTC"));
        return date != null ? date : parse(raw, "EEE MMM dd yyyy", TimeZone.getTimeZone("UTC"));
    }

    /** Parses English text with the given pattern, e.g. "26 January 2023 Thursday". */
    public static Date getDate(String text, String pattern) {
        return parse(text, pattern, TimeZone.getDefault());
    }

    /** Parses the offer server's UTC stamps ("2023-10-20T00:00:00.000Z", millis optional). */
    public static Date getDateFormatNew(String text) {
        Date date = parse(text, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
        return date != null ? date : parse(text, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));
    }

    private static Date parse(String text, String pattern, TimeZone zone) {
        if (text == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByCalendar(Calendar calendar, String format) {
        return getDate(calendar, format);
    }

    /** Today as dd-MM-yyyy (the time zone service's date field). */
    public static String getCurrentDateFormat() {
        return getDate(Calendar.getInstance(), "dd-MM-yyyy");
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** 1-based: January is 1. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Blank cells before day 1 of the calendar's month, Sunday first (Sunday = 0). */
    public static int getFirstWeekDayOfMonth(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    // ---- language ----

    /** The chosen language code ("en", "mr"), also the asset folder name. */
    public static String getLanguage() {
        return LocaleHelper.getPersistedData(CalendarApplication.getAppContext());
    }

    public static String getLangForServer() {
        return getLanguage();
    }

    public static String getLangForHoroscope() {
        return getLanguage();
    }

    /** 0: the language code ("mr"); 1: its English name ("Marathi"). */
    public static String getLanguageForServer(int type) {
        String lang = getLanguage();
        return type == 1 ? new Locale(lang).getDisplayLanguage(Locale.ENGLISH) : lang;
    }

    /** The four holiday types, in the order of the holiday data: Hindu, Islamic, Christian, government. */
    public static List<String> getHolidaysType() {
        return Arrays.asList("hindu", "islamic", "christian", "government");
    }

    // ---- assets and resources ----

    /** The asset as plain text, or null when it is missing. */
    public static String getDecodedStringFromFile(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The children of the top dict of a plist asset, or null when it is missing. */
    public static NodeList geNodeList(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList dicts = document.getElementsByTagName("dict");
            return dicts.getLength() == 0 ? null : dicts.item(0).getChildNodes();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getDrawableResource(String name) {
        Context context = CalendarApplication.getAppContext();
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable getDrawable(String name) {
        int id = getDrawableResource(name);
        return id == 0 ? null : ContextCompat.getDrawable(CalendarApplication.getAppContext(), id);
    }

    /** Index of the entry that reads as value (e.g. a year in R.array.years), else 0. */
    public static int getValuePosition(int value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].trim().equals(String.valueOf(value))) return i;
        }
        return 0;
    }

    public static void setTitle(TextView view, String title) {
        view.setText(title);
        view.setSelected(true);
    }

    // ---- device ----

    public static boolean isOnline(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void preventCapture(Activity activity) {
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** A daily alarm (7:00) to the festival notification receiver; setting it again replaces it. */
    public static void setAlaram(Context context) {
        Intent intent = new Intent().setClassName(context, "com.midanor.samvat.localnotifications.notificationReceiver");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, flags);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 7);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) next.add(Calendar.DATE, 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }

    public static boolean appInstalledOrNot(String packageName, Context context) {
        if (packageName == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- links ----

    public static void gotoLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getProperUrl(url)));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
        }
    }

    /** Adds https:// to a link that has no scheme. */
    public static String getProperUrl(String url) {
        if (url == null) return "";
        url = url.trim();
        return url.isEmpty() || url.contains("://") || url.startsWith("market:") ? url : "https://" + url;
    }

    /** A promoted app's bundle id, also when given as its store link ("...?id=pkg&..."). */
    public static String formattingPromotionAppBundleId(String bundleId) {
        if (bundleId == null) return "";
        int at = bundleId.indexOf("id=");
        String id = at < 0 ? bundleId : bundleId.substring(at + 3);
        int end = id.indexOf('&');
        return (end < 0 ? id : id.substring(0, end)).trim();
    }

    /** The store link up to "id=", to which the bundle id is appended; "" when there is none. */
    public static String formattingPromotionAppUrl(String url) {
        if (url == null || url.trim().isEmpty()) return "";
        int at = url.indexOf("id=");
        return at < 0 ? getProperUrl(url) : getProperUrl(url.substring(0, at + 3));
    }

    /** The screen a banner link names, or a view of the link itself. */
    public static Intent getScreenUri(String link, String extra) {
        String screen = null;
        if ("Panchang".equals(link)) screen = "panchang.PanchangActivity";
        else if ("Holiday".equals(link)) screen = "mainFeatures.holiday.HolidayActivity";
        else if ("Horoscope".equals(link)) screen = "mainFeatures.horoscope.HoroscopeActivity";
        else if ("ShubMuhuruth".equals(link)) screen = "mainFeatures.shubMuhuruth.ShubActivity";
        else if ("Festival".equals(link) || "Fasting".equals(link)) screen = "mainFeatures.fasting.FastingActivity";
        if (screen == null) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(getProperUrl(link)));
        }
        Intent intent = new Intent().setClassName(CalendarApplication.getAppContext(), "com.midanor.samvat." + screen);
        if (extra != null && !extra.isEmpty()) intent.putExtra("extra", extra);
        return intent;
    }

    // ---- sharing ----

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + PLAY_STORE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    /** Sends the text to WhatsApp, or through the chooser when WhatsApp is not installed. */
    public static void openWhatsApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (appInstalledOrNot(WHATSAPP, activity)) {
            activity.startActivity(intent.setPackage(WHATSAPP));
        } else {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        }
    }

    /** Opens a WhatsApp link (e.g. https://wa.me/...). */
    public static void shareViaWhatsApp(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, uri.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares the image with title and description to the app named by packageName (WhatsApp). */
    public static void shareOnWhatsapp(Activity activity, String title, String desc, Bitmap bitmap, String packageName) {
        if (activity == null) return;
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, desc);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + desc);
        if (path != null) intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (appInstalledOrNot(packageName, activity)) {
            activity.startActivity(intent.setPackage(packageName));
        } else {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        }
    }

    // ---- dialogs ----

    public static void takeConfirmation(AlertDialog dialog, String message, ConfirmationDialogListner listener) {
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(android.R.string.ok),
                (d, which) -> listener.onclickYes());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(android.R.string.cancel),
                (d, which) -> listener.onclickNo());
        dialog.show();
    }

    /**
     * Asks for a 1-5 star rating (rate_5_layout). Four or five stars open the store page; any
     * rating stops the start-up prompt; "later" only closes.
     */
    public static void showCustomRateMeDialog(Activity activity, FragmentManager fragmentManager) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rate_5_layout, null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        view.findViewById(R.id.btnRateLater).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnRateSubmit).setOnClickListener(v -> {
            if (ratingBar.getRating() < 1) return;
            PreferenceUtills.getInstance(activity).setIsRateStatus(false);
            if (ratingBar.getRating() >= 4) {
                gotoLink(PLAY_STORE + activity.getPackageName(), activity);
            } else {
                Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    // radio
    /** The station lists per language, from the plain asset radio/radio.json. */
    public static com.midanor.samvat.radio.data.RadioJsonData getRadioData(Context context) {
        return new com.google.gson.Gson().fromJson(getDecodedStringFromFile("radio/radio.json", context),
                com.midanor.samvat.radio.data.RadioJsonData.class);
    }

    /** The stations of the app's language: the Marathi list for "mr", else the English one. */
    public static List<com.midanor.samvat.radio.data.JsonRadioData> getRadioList(com.midanor.samvat.radio.data.RadioJsonData data) {
        List<com.midanor.samvat.radio.data.JsonRadioData> list = data == null ? null
                : "mr".equals(getLanguage()) ? data.getMr() : data.getEn();
        return list == null ? new java.util.ArrayList<>() : list;
    }
}
