/*
 * Debounced click handler that forwards each accepted click to AboutFragment's OnContactUs; the
 * clicked view is ignored and the binder is only stored.
 */
package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsListener extends DebouncingOnClickListener {
  final AboutFragment$$ViewBinder binder;
  final AboutFragment fragment;

  ContactUsListener(AboutFragment$$ViewBinder binder, AboutFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnContactUs();
  }
}
