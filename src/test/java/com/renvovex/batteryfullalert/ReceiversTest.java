/*
 * Runs the monitoring cycle end to end. Each test begins with a target of 80%, the battery
 * charging at 40% and startBatteryAlarm already called. Tests then change the battery and fire the
 * scheduled BatteryMonitor check as AlarmManager would. They check the BFA_999 notification, the
 * next scheduled check and the alarm_up flag, covering the time-left estimate, the delay, the
 * tone, snooze, dismiss, unplugging and plug-and-play.
 */
package com.renvovex.batteryfullalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.Preferences;
import com.renvovex.batteryfullalert.receivers.BatteryMonitor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ReceiversTest extends AppTest {

    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;

    @Before
    public void startWhileCharging() {
        // setting stores this as the string "80", which is the form the level preference parses.
        setting("pref_battery_level", 80);
        battery(40, CHARGING);
        AppActions.startBatteryAlarm(app);
    }

    /** Fires the next scheduled check, as AlarmManager does, and returns how far out it was. */
    private long fireNextCheck() {
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The delay from now to the trigger time. Callers compare it with a 1000 ms tolerance,
        // since the clock moves between scheduling and this read.
        long delay = alarm.triggerAtTime - System.currentTimeMillis();
        // fireAlarm sends the check's PendingIntent, and idle then lets the receiver run on the
        // main looper.
        alarms().fireAlarm(alarm);
        idle();
        return delay;
    }

    private Notification notification() {
        return notifications().getNotification("BFA_999", 999);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void assertAlarmSounds() {
        Notification alarm = notification();
        // No pref_alarm is set, so the default alarm tone is expected, along with the insistent
        // flag and the two actions, Snooze and Dismiss.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), alarm.sound);
        assertTrue((alarm.flags & Notification.FLAG_INSISTENT) != 0);
        assertEquals(2, alarm.actions.length);
    }

    private void assertAllStopped() {
        assertFalse(Preferences.isAlarmUp(app));
        assertNull(alarms().peekNextScheduledAlarm());
        // A size of 0 means the status notification is gone too, not just the alarm.
        assertEquals(0, notifications().size());
    }

    @Test
    public void belowTargetShowsTimeLeftAndSchedulesNextCheck() {
        battery(50, CHARGING);
        // Worked numbers: going from 40% to 50% took 20 minutes, or 2 minutes per point, so the 30
        // points left to 80% take 60 minutes, shown as 1 hr 0 min.
        Date twentyMinutesBack = new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(20));
        // onReceive is called directly with a null action, as a regular check has, so the test
        // controls the start extras.
        new BatteryMonitor().onReceive(app, new Intent(app, BatteryMonitor.class).putExtra("battery", 40).putExtra("time", twentyMinutesBack));
        assertEquals("Battery at 50%, alarm at 80%", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1 hr 0 min until full", notification().extras.getString(Notification.EXTRA_TEXT));
        Intent next = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        // The next check keeps the original start level and time rather than the latest reading.
        assertEquals(40, next.getIntExtra("battery", -1));
        assertEquals(twentyMinutesBack, next.getSerializableExtra("time"));
    }

    @Test
    public void atTargetSoundsAlarm() {
        battery(80, CHARGING);
        // At the target with no delay, the one-minute regular check sounds the alarm and schedules
        // nothing further.
        assertEquals(TimeUnit.MINUTES.toMillis(1), fireNextCheck(), 1000);
        assertAlarmSounds();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void alarmDelaySoundsAfterDelayedNotice() {
        setting("pref_alarm_delay", 5);
        battery(80, CHARGING);
        fireNextCheck();
        assertEquals("Battery level reached. The alarm sounds in 5 min.", notification().extras.getString(Notification.EXTRA_TITLE));
        // With a 5-minute delay, the first check only posts the notice. The next check lies five
        // minutes out and sounds the alarm.
        assertEquals(TimeUnit.MINUTES.toMillis(5), fireNextCheck(), 1000);
        assertAlarmSounds();
    }

    @Test
    public void storedToneIsTheOneTheAlarmSounds() {
        // Whatever URI string is stored is used as the sound unchanged.
        setting("pref_alarm", "content://media/internal/audio/media/7");
        AppActions.showAlarmNotification(app);
        assertEquals("content://media/internal/audio/media/7", notification().sound.toString());
    }

    @Test
    public void unpluggedCheckStopsAll() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        fireNextCheck();
        assertAllStopped();
    }

    @Test
    public void snoozeSilencesForTenMinutesAndDismissStops() throws Exception {
        battery(80, CHARGING);
        fireNextCheck();
        Notification.Action[] actions = notification().actions;
        // actions[0] is Snooze and actions[1] is Dismiss, the order in which showAlarmNotification
        // adds them.
        actions[0].actionIntent.send(); // Snooze
        idle();
        assertNull(notification());
        // Snooze removes the notification and schedules the next check ten minutes out, while the
        // alarm_up flag stays set.
        assertEquals(TimeUnit.MINUTES.toMillis(10), alarms().peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 1000);
        assertTrue(Preferences.isAlarmUp(app));

        // The Dismiss PendingIntent saved before the snooze still works afterwards.
        actions[1].actionIntent.send(); // Dismiss
        idle();
        assertAllStopped();
    }

    @Test
    public void plugAndPlayStartsOnlyWhenOnAndUnpluggingStops() {
        // Undoes the @Before start, so the first POWER_CONNECTED finds the alarm off.
        AppActions.stopBatteryAlarm(app);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertFalse(Preferences.isAlarmUp(app));

        // Stored as a real boolean rather than through setting, because isPlugAndPlayEnabled reads
        // it with getBoolean, which throws ClassCastException on a stored string.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_plug_and_play", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertTrue(Preferences.isAlarmUp(app));

        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertAllStopped();
    }
}
