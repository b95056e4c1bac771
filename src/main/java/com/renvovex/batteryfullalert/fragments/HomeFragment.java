/*
 * Shows one start/stop button for battery-full monitoring. The alarm state stored in Preferences
 * sets the button's look when the view is built and on each resume. A click either stops the alarm
 * or, once the battery is not full and below the alert level, starts it. The fragment is on the
 * shared event bus only while resumed.
 */
package com.renvovex.batteryfullalert.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvovex.batteryfullalert.R;
import com.renvovex.batteryfullalert.helpers.AppActions;
import com.renvovex.batteryfullalert.helpers.EventBusHolder;
import com.renvovex.batteryfullalert.helpers.Preferences;

import me.denley.preferenceinjector.PreferenceInjector;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.start_button_textView)
    TextView startButtonTextView;

    @Bind(R.id.start_button)
    FrameLayout startButton;

    /**
     * Set in onAttach, which runs before onCreateView, so every later use in this class finds the
     * activity.
     */
    Activity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);

        PreferenceInjector.inject(view);

        // The state is read from Preferences rather than kept in a field, so a recreated view
        // still matches the real alarm state.
        updateButton(Preferences.isAlarmUp(hostActivity));

        return view;
    }

    @Override
    public void onDestroy() {
        PreferenceInjector.stopListening(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateButton(Preferences.isAlarmUp(hostActivity));
        // Registered here and unregistered in onPause(), so the two calls must stay paired.
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHolder.getBus().unregister(this);
    }

    @OnClick(R.id.start_button)
    protected void onMonitorStatusToggle() {

        // The stored state picks the direction of the toggle, and its negation becomes the new
        // button state at the end.
        boolean isAlarmUp = Preferences.isAlarmUp(hostActivity);

        // No need to check for battery levels if we are turning it off anyway
        if (isAlarmUp)
            AppActions.stopBatteryAlarm(hostActivity);
        else {

            int batteryAlertLevel = Preferences.getBatteryLevel(hostActivity);
            int currentBatteryLevel = AppActions.getBatteryPercent(hostActivity);

            // Checks run in order: a full battery shows an info dialog, then a current level at or
            // above the alert level (85% now, alert at 80%) offers to open settings; both return
            // without starting the alarm or changing the button.
            if (AppActions.isBatteryFull(hostActivity)) {
                new MaterialDialog.Builder(hostActivity)
                        .title("Battery Full")
                        .content("Battery is fully charged already.")
                        .positiveText(android.R.string.ok)
                        .show();
                return;
            }

            if (currentBatteryLevel >= batteryAlertLevel) {
                new MaterialDialog.Builder(hostActivity)
                        .title("Battery Level Setting")
                        .content("Please change(increase) the battery level preference in the settings.")
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .callback(new SettingsDialogCallback(this))
                        .show();
                return;
            }

            // Not charging only shows a snackbar; the alarm is still started below.
            if (!AppActions.isCharging(hostActivity)) {
                Snackbar.make(startButton, "Please connect the charger.", Snackbar.LENGTH_LONG).show();
            }

            AppActions.startBatteryAlarm(hostActivity.getApplicationContext());

        }

        updateButton(!isAlarmUp);
    }

    /**
     * Sets label and ripple background for running (stop) or idle (start); any exception, such as
     * a null view after unbind, is printed and swallowed.
     */
    public void updateButton(boolean isRunning) {
        try {
            if (isRunning) {
                startButtonTextView.setText(R.string.button_stop);
                startButton.setBackgroundResource(R.drawable.stop_ripple_button);
            } else {
                startButtonTextView.setText(R.string.button_start);
                startButton.setBackgroundResource(R.drawable.start_ripple_button);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, so updateButton calls after this point reach its catch
        // block.
        ButterKnife.unbind(this);
    }
}
