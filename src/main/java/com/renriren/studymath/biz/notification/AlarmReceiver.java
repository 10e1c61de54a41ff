package com.renriren.studymath.biz.notification;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renriren.studymath.R;

import java.util.Calendar;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "alarm_channel";

    /** The reminder settings: on, hour, minute (default off, 19:00). */
    public static final String PREFS = "notificationPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean("on", false);
    }

    public static int getHour(Context context) {
        return prefs(context).getInt("hour", 19);
    }

    public static int getMinute(Context context) {
        return prefs(context).getInt("minute", 0);
    }

    public static String getTimeText(Context context) {
        return String.format(Locale.ROOT, "提醒时间 %02d:%02d", getHour(context), getMinute(context));
    }

    /** The reminder switch: stores it, asks for the notification permission (API 33+), re-arms. */
    public static void setEnabled(Activity activity, boolean on) {
        prefs(activity).edit().putBoolean("on", on).apply();
        if (on && Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        schedule(activity);
    }

    /** The reminder time: stores it, re-arms, and returns the text for the time button. */
    public static String setTime(Context context, int hour, int minute) {
        prefs(context).edit().putInt("hour", hour).putInt("minute", minute).apply();
        schedule(context);
        return getTimeText(context);
    }

    /**
     * Arms a daily alarm at the stored time (the next one still to come), or cancels it when the
     * reminder is off.
     */
    public static void schedule(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarm);
        if (!isEnabled(context)) {
            return;
        }
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, getHour(context));
        at.set(Calendar.MINUTE, getMinute(context));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (!at.after(Calendar.getInstance())) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }

    /**
     * Called on every alarm. Creating a channel whose ID already exists does not add a second
     * channel.
     */
    public final void createNotificationChannel2(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Alarm Channel";
            String description = "Channel for Alarm notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH; // 重要性级别，这里使用高级别
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void showNotification(Context context) {
        // The app's launch intent, which opens the entry screen the manifest names.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK makes the
        // entry screen start on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Android 12+ requires the mutability flag; nothing fills this intent in, so it is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("闹钟提醒")
                .setContentText("数学达人，练习数学的时间到了哦！")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed ID 0 makes each new alarm replace the previous notification instead of
        // stacking.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // On API 26 and above, the channel must exist before notify, or the notification is not
        // shown.
        createNotificationChannel2(context);
        showNotification(context);
    }
}
