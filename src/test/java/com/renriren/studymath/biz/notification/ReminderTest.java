/*
 * Checks the daily reminder end to end. The settings switch and time picker must schedule a
 * repeating alarm for the chosen time. Firing its PendingIntent must post a notification whose
 * immutable content intent opens the app's entry activity. Turning the switch off must remove the
 * alarm and leave the receiver disabled. Robolectric's shadow alarm and notification managers
 * record everything, so nothing is really scheduled.
 */
package com.renriren.studymath.biz.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void theSettingsSwitchAndTimeArmADailyAlarmWhoseNotificationOpensTheApp() throws Exception {
        GameSettingsActivity a = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        // The shadow keeps the alarms set through AlarmManager, so the test can read them back and
        // see that none exist at first.
        ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
        assertNull(alarms.getNextScheduledAlarm());

        // The first click turns the reminder on; the time button then opens the picker.
        a.findViewById(R.id.switchNotification).performClick();
        Button time = a.findViewById(R.id.notificationTime);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's hour and minute; clicking the positive button delivers them
        // to the activity as if the user had chosen 07:30.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label shows the time with a zero-padded hour, 7 becoming "07".
        assertEquals("提醒时间 07:30", time.getText().toString());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // An INTERVAL_DAY repeat means the alarm goes off at the same time each day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // Whatever the clock reads when the test runs, the first trigger must lie in the future.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        // The alarm's PendingIntent is aimed at AlarmReceiver, which posts the notification.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sending the PendingIntent delivers the broadcast; idling the main looper lets the
        // receiver run.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver posted the notification under id 0.
        Notification n = shadowOf(a.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("闹钟提醒", n.extras.getString(Notification.EXTRA_TITLE));
        PendingIntent open = n.contentIntent;
        assertTrue(open.isImmutable());
        Intent launch = shadowOf(open).getSavedIntent();
        assertEquals("com.renriren.studymath.biz.PrivacyEnterActivity", launch.getComponent().getClassName());

        // A second click toggles the switch off.
        a.findViewById(R.id.switchNotification).performClick();   // off: the alarm is cancelled
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(AlarmReceiver.isEnabled(a));
    }
}
