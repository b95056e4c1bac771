package com.renvovex.batteryfullalert.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.renvovex.batteryfullalert.R;

/**
 * Sends clicks on AboutFragment's three views to OnContactUs, onRate and OnShowChangelog.
 */
public class AboutFragment$$ViewBinder implements ButterKnife.ViewBinder<AboutFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final AboutFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_us, "method 'OnContactUs'");
    view.setOnClickListener(new ContactUsListener(this, target));
    view = finder.findRequiredView(source, R.id.rate, "method 'onRate'");
    view.setOnClickListener(new RateListener(this, target));
    view = finder.findRequiredView(source, R.id.show_changelog, "method 'OnShowChangelog'");
    view.setOnClickListener(new ShowChangelogListener(this, target));
  }

  /**
   * No fields are bound, so there is nothing to null; the click listeners stay on the views.
   */
  @Override public void unbind(AboutFragment target) {
  }
}
