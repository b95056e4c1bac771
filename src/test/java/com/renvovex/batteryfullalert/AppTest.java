package com.renvovex.batteryfullalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app in Robolectric, with the battery and settings that a test sets. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Context app = RuntimeEnvironment.getApplication();

    /** Sends the sticky battery broadcast that the app reads: level in percent and a BATTERY_STATUS_*. */
    void battery(int level, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    void setting(String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, String.valueOf(value)).commit();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
