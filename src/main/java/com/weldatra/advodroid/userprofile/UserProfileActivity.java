/*
 * Screen that shows one user's profile by hosting a UserProfileFragment. makeIntent stores the
 * profile id under "user_id". onCreate injects dependencies and reads the id and an optional
 * deep-link flag. It attaches the fragment on first creation only, then sets the themed background
 * and the action bar title.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

public class UserProfileActivity extends BaseFragmentActivity implements BaseFragment.FragmentBackHandlerInterface {

    @Inject public ProgramDrawableFactory drawableFactory;

    public static Intent makeIntent(Context context, String profileId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", profileId);
        return intent;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must run before drawableFactory is used further down; otherwise that field is still
        // null.
        WeldaTraApplication.getInstance().component().inject(this);

        new ProfileEventsHandler(this, this.findViewById(R.id.body));

        String profileId;
        boolean isDeeplink;
        // A null bundle means a fresh start, so values come from the launching Intent; the
        // deep-link flag defaults to false when absent.
        if(bundle == null) {
            profileId = getIntent().getStringExtra("user_id");
            isDeeplink = getIntent().getBooleanExtra("is_deep_link_flag", false);
        } else {
            // Restore last state.
            profileId = bundle.getString("user_id");
            isDeeplink = bundle.getBoolean("is_deep_link_flag");
        }
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // one here would stack a duplicate. commitAllowingStateLoss lets the commit go ahead even
        // if state was already saved.
        if(bundle == null) {
            UserProfileFragment fragment = UserProfileFragment.createFragment(profileId, isDeeplink);
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commitAllowingStateLoss();
        }

        findViewById(R.id.body).setBackground(drawableFactory.create(this));

        setupHomeEnabled();
        setActionBarTitle(R.string.profile);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }
}
