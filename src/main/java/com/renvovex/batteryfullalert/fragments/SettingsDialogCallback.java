package com.renvovex.batteryfullalert.fragments;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvovex.batteryfullalert.activities.SettingsActivity;

/**
 * Used by HomeFragment's battery-level dialog. onPositive builds an intent for SettingsActivity and hands
 * it to the fragment.
 */
class SettingsDialogCallback extends MaterialDialog.ButtonCallback {
  final HomeFragment fragment;

  SettingsDialogCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPositive(MaterialDialog dialog) {
    fragment.startActivity(new Intent(fragment.hostActivity, SettingsActivity.class));
  }
}
