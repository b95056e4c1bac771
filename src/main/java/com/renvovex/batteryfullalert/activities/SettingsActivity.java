/*
 * Opens the settings screen by placing a SettingsFragment in the content area, only on first
 * creation, so a recreate keeps the restored fragment instead of adding a second one.
 */
package com.renvovex.batteryfullalert.activities;

import android.app.Activity;
import android.os.Bundle;

import com.renvovex.batteryfullalert.fragments.SettingsFragment;

/**
 * Hosts SettingsFragment.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
