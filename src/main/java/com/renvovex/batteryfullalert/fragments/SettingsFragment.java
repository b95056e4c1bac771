/*
 * Preference screen for alarm tone, battery alert level and alarm delay. PreferenceInjector calls
 * the annotated handlers with current values after the XML loads and again on each change; each
 * handler rewrites its summary, and level or delay changes re-arm the alarm. Listening stops in
 * onDestroy.
 */
package com.renvovex.batteryfullalert.fragments;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.renvovex.batteryfullalert.R;
import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.Preferences;

import me.denley.preferenceinjector.InjectPreference;
import me.denley.preferenceinjector.PreferenceInjector;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        PreferenceInjector.inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Listeners

    @InjectPreference(listen = true, value = "pref_alarm")
    void onAlarmTonePreferenceChanged(String ringtoneUriString) {

        Context context = getActivity().getBaseContext();

        // When no ringtone is found for the URI the summary keeps its previous text.
        Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(ringtoneUriString));
        // ringtone will be null when user select "none" tone
        if (ringtone != null)
            findPreference("pref_alarm").setSummary(ringtone.getTitle(context));
    }

    @InjectPreference(listen = true, value = "pref_battery_level")
    void onBatteryLevelPreferenceChanged(String level) {

        // The %1$s placeholder is replaced by hand with the level string, e.g. "80"; the delay
        // summary is then rebuilt from the stored delay because it also shows the level.
        findPreference("pref_battery_level").setSummary(getString(R.string.summary_pref_battery_level).replace("%1$s", String.valueOf(level)));
        onAlarmDelayPreferenceChanged(String.valueOf(Preferences.getAlarmDelay(getActivity())));
    }

    @InjectPreference(listen = true, value = "pref_alarm_delay")
    void onAlarmDelayPreferenceChanged(String alarmDelay) {

        Preference pref = findPreference("pref_alarm_delay");
        int batteryLevel = Preferences.getBatteryLevel(getActivity());

        final String summaryNoDelay = getString(R.string.summary_pref_alarm_no_delay).replace("%1$s", String.valueOf(batteryLevel));

        // A delay of "0" picks the no-delay text with only the level filled in; otherwise %1$s
        // gets the delay and %2$s the level, e.g. "5" and 80.
        pref.setSummary(!alarmDelay.equals("0") ? getString(R.string.summary_pref_alarm_delay).replace("%1$s", alarmDelay).replace("%2$s", String.valueOf(batteryLevel)) : summaryNoDelay);
        // Runs on every delay summary refresh, including the one a level change triggers.
        AppActions.reArmAlarm(getActivity());
    }

    @Override
    public void onDestroy() {
        PreferenceInjector.stopListening(this);
        super.onDestroy();
    }
}
