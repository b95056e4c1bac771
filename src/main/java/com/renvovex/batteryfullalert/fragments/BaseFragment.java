/*
 * Base for fragments whose host activity must implement OnFragmentLoadedListener: attaching to any
 * other activity throws a ClassCastException naming it, and every resume reports the concrete
 * fragment class to the host.
 */
package com.renvovex.batteryfullalert.fragments;

import android.app.Activity;
import android.app.Fragment;

public abstract class BaseFragment extends Fragment {

    OnFragmentLoadedListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentLoadedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentLoadedListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null)
            listener.onFragmentLoaded(getClass());
    }
}
