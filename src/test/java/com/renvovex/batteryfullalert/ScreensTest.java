/*
 * Checks the settings screen and MainActivity's menu screens under Robolectric. The settings test
 * starts the alarm, swaps in a sound-alarm check and opens SettingsActivity. It then writes
 * preferences, expecting the summaries to follow and the running alarm to be re-armed as a regular
 * check, and expects the summaries to stop following once the activity is destroyed. The menu test
 * walks Settings, About and Help, checking each title and the intents their buttons start.
 */
package com.renvovex.batteryfullalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.preference.PreferenceFragment;

import com.renvovex.batteryfullalert.activities.MainActivity;
import com.renvovex.batteryfullalert.activities.SettingsActivity;
import com.renvovex.batteryfullalert.helpers.AppActions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends AppTest {

    private PreferenceFragment settings;

    /**
     * Reads the summary that the open settings fragment shows for a key.
     */
    private CharSequence summary(String key) {
        return settings.findPreference(key).getSummary();
    }

    @Test
    public void settingsSummariesFollowValuesAndReArmRunningAlarm() {
        setting("pref_battery_level", 90);
        setting("pref_alarm_delay", 5);
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);
        AppActions.startBatteryAlarm(app);
        // Any delay other than -1 gives an ACTION_SOUND_ALARM check, which replaces nothing and
        // sits next to the regular one. The start values do not matter here.
        AppActions.scheduleAlarm(app, 60000, 100, null);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // SettingsActivity places its fragment in android.R.id.content, so it is looked up there.
        settings = (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("The alarm sounds when the battery reaches 90%.", summary("pref_battery_level"));
        assertEquals("The alarm sounds 5 min after the battery reaches 90%.", summary("pref_alarm_delay"));

        // Writing the preference directly still updates the open screen. The delay summary quotes
        // the level, so it changes as well.
        setting("pref_battery_level", 80);
        assertEquals("The alarm sounds when the battery reaches 80%.", summary("pref_battery_level"));
        assertEquals("The alarm sounds 5 min after the battery reaches 80%.", summary("pref_alarm_delay"));
        // The pending check now has a null action: re-arming cancelled the sound-alarm check and
        // scheduled a regular one.
        assertNull("re-armed as a regular check", shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getAction());

        setting("pref_alarm_delay", 0);
        // A delay of 0 switches the summary to the as-soon-as wording.
        assertEquals("The alarm sounds as soon as the battery reaches 80%.", summary("pref_alarm_delay"));

        // Once the activity is destroyed the summaries no longer follow the values, so writing 85
        // leaves the summary at 80.
        controller.pause().stop().destroy();
        setting("pref_battery_level", 85);
        assertEquals("The alarm sounds when the battery reaches 80%.", summary("pref_battery_level"));
    }

    /** Clicks a view of the shown screen and returns the activity intent it started. */
    private Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
        // Returns the intent the click started, or null if none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuOpensSettingsHelpAndAboutWithTheirTitles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_about);
        idle();
        assertEquals("About", main.getTitle());
        // The About screen's contact and rate buttons start the mail and store intents shown here.
        assertEquals(Intent.ACTION_SENDTO + " mailto:support@example.com", describe(click(main, R.id.contact_us)));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.renvovex.batteryfullalert", describe(click(main, R.id.rate)));
        click(main, R.id.show_changelog);
        assertEquals("Changelog", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        main.getFragmentManager().popBackStackImmediate(); // what Back does; Robolectric's Back only finishes
        assertEquals("Home", main.getTitle());

        shadowOf(main).clickMenuItem(R.id.action_help);
        idle();
        assertEquals("Help", main.getTitle());
        assertEquals(Intent.ACTION_SENDTO + " mailto:support@example.com", describe(click(main, R.id.help_contact_us)));
    }

    private static String describe(Intent intent) {
        // Joins the action and the data URI with a space, so one string comparison checks both.
        return intent.getAction() + " " + intent.getDataString();
    }
}
