package com.renvovex.batteryfullalert.fragments;

import android.content.Intent;

import com.afollestad.materialdialogs.j;
import com.afollestad.materialdialogs.p;
import com.renvovex.batteryfullalert.activities.SettingsActivity;

/**
 * Used by HomeFragment's battery-level dialog. b builds an intent for SettingsActivity and hands
 * it to the fragment.
 */
class SettingsDialogCallback extends p {
  final HomeFragment fragment;

  SettingsDialogCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void b(j dialog) {
    fragment.startActivity(new Intent(fragment.hostActivity, SettingsActivity.class));
  }
}
