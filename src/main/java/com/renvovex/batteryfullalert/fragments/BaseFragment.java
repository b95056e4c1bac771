package com.renvovex.batteryfullalert.fragments;

import android.app.Activity;
import android.support.v4.app.v;

public abstract class BaseFragment extends v {

    OnFragmentLoadedListener listener;

    @Override
    public void a(Activity a) {
        super.a(a);
        try {
            // The host activity must implement OnFragmentLoadedListener. Any other host fails here
            // with a message naming it.
            listener = (OnFragmentLoadedListener) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement OnFragmentLoadedListener");
        }
    }

    @Override
    public void p() {
        super.p();
        // getClass() gives the concrete subclass, such as HomeFragment, not BaseFragment.
        if (listener != null)
            listener.onFragmentLoaded(getClass());
    }
}
