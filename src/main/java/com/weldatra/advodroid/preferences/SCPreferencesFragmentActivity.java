/*
 * Hosts the settings entries in an app-compat activity. onCreate titles the screen, shows the up
 * arrow when there is an action bar, and puts the preferences fragment in the content view.
 * Tapping the up arrow just finishes the activity.
 */
package com.weldatra.advodroid.preferences;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.weldatra.geb.android.googleplay.R;

/**
 * The settings screen the navigation drawer opens; SCPreferencesFragment holds the entries.
 */
public class SCPreferencesFragmentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SCPreferencesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
