/*
 * Snoozes the battery alarm by cancelling the scheduled alarm and its notification, then
 * scheduling a new alarm ten minutes out, but only while the device is still charging and the
 * alarm flag is set.
 */
package com.renvovex.batteryfullalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.Preferences;

import java.util.concurrent.TimeUnit;

public class AlarmSnoozeActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppActions.cancelScheduledAlarm(context);
        AppActions.cancelNotification(context,"BFA_999",999);
        // If the charger is unplugged or the flag is off, nothing is rescheduled.
        if(AppActions.isCharging(context) && Preferences.isAlarmUp(context))
            AppActions.scheduleAlarm(context, TimeUnit.MINUTES.toMillis(10),100, null);
    }
}
