/*
 * Callback through which BaseFragment tells its host which fragment class resumed.
 */
package com.renvovex.batteryfullalert.fragments;

public interface OnFragmentLoadedListener {
    void onFragmentLoaded(Class c);
}
