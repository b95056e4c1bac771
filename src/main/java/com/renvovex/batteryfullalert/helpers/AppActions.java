/*
 * Battery state is read fresh on every call from the last sticky broadcast; nothing is cached.
 * startBatteryAlarm sets the alarm_up flag and schedules a BatteryMonitor check one minute out,
 * carrying the starting level and time as extras. scheduleAlarm also makes delayed checks marked
 * ACTION_SOUND_ALARM. stopBatteryAlarm clears the flag, cancels both kinds of check and removes
 * all notifications. Because the status and the alarm share one tag and id, posting one replaces
 * the other rather than stacking.
 */
package com.renvovex.batteryfullalert.helpers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;

import com.renvovex.batteryfullalert.R;
import com.renvovex.batteryfullalert.activities.MainActivity;
import com.renvovex.batteryfullalert.receivers.AlarmDismissActionReceiver;
import com.renvovex.batteryfullalert.receivers.AlarmSnoozeActionReceiver;
import com.renvovex.batteryfullalert.receivers.BatteryMonitor;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Reads the battery from the sticky ACTION_BATTERY_CHANGED broadcast, schedules the BatteryMonitor
 * checks and shows the app's one notification, tag "BFA_999" and id 999: the status while charging,
 * then the alarm.
 */
public class AppActions {

    /** Time between two regular battery checks. */
    private static final long CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(1);

    /** Marks a check that sounds the alarm when it fires, such as after a delay or a snooze. */
    private static final String ACTION_SOUND_ALARM = "com.renvovex.batteryfullalert.SOUND_ALARM";

    private static Intent battery(Context context) {
        // A null receiver subscribes to nothing; the call just returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static int batteryStatus(Context context) {
        // A missing status reads as BATTERY_STATUS_UNKNOWN, which counts as neither charging nor
        // full.
        return battery(context).getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    public static int getBatteryPercent(Context context) {
        Intent battery = battery(context);
        // Level is scaled to percent with integer division, which truncates: level 149 on scale
        // 200 gives 14900 / 200 = 74. A missing level reads 0, and a missing scale reads 100.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    public static boolean isCharging(Context context) {
        int status = batteryStatus(context);
        // A full battery still on the charger reports FULL, so it counts as charging too.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isBatteryFull(Context context) {
        return batteryStatus(context) == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static String getBatteryLevelSummary(Context context) {
        // Fills text_battery_level_summary with the current percent first and the target from
        // pref_battery_level second.
        return context.getString(R.string.text_battery_level_summary, getBatteryPercent(context), Preferences.getBatteryLevel(context));
    }

    /** Marks the alarm up and schedules the first check, measuring from the current level and time. */
    public static void startBatteryAlarm(Context context) {
        Preferences.setAlarmUp(context, true);
        // -1 selects a regular check. The current percent and time go along as the check's battery
        // and time extras.
        scheduleAlarm(context, -1, getBatteryPercent(context), new Date());
    }

    public static void stopBatteryAlarm(Context context) {
        Preferences.setAlarmUp(context, false);
        // Both kinds of check must be cancelled, because a regular check and a sound-alarm check
        // are separate PendingIntents.
        cancelScheduledAlarm(context);
        // cancelAll removes the status and the alarm alike, which also ends an insistent alarm
        // sound.
        notifications(context).cancelAll();
    }

    /** While the alarm is up, replaces the pending check with a fresh regular one. */
    public static void reArmAlarm(Context context) {
        // When the alarm is off, this does nothing, so it never starts monitoring on its own.
        if (Preferences.isAlarmUp(context)) {
            // Cancelling first also removes a pending sound-alarm check. startBatteryAlarm alone
            // would leave that check in place, since its PendingIntent differs by action.
            cancelScheduledAlarm(context);
            startBatteryAlarm(context);
        }
    }

    /** A delay of -1 schedules a regular check; any other, a check that sounds the alarm. */
    public static void scheduleAlarm(Context context, long delayMillis, int startLevel, Date startTime) {
        boolean regular = delayMillis == -1;
        // RTC_WAKEUP counts wall-clock time and wakes the device. set replaces an earlier alarm
        // with an equal PendingIntent, so at most one check per action is pending. Example: a
        // 300000 ms delay fires at now + 300000; a regular check fires at now + 60000.
        alarms(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (regular ? CHECK_INTERVAL : delayMillis),
                batteryCheck(context, regular ? null : ACTION_SOUND_ALARM, startLevel, startTime));
    }

    public static void cancelScheduledAlarm(Context context) {
        // Extras play no part in PendingIntent matching, so the dummy -1 and null still find the
        // scheduled checks; only the action tells the two apart.
        alarms(context).cancel(batteryCheck(context, null, -1, null));
        alarms(context).cancel(batteryCheck(context, ACTION_SOUND_ALARM, -1, null));
    }

    public static void cancelNotification(Context context, String tag, int id) {
        notifications(context).cancel(tag, id);
    }

    public static void showBatteryFullNotification(Context context, String title, String text) {
        // This uses the same tag and id as the alarm, so the status text replaces whatever was
        // shown.
        notifications(context).notify("BFA_999", 999, notification(context, title, text).build());
    }

    /** Sounds the tone of pref_alarm, or the default alarm tone, until Snooze or Dismiss is pressed. */
    public static void showAlarmNotification(Context context) {
        String tone = Preferences.getAlarmTone(context);
        // When pref_alarm is null, the default alarm tone is used. The sound plays on the alarm
        // stream, so the alarm volume controls it. Both actions use request code 0, but their
        // intents name different receivers, so they remain two distinct PendingIntents.
        Notification alarm = notification(context, context.getString(R.string.text_alarm_title), getBatteryLevelSummary(context))
                .setSound(tone != null ? Uri.parse(tone) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), AudioManager.STREAM_ALARM)
                .addAction(android.R.drawable.ic_popup_reminder, context.getString(R.string.action_snooze),
                        PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmSnoozeActionReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, context.getString(R.string.action_dismiss),
                        PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmDismissActionReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or replaced. It is
        // OR-ed into the built Notification so that other flags are kept.
        alarm.flags |= Notification.FLAG_INSISTENT;
        notifications(context).notify("BFA_999", 999, alarm);
    }

    private static Notification.Builder notification(Context context, String title, String text) {
        // Ongoing, so the user cannot swipe it away; tapping it opens MainActivity.
        return new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_lock_idle_charging)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private static PendingIntent batteryCheck(Context context, String action, int startLevel, Date startTime) {
        // A regular check has a null action and a sound-alarm check has ACTION_SOUND_ALARM. The
        // start level and time travel as extras, the Date as a Serializable.
        Intent intent = new Intent(context, BatteryMonitor.class).setAction(action)
                .putExtra("battery", startLevel)
                .putExtra("time", startTime);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per action and overwrites its extras, so
        // rescheduling carries the new start values.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notifications(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
