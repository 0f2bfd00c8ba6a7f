/*
 * Shows the profile edit form in a fragment and routes the toolbar's save item to it. Back and up
 * both go through onBackPressed, which offers the fragment the first chance to act. The activity
 * closes only when the fragment does not handle it.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Hosts UserProfileEditFragment; the toolbar's save item saves the form, and back or up asks
 * before edits are dropped.
 */
public class UserProfileEditActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate on both paths, as a new fragment or as the one the fragment manager
     * restored, so the menu and back handlers can call it.
     */
    public UserProfileEditFragment mEditFragment;

    /**
     * Only the member's own profile can be edited: for another profile, or none, there is no
     * intent.
     */
    public static Intent makeIntent(Context context, String profileId, boolean isCurrentUser) {
        // Callers get null here and must check for it before starting the activity.
        if (!isCurrentUser || StringUtils.isBlank(profileId)) {
            return null;
        }
        Intent intent = new Intent(context, UserProfileEditActivity.class);
        intent.putExtra("user_id", profileId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state the fragment is new and is added. After a restore the fragment
        // manager has already re-added it, so it is looked up instead; adding it again would stack
        // a second form in root_container.
        if (savedInstanceState == null) {
            mEditFragment = UserProfileEditFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, mEditFragment).commit();
        } else {
            mEditFragment = (UserProfileEditFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);
        }
        setupHomeEnabled();
        setActionBarTitle(R.string.edit_profile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_profile) {
            mEditFragment.saveProfileChanges();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up goes through the same back path, so it asks before dropping edits just as the
            // back button does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it has handled back itself; false, or no fragment, lets
        // the activity finish as usual.
        if (mEditFragment == null || !mEditFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
