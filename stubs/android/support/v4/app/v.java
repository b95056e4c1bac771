package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its shrunk name: an android.app.Fragment that
 * hands its lifecycle calls on to the one-letter methods the app overrides.
 */
public class v extends Fragment {

    public void a(Activity activity) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void p() {
    }

    public void q() {
    }

    public void r() {
    }

    public void e() {
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        p();
    }

    @Override
    public void onPause() {
        super.onPause();
        q();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        r();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e();
    }
}
