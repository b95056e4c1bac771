/*
 * Stops the battery alarm on any broadcast it receives, without reading the intent's action or
 * extras.
 */
package com.renvovex.batteryfullalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvovex.batteryfullalert.helpers.AppActions;

public class AlarmDismissActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
            AppActions.stopBatteryAlarm(context);
    }
}
