package com.renriren.studymath.biz.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.PrivacyEnterActivity;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "alarm_channel";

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
        Intent intent = new Intent(context, PrivacyEnterActivity.class);
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK makes the
        // entry screen start on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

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
