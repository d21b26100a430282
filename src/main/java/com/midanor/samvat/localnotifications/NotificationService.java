package com.midanor.samvat.localnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.LanguageSelectionActivity;
import com.midanor.samvat.utills.PreferenceUtills;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A started service that posts today's festival names, at most once per stored date marker.
 */
public class NotificationService extends Service {
     Context context;
    public NotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Assigned before anything reads it; checkAndNotify and the builders use this field.
        context=this;
        super.onCreate();

    }
    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkAndNotify();
        // The one-time check is done: the service stops, and the festival notification stays.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
        stopSelf(startId);
        // If the system kills the service, it is not recreated until someone starts it again.
        return START_NOT_STICKY;
    }
    /**
     * Cleared at each check, so entries from earlier starts of the same instance are not repeated.
     */
    ArrayList<CalendarDay> festivals= new ArrayList<>();

    List<String> festivalNames = new ArrayList<>();
    /**
     * Used below Oreo. Posts on the "calendar" channel id with notification id 1.
     */
    private void showNotification(StringBuilder name) {
        Intent intent = new Intent(getApplicationContext(), LanguageSelectionActivity.class);
        intent.putExtra("local_Notification", "fasting");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //create a PendingIntent, this will be triggered when you tap on the notification
        PendingIntent pendingNotificationIntent;

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE );

        } else {
            pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    0);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "calendar");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle(context.getString(R.string.today) + " "+context.getString(R.string.txt_festival));
        builder.setContentText(name.toString());
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingNotificationIntent);

        builder.setAutoCancel(true);
        //Create the notification object with the given settings
        Notification notification = builder.build();

        //Get the NotificationManager that handles the notifications within the Android system
        NotificationManager nManager = (NotificationManager) this.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        //Send the notification to the user

        Objects.requireNonNull(nManager).notify(1, notification);
    }

    /**
     * Oreo and later only, because the NotificationChannel constructor needs API 26. Registers a
     * minimum-importance channel keyed by the package name, then makes this service foreground
     * with id 121.
     */
    private void showForegroundNotification(StringBuilder body) {
        // Create a notification channel for Android Oreo and above
        String channelId = context.getPackageName();
        String channelName = context.getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
        Intent intent = new Intent(getApplicationContext(), LanguageSelectionActivity.class);
        intent.putExtra("local_Notification", "fasting");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //create a PendingIntent, this will be triggered when you tap on the notification
        PendingIntent pendingNotificationIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    0);
        }
        // Register the channel with the system
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        // Create the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.splash);
        builder.setContentTitle(context.getString(R.string.today)+context.getString(R.string.txt_festival));
        builder.setContentText(body);
        builder.setPriority(NotificationManager.IMPORTANCE_DEFAULT);
        builder.setContentIntent(pendingNotificationIntent);

        // Start the service with a foreground notification
        startForeground(121, builder.build());
    }

    private void checkAndNotify() {
        Calendar today= Calendar.getInstance();
        // Nothing is shown when the stored marker (today's date, yyyy-MM-dd) equals today's. The
        // marker is written only after a notification goes out.
        if(PreferenceUtills.getInstance(context).getTodayDate()==null || !PreferenceUtills.getInstance(context).getTodayDate().equals(Utility.getDate(today, "yyyy-MM-dd")))
        {
            if(PreferenceUtills.getInstance(context).IsNatification())
            {
                festivals.clear();
                festivalNames.clear();
                // Entries for the whole period returned for today are added. The loop below keeps
                // only those whose day of month matches.
                festivals.addAll(CalendarRepository.getInstance().getCalendarDays(today));
                Log.e("receiver", "in if");
                Calendar c = Calendar.getInstance();

                Calendar Today = Calendar.getInstance();
                StringBuilder festivalName = new StringBuilder();

                if (festivals.size() > 0) {
                    for (int i = 0; i < festivals.size(); i++) {
                        // Only the day of month is compared, so the month and year of each entry
                        // are not checked.
                        if (festivals.get(i).getDayOfMonth() == today.get(Calendar.DATE)) {
                            // "na" stands for no festival and is not a name.
                            for (String f : festivals.get(i).getFestivals())
                                if (!f.equalsIgnoreCase(context.getString(R.string.na))) festivalNames.add(f);

                        }

                    }


                    // Every name, including the last, is followed by ", ".
                    for (String s : festivalNames) {
                        festivalName.append(s).append(", ");
                    }

                }

                if (festivalName.length() != 0) {
                    // Drops the trailing ", ", for example "A, B, " becomes "A, B".
                    festivalName.setLength(festivalName.length() - 2);
                    Log.e("receiver", "in data if \n" + festivalName);
                    // Oreo and later take the foreground path, which also creates its own channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showForegroundNotification(festivalName);
                    } else {
                        showNotification(festivalName);
                    }
                    // Saved only after notifying. A day with no festivals leaves the marker alone,
                    // so the next start checks again.
                    PreferenceUtills.getInstance(getApplicationContext()).setTodayDate(Utility.getDate(today, "yyyy-MM-dd"));


                } else {
                    Log.e("receiver", "in data else");

                }

            }
            else
            {
                Log.e("receiver", "in else");

            }

        }


    }
}
