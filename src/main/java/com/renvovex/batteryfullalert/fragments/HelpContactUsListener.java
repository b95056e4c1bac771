/*
 * Debounced click handler that forwards each accepted click to HelpFragment's OnContactUs; the
 * clicked view is ignored and the binder is only stored.
 */
package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpContactUsListener extends DebouncingOnClickListener {
  final HelpFragment$$ViewBinder binder;
  final HelpFragment fragment;

  HelpContactUsListener(HelpFragment$$ViewBinder binder, HelpFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnContactUs();
  }
}
