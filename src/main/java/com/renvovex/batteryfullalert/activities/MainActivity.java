/*
 * Shows HomeFragment in the content area on first launch and swaps in Help or About when picked
 * from the menu. Each swap goes on the back stack, so Back pops to the fragment shown before.
 * Settings opens as a separate activity. The title is picked from whatever fragment class is
 * passed to onFragmentLoaded, so it follows pops as well as new screens.
 */
package com.renvovex.batteryfullalert.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.renvovex.batteryfullalert.R;
import com.renvovex.batteryfullalert.fragments.AboutFragment;
import com.renvovex.batteryfullalert.fragments.HelpFragment;
import com.renvovex.batteryfullalert.fragments.HomeFragment;
import com.renvovex.batteryfullalert.fragments.OnFragmentLoadedListener;

/**
 * Shows the home screen; its menu opens Settings, Help and About, and Back returns home.
 */
public class MainActivity extends Activity implements OnFragmentLoadedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate, the fragment manager restores the shown fragment and its back stack
        // itself. Replacing here again would cover a restored Help or About with home.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_help:
                show(new HelpFragment());
                return true;
            case R.id.action_about:
                show(new AboutFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        // addToBackStack(null) makes Back undo this replace and show the previous fragment again.
        // Without it, Back would finish the activity.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onFragmentLoaded(Class c) {
        // Any class other than HelpFragment or AboutFragment, HomeFragment included, gives the
        // home title.
        setTitle(c == HelpFragment.class ? R.string.title_help : c == AboutFragment.class ? R.string.title_about : R.string.title_home);
    }
}
