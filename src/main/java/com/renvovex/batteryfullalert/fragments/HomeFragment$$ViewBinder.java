/*
 * Binds HomeFragment's label and start button through ButterKnife's Finder, failing with the
 * quoted field description if an id is missing, and nulls both fields on unbind.
 */
package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovex.batteryfullalert.R;

public class HomeFragment$$ViewBinder implements ButterKnife.ViewBinder<HomeFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    target.startButtonTextView = finder.castView(finder.findRequiredView(source, R.id.start_button_textView, "field 'startButtonTextView'"), R.id.start_button_textView, "field 'startButtonTextView'");
    // The button view is kept in a local so the same instance gets the field and the
    // MonitorToggleListener that routes clicks to onMonitorStatusToggle.
    view = finder.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onMonitorStatusToggle'");
    target.startButton = finder.castView(view, R.id.start_button, "field 'startButton'");
    view.setOnClickListener(new MonitorToggleListener(this, target));
  }

  @Override public void unbind(HomeFragment target) {
    target.startButtonTextView = null;
    target.startButton = null;
  }
}
