package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovex.batteryfullalert.R;

/**
 * Sends clicks on HelpFragment's contact view to OnContactUs.
 */
public class HelpFragment$$ViewBinder implements ButterKnife.ViewBinder<HelpFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final HelpFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_contact_us, "method 'OnContactUs'");
    view.setOnClickListener(new HelpContactUsListener(this, target));
  }

  /**
   * No fields are bound, so there is nothing to null; the click listener stays on the view.
   */
  @Override public void unbind(HelpFragment target) {
  }
}
