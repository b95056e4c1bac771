/*
 * When the device is charging, starts the battery alarm only if plug-and-play is enabled, no alarm
 * is already up, and the battery is below the target level. When it is not charging, stops the
 * alarm.
 */
package com.renvovex.batteryfullalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.Preferences;

public class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppActions.isCharging(context)) {
            // The battery must be strictly below the target; at or above it, no alarm is started.
            if (Preferences.isPlugAndPlayEnabled(context) && !Preferences.isAlarmUp(context) && Preferences.getBatteryLevel(context) > AppActions.getBatteryPercent(context))
                AppActions.startBatteryAlarm(context);
        } else
            AppActions.stopBatteryAlarm(context);
    }
}
