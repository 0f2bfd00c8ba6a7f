/*
 * Click target for the profile cards. It adds a reference to the hosting activity to
 * ShortListCardModelClickHandler's cache, event queue and tracking parameter. Edit-profile and
 * guest-login clicks act only when mEventQueue.trigger(EventQueue.CLICK) returns true. The edit
 * screen is started from the application context; the others start from the clicked view's
 * context. Avatar clicks open an image viewer with a shared-element transition, or show a toast
 * when it cannot open.
 */
package com.weldatra.advodroid.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

public class UserProfileClickHandler extends ShortListCardModelClickHandler {

    public final Activity mActivity;

    public UserProfileClickHandler(Activity activity
        , CacheManager cacheManager
        , EventQueue eventQueue, String tracking_parameter) {
        super(cacheManager, eventQueue, tracking_parameter);
        mActivity = activity;
    }
    public void onEditProfile() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // Always opens the signed-in user's profile from StateManager, not the one on screen.
            // Because this starts from the application context rather than an activity, Android
            // requires the FLAG_ACTIVITY_NEW_TASK set below.
            Intent openProfileIntent = UserProfileEditActivity.makeIntent(WeldaTraApplication.getInstance(),
                                                                          StateManager.getProfileId(WeldaTraApplication.getInstance()),
                                                                          true);
            if (openProfileIntent != null) {
                openProfileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WeldaTraApplication.getInstance().startActivity(openProfileIntent);
            }
        }
    }


    public void onGuestLoginButtonClicked(View view) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // A guest goes to login and a registering user to the main screen's feed; any other
            // status, such as active, does nothing.
            if (SessionManager.isSessionGuest(view.getContext())) {
                view.getContext().startActivity(LoginActivity.makeIntent(view.getContext()));
            } else if (SessionManager.isSessionRegistering(view.getContext())){
                view.getContext().startActivity(MainActivity.makeIntent(view.getContext(), "feed"));
            }
        }
    }

    public void userAvatarClicked(View view, AvatarInfo avatarInfo, String profileId) {
        // Requires a live activity for the transition, a non-null avatar and a URL that passes
        // Util.isValidUrl; if any check fails, including a finishing activity, the toast is shown
        // instead.
        if(mActivity != null && !mActivity.isFinishing() & avatarInfo!=null && Util.isValidUrl(avatarInfo.getUrl())){
            Intent viewAvatarImage = new Intent(view.getContext(), SCImageViewer.class);
            viewAvatarImage.putExtra("image_url", avatarInfo.getUrl());
            viewAvatarImage.putExtra("profile_id", profileId);
            // The "imagedetails" name pairs the tapped view with the viewer's view that has the
            // same transition name.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "imagedetails");
            view.getContext().startActivity(viewAvatarImage, options.toBundle());
        } else {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.could_not_retrieve_photo), Toast.LENGTH_SHORT);
        }
    }
}
