/*
 * Posts a notification listing today's festivals when the user has notifications turned on.
 * onReceive reads the calendar days from CalendarRepository and keeps the festival names of the
 * day whose day of month matches today. It joins those names with commas and posts them under id 1
 * on the "calendar" channel. Tapping the notification opens LanguageSelectionActivity with a
 * marker extra. The lists and the date are instance fields that onReceive fills.
 */
package com.midanor.samvat.localnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.midanor.samvat.CalendarDay;
import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.LanguageSelectionActivity;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class notificationReceiver extends BroadcastReceiver {
    public notificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(PreferenceUtills.getInstance(context).IsNatification())
        {
            // The list is appended to and never cleared here, so it starts empty only on a new
            // receiver object. today holds the time the receiver was created, not the time of the
            // broadcast.
            festivals.addAll(CalendarRepository.getInstance().getCalendarDays(today));
            Log.e("receiver", "in if");
            Calendar c = Calendar.getInstance();

            Calendar Today = Calendar.getInstance();
            StringBuilder name = new StringBuilder();
            if (festivals.size() > 0) {
                for (int i = 0; i < festivals.size(); i++) {
                    // Only the day of month is compared: when today is the 14th, a day whose
                    // getDayOfMonth is 14 supplies its names.
                    if (festivals.get(i).getDayOfMonth() == today.get(Calendar.DATE)) {
                        // "na" stands for no festival and is not a name.
                        for (String f : festivals.get(i).getFestivals())
                            if (!f.equalsIgnoreCase(context.getString(R.string.na))) festivalNames.add(f);

                    }

                }


                // Each name gets ", " after it, so ["A", "B"] gives "A, B, " before the trim
                // below.
                for (String s : festivalNames) {
                    name.append(s).append(", ");
                }
            }
            // An empty builder means no names remained, so nothing is posted.
            if (name.length() != 0) {
                // Drops the trailing ", ", for example "A, B, " becomes "A, B".
                name.setLength(name.length() - 2);
                Log.e("receiver", "in data if \n" + name);
                Intent intentLanguage = new Intent(context, LanguageSelectionActivity.class);
                intentLanguage.putExtra("local_Notification", "fasting");
                // NEW_TASK is needed to start an activity from a receiver's context, and
                // CLEAR_TASK replaces any task of the app that is already open.
                intentLanguage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                //create a PendingIntent, this will be triggered when you tap on the notification
                PendingIntent pendingNotificationIntent;


                // From API 23 the intent is made immutable; older versions pass no flags because
                // that flag does not exist there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingNotificationIntent = PendingIntent.getActivity(context, 0, intentLanguage, PendingIntent.FLAG_IMMUTABLE);

                } else {
                    pendingNotificationIntent = PendingIntent.getActivity(context, 0, intentLanguage,
                            0);

                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "calendar");
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setContentTitle(context.getString(R.string.today) + " "+context.getString(R.string.txt_festival));
                builder.setContentText(name.toString());
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setContentIntent(pendingNotificationIntent);
                builder.setAutoCancel(true);
                //Create the notification object with the given settings
                Notification notification = builder.build();

                //Get the NotificationManager that handles the notifications within the Android system
                NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                //Send the notification to the user
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later a notification is not shown if its channel is not
                    // registered, so "calendar" is created before notify. Creating it again keeps
                    // the importance it already has.
                    NotificationChannel channel = new NotificationChannel("calendar", "Foreground Service Channel",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    // Register the channel with the system; you can't change the importance
                    // or other notification behaviors after this
                    Objects.requireNonNull(nManager).createNotificationChannel(channel);
                }

                // The fixed id 1 makes each later post replace the earlier one instead of adding a
                // second.
                Objects.requireNonNull(nManager).notify(1, notification);
            } else {
                Log.e("receiver", "in data else");
            }
        }
        else {
            Log.e("receiver", "in else");
        }
    }
    ArrayList<CalendarDay> festivals= new ArrayList<>();

    List<String> festivalNames = new ArrayList<>();
    Calendar today= Calendar.getInstance();
}
