/*
 * Debounced click handler that calls AboutFragment's OnShowChangelog on each accepted click; the
 * clicked view is ignored and the binder only stored.
 */
package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowChangelogListener extends DebouncingOnClickListener {
  final AboutFragment$$ViewBinder binder;
  final AboutFragment fragment;

  ShowChangelogListener(AboutFragment$$ViewBinder binder, AboutFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnShowChangelog();
  }
}
