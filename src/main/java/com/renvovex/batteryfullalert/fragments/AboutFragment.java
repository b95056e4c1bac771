/*
 * Inflates the About layout and binds it with ButterKnife, which sends clicks on three views to
 * the annotated methods. Two actions hand off to other apps: an e-mail draft and the store page of
 * this package. The third opens a changelog dialog with an OK button.
 */
package com.renvovex.batteryfullalert.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvovex.batteryfullalert.R;

/**
 * About screen: contact us by e-mail, rate the app in the store and show the changelog.
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.contact_us)
    void OnContactUs() {
        // ACTION_SENDTO with a mailto: URI is matched by mail apps. The address comes from the
        // contact_email string, the same one the Help screen uses.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
    }

    @OnClick(R.id.rate)
    void onRate() {
        // The store link is built from the running package name rather than a fixed id, so it
        // always points at this app's own listing.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
    }

    @OnClick(R.id.show_changelog)
    void OnShowChangelog() {
        // getText keeps any styling in the changelog string, which getString would drop.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_changelog))
                .content(getText(R.string.changelog))
                .positiveText(android.R.string.ok)
                .show();
    }
}
