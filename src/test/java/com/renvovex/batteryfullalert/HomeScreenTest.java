/*
 * Drives the home screen's start button under Robolectric and checks, for each battery state, the
 * button text, the alarm_up flag, the scheduled check and any dialog or toast. Each test sets the
 * sticky battery broadcast before clicking, and the target level is fixed at 90 before the
 * activity starts.
 */
package com.renvovex.batteryfullalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.renvovex.batteryfullalert.activities.MainActivity;
import com.renvovex.batteryfullalert.activities.SettingsActivity;
import com.renvovex.batteryfullalert.helpers.Preferences;
import com.renvovex.batteryfullalert.receivers.BatteryMonitor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // The target is fixed at 90 so that 95% lies above it and 45% below it.
        setting("pref_battery_level", "90");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String click() {
        // idle runs the work posted to the main looper, so the button text is updated before it is
        // read.
        activity.findViewById(R.id.start_button).performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.start_button_textView)).getText().toString();
    }

    @Test
    public void startShowsHomeWithGreenStartButton() {
        assertEquals("Home", activity.getTitle());
        assertEquals("START", ((TextView) activity.findViewById(R.id.start_button_textView)).getText().toString());
        // getCreatedFromResId gives the drawable resource the background was inflated from, here
        // the start variant.
        assertEquals(R.drawable.start_ripple_button, shadowOf(activity.findViewById(R.id.start_button).getBackground()).getCreatedFromResId());
    }

    @Test
    public void clickStartsThenStopsWhileCharging() {
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("STOP", click());
        assertTrue(Preferences.isAlarmUp(app));
        // The click's scheduled check is a BatteryMonitor broadcast carrying 45 as its start
        // level.
        Intent check = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BatteryMonitor.class.getName(), check.getComponent().getClassName());
        assertEquals(45, check.getIntExtra("battery", -1));

        assertEquals("START", click());
        assertFalse(Preferences.isAlarmUp(app));
        // Stopping cancels the pending check, so none remains.
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void unpluggedWarnsAndStartsAnyway() {
        battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("STOP", click());
        // A discharging battery still starts monitoring; it only adds a toast.
        assertEquals("Please connect the charger.", ShadowToast.getTextOfLatestToast());
        assertTrue(Preferences.isAlarmUp(app));
    }

    @Test
    public void fullBatteryShowsDialogAndStaysOff() {
        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        // A full battery shows a dialog instead of starting, so the button stays at START.
        assertEquals("START", click());
        assertEquals("Battery Full", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(Preferences.isAlarmUp(app));
    }

    @Test
    public void levelAtTargetOffersSettings() {
        // 95 is above the target of 90, so starting is refused with a dialog whose positive button
        // opens settings.
        battery(95, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("START", click());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Battery Level Setting", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
