/*
 * Inflates the Help layout and lets ButterKnife send a click on its contact view to OnContactUs,
 * which opens an e-mail draft to the contact_email address.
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

import com.renvovex.batteryfullalert.R;

/**
 * Help screen: how to use the app, and contact us by e-mail.
 */
public class HelpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.help_contact_us)
    void OnContactUs() {
        // This is the same mailto: intent as the About screen's contact action, so both reach one
        // address.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
    }
}
