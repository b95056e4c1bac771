/*
 * Links a SettingsFragment to its SharedPreferences: inject feeds current values of three keys
 * into the fragment's handlers, then registers a listener routing later edits to updateTarget.
 * Prefs and listener are kept per fragment in two maps so stopListening can unregister that same
 * listener.
 */
package com.renvovex.batteryfullalert.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import me.denley.preferenceinjector.PreferenceInjector;

public class SettingsFragment$$SharedPreferenceInjector implements PreferenceInjector.Injector {

    private HashMap prefsMap = new HashMap();
    private HashMap listenerMap = new HashMap();

    /**
     * These untyped entry points cast the target, so anything other than a SettingsFragment throws
     * ClassCastException.
     */
    public void inject(Context context, Object target, SharedPreferences sp) {
        this.inject(context, (SettingsFragment)target, sp);
    }

    public void stopListening(Object target) {
        this.stopListening((SettingsFragment)target);
    }

    public void inject(Context context, final SettingsFragment target, SharedPreferences sp) {
        this.initializeTarget(target, sp);
        PreferenceChangeListener listener = new PreferenceChangeListener(this, target);
        this.prefsMap.put(target, sp);
        this.listenerMap.put(target, listener);
        sp.registerOnSharedPreferenceChangeListener(listener);
    }

    public void stopListening(final SettingsFragment target) {
        SharedPreferences prefs = (SharedPreferences)this.prefsMap.remove(target);
        SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener)this.listenerMap.remove(target);
        // Both entries are put together in inject, so if either is missing the fragment was never
        // injected or already stopped, and nothing happens.
        if(prefs != null && listener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }

    }

    private void initializeTarget(final SettingsFragment target, SharedPreferences sp) {
        // Absent keys are skipped, so handlers only receive stored values, all read as strings.
        if(sp.contains("pref_alarm")) {target.onAlarmTonePreferenceChanged(sp.getString("pref_alarm", null));}

        if(sp.contains("pref_battery_level")) {target.onBatteryLevelPreferenceChanged(sp.getString("pref_battery_level", null));}

        if(sp.contains("pref_alarm_delay")) {target.onAlarmDelayPreferenceChanged(sp.getString("pref_alarm_delay", null));}

    }

    /**
     * Only the three known keys dispatch; other keys, or a key just removed so contains is false,
     * cause no call.
     */
    final void updateTarget(SettingsFragment target, SharedPreferences sp, String key) {
        if(key.equals("pref_alarm")) {
            if(sp.contains("pref_alarm")) {target.onAlarmTonePreferenceChanged(sp.getString("pref_alarm", null));}
        } else if(key.equals("pref_battery_level")) {
            if(sp.contains("pref_battery_level")) {target.onBatteryLevelPreferenceChanged(sp.getString("pref_battery_level", null));}
        } else if(key.equals("pref_alarm_delay")) {
            if(sp.contains("pref_alarm_delay")) {target.onAlarmDelayPreferenceChanged(sp.getString("pref_alarm_delay", null));}
        }

    }
}
