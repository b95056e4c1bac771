/*
 * Relays SharedPreferences change events for one SettingsFragment to the injector's updateTarget,
 * which picks a handler by key; the injector keeps this instance per fragment for unregistering.
 */
package com.renvovex.batteryfullalert.fragments;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  final SettingsFragment$$SharedPreferenceInjector injector;
  final SettingsFragment fragment;

  PreferenceChangeListener(SettingsFragment$$SharedPreferenceInjector injector, SettingsFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    injector.updateTarget(fragment, preferences, key);
  }
}
