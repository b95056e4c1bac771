/*
 * Decides what the battery alarm does on each check from the charging state and the battery level.
 * When unplugged, it stops the alarm. When charging at or above the user's target level, it either
 * raises the alarm notification at once or posts a delay notice and schedules the alarm after the
 * configured delay. Below the target, it shows an estimated time to full and schedules the next
 * check, carrying forward the starting level and time read from its intent extras.
 */
package com.renvovex.batteryfullalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvovex.batteryfullalert.R;
import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.Preferences;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BatteryMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppActions.isCharging(context)) {
            AppActions.stopBatteryAlarm(context);
        } else {
            int currentBatteryLevel = AppActions.getBatteryPercent(context);
            int userBatteryLevel = Preferences.getBatteryLevel(context);
            if (currentBatteryLevel >= userBatteryLevel) {
                int delayTime = Preferences.getAlarmDelay(context);
                // Fires at once when no delay is set or the intent has an action; an intent
                // without an action defers the alarm by the delay instead.
                if(delayTime == 0 || intent.getAction() != null) {
                if (Preferences.isAlarmUp(context)) {
                    AppActions.cancelScheduledAlarm(context);
                    AppActions.cancelNotification(context,"BFA_999",999);
                    AppActions.showAlarmNotification(context);
                }}else{
                    AppActions.showBatteryFullNotification(context,String.format(context.getString(R.string.text_alarm_delayed),delayTime),context.getString(R.string.text_tap_to_open_app));
                    AppActions.cancelScheduledAlarm(context);
                    // The delay is in minutes, so a 5-minute delay becomes 300000 ms.
                    AppActions.scheduleAlarm(context, TimeUnit.MINUTES.toMillis(delayTime),100, null);
                }
            } else {
                if (Preferences.isAlarmUp(context)) {
                    long hours = 0;
                    long mins = 0;
                    // Falls back to -1 when the intent has no battery extra.
                    int startBatteryLevel = intent.getIntExtra("battery", -1);
                    Date startTime = (Date) intent.getSerializableExtra("time");
                    int diff = (currentBatteryLevel - startBatteryLevel);
                    String string = context.getString(R.string.text_tap_to_open_app);
                    // Estimate the time left to reach the target level from the charge rate since the start
                    if (startTime != null && diff > 0) {
                        long end = Calendar.getInstance().getTime().getTime();
                        long diffInMillis = end - startTime.getTime();
                        // Example: a 20 percent gain over 40 minutes gives 2 minutes per percent,
                        // and 15 percent left gives 30 minutes.
                        long resultForOnePercent = diffInMillis / diff;
                        long result = resultForOnePercent * (userBatteryLevel - currentBatteryLevel);
                        hours = TimeUnit.MILLISECONDS.toHours(result);
                        // Keeps only the minutes left after whole hours, so 90 minutes shows as 1
                        // hr 30 min.
                        mins = TimeUnit.MILLISECONDS.toMinutes(result) - TimeUnit.HOURS.toMinutes(hours);
                        if (hours <= 0 && mins <= 0)
                            string = context.getString(R.string.text_tap_to_open_app);
                        else if (hours > 0)
                            string = hours + " hr " + mins + " min until full";
                        else
                            string = mins + " min until full";
                    }
                    AppActions.showBatteryFullNotification(context, AppActions.getBatteryLevelSummary(context), string);
                    AppActions.cancelScheduledAlarm(context);
                    // Passes the original start level and time rather than the current ones, with
                    // a delay of -1.
                    AppActions.scheduleAlarm(context, -1,startBatteryLevel, startTime);
                }
            }
        }
    }
}
