/*
 * Handles deep link intents, both when the activity is created and when a new intent reaches the
 * same instance, by opening a feed content dialog if the link is a post or content route or has a
 * URI fragment whose first segment is "feed". handleDeeplinkIntent reads the link from the extras,
 * launchFragmentComponent decides whether the link is handled, and launchDeeplinkingFeedFragment
 * shows the dialog. If nothing is launched, the activity finishes, starting MainActivity first
 * when the running activity count is low.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedSuperActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.Util;

import java.net.URI;

import org.apache.commons.lang3.StringUtils;

/**
 * This is to handle deeplink.
 */
public class DeepLinkingActivity extends FeedSuperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        handleDeeplinkIntent(intent);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeeplinkIntent(intent);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            // MainActivity is started only when the running activity count is below two, so
            // closing this screen still leaves one to land on.
            if (Util.getRunningActivityCount() < 2) {
                startActivity(MainActivity.makeIntent(this));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Check and handle the deep link intent if it has one
     */
    public final void handleDeeplinkIntent(Intent intent) {
        // Starts as failed so that a null intent, a missing flag or a blank link all reach the
        // fallback below.
        boolean failedToLaunch = true;

        if (intent != null) {
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                Bundle extras = intent.getExtras();
                boolean doNotTrackDeepLink = intent.getBooleanExtra("do_not_track_deeplink", false);

                // A missing extras bundle or a missing key yields the empty string, which the
                // blank check below rejects.
                String deepLink = (extras != null) && (extras.getString("deep_link_uri") != null) ?
                        extras.getString("deep_link_uri") : StringUtils.EMPTY;

                // App launched via a deep link
                if (!StringUtils.isBlank(deepLink)) {
                    failedToLaunch = !launchFragmentComponent(deepLink, doNotTrackDeepLink);
                }
            }
        }

        if (failedToLaunch) {
            // Uses <= 2, unlike the up-button check, so MainActivity is also started when the
            // count is exactly two.
            if (Util.getRunningActivityCount() <= 2) {
                startActivity(MainActivity.makeIntent(this));
            }
            finish();
        }

    }

    /**
     * Launch the app from a deep link
     *
     * @return True if able to launch the component, otherwise false.
     */
    public final boolean launchFragmentComponent(String deeplink, boolean isNStTracked) {
        boolean launchedComponent = true;

        // Links that RouteHelper accepts are routed by type; every other link is parsed as a URI.
        if (RouteHelper.isSCRoute(deeplink)) {
            Route route = RouteHelper.getRouteModelFromRoute(deeplink);
            if (route.getType() == Route.RouteType.POST || route.getType() == Route.RouteType.CONTENTS) {
                // post and content routes open the feed item
                launchDeeplinkingFeedFragment(deeplink, isNStTracked);
            } else {
                // other route types are not handled here
                launchedComponent = false;
            }
        } else {
            URI uri;
            try {
                // A string that URI.create cannot parse makes this return false at once, so the
                // caller finishes the activity.
                uri = URI.create(deeplink);
            } catch (IllegalArgumentException e) {
                return false;
            }
            String fragment = uri.getFragment();
            if (StringUtils.isNotBlank(fragment)) {
                // Example: the fragment "feed/123" splits into "feed" and "123" and opens the
                // dialog; "feed" alone gives one element and fails the length check, and "/123"
                // has a blank first element.
                String[] fragmentDetails = fragment.split("/");
                if (fragmentDetails.length > 1 && StringUtils.isNotBlank(fragmentDetails[0])) {
                    if (fragmentDetails[0].equals("feed")) {
                        launchDeeplinkingFeedFragment(deeplink, isNStTracked);
                    } else {
                        launchedComponent = false;
                    }
                } else {
                    launchedComponent = false;
                }
            } else {
                launchedComponent = false;
            }
        }

        return launchedComponent;
    }

    /**
     * This launches the ContentDeepLinkDialogFragment for a Post/Content route
     * or for a deep link whose URI fragment starts with "feed/".
     *
     * @param deepLinkUri
     * @param isNStTracked
     */
    public final void launchDeeplinkingFeedFragment(String deepLinkUri, boolean isNStTracked) {
        // The dialog receives the raw link, an empty second argument, the profile id from
        // StateManager and "home", and is shown under the tag "ContentDeepLinkDialogFragment".
        ContentDeepLinkDialogFragment fragment = ContentDeepLinkDialogFragment.createInstance(deepLinkUri, StringUtils.EMPTY,
                StateManager.getProfileId(this), "home",
                isNStTracked);
        fragment.show(getSupportFragmentManager(), "ContentDeepLinkDialogFragment");
    }

}
