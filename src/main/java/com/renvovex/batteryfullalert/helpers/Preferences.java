/*
 * Wraps the default SharedPreferences. It holds the alarm_up flag, written by the alarm start and
 * stop code, and the user's settings, whose numbers are stored as strings and parsed on each read.
 */
package com.renvovex.batteryfullalert.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the settings of preferences.xml, whose defaults the fallbacks here repeat, and the alarm's
 * on/off flag.
 */
public class Preferences {

    private static final String KEY_ALARM_UP = "alarm_up";

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isAlarmUp(Context context) {
        return get(context).getBoolean(KEY_ALARM_UP, false);
    }

    /**
     * Package-private, so only code in the helpers package can change the flag. apply updates the
     * in-memory value at once, so isAlarmUp sees the change immediately.
     */
    static void setAlarmUp(Context context, boolean up) {
        get(context).edit().putBoolean(KEY_ALARM_UP, up).apply();
    }

    public static int getBatteryLevel(Context context) {
        // The level is stored as a string, so it is parsed on every read; a value that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(get(context).getString("pref_battery_level", "90"));
    }

    public static int getAlarmDelay(Context context) {
        // The tests treat this value as minutes: 5 gives a five-minute wait, and 0 means the alarm
        // sounds at once.
        return Integer.parseInt(get(context).getString("pref_alarm_delay", "0"));
    }

    public static boolean isPlugAndPlayEnabled(Context context) {
        return get(context).getBoolean("pref_plug_and_play", false);
    }

    static String getAlarmTone(Context context) {
        // Returns null when no tone has been picked; showAlarmNotification then uses the default
        // alarm tone.
        return get(context).getString("pref_alarm", null);
    }
}
