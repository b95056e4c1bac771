/*
 * Debounced click handler that the view binder attaches to HomeFragment's start button; each
 * accepted click calls onMonitorStatusToggle, ignoring the clicked view.
 */
package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonitorToggleListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewBinder binder;
  final HomeFragment fragment;

  MonitorToggleListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onMonitorStatusToggle();
  }
}
