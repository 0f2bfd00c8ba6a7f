package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.AccountUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Entry point of every link (sc:// or https, from a push notification, an email, a web page or the
 * app itself): opens the screen the link names and finishes. Without a session the link waits in
 * the cache until the main screen opens after login; a link for another program switches program
 * first, through the main screen's SwitchProgramEventHandler.
 */
public class DeeplinkHandler extends Activity {

    @Inject
    public CacheManager mCacheManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, DeeplinkHandler.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
        Intent intent = getIntent();
        Uri data = intent.getData();
        boolean fromNotification = intent.getBooleanExtra("notification_open", false);
        if (fromNotification) {
            // The inbox notification lists the messages received since the last open.
            AppStateManger.setPushNotificationList(null);
        }
        if (data != null) {
            handleLink(data.toString(), fromNotification);
        }
        finish();
    }

    public final void handleLink(String link, boolean fromNotification) {
        if (!SessionManager.isUserLoggedIn(this)) {
            mCacheManager.setDeferredDeeplink(link);
            AccountUtils.launchLauncher(this);
            return;
        }
        Route route = RouteHelper.getRouteModelFromRoute(link);
        DeeplinkAnalytics.trackDeeplink(route, fromNotification
                ? DeeplinkAnalytics.DeeplinkSource.PUSH_NOTIFICATION : DeeplinkAnalytics.DeeplinkSource.EMAIL);
        String scLink = RouteHelper.getSCLinkFromRoute(link);
        if (StringUtils.isNotBlank(route.getProgram())
                && !StringUtils.equals(route.getProgram(), StateManager.getCurrentProgramId(this))) {
            EventBus.getDefault().postSticky(new SwitchProgramEvent(route.getProgram(), scLink));
            startActivity(MainActivity.makeIntent(this));
        } else {
            startActivity(makeRouteIntent(route, link, scLink));
        }
    }

    /**
     * The screen for a route. Each gets the sc link's query parameters (list types, user id,
     * origin) as string extras beside the deep link flag; the tabs and the drawer are the main
     * screen's.
     */
    public final Intent makeRouteIntent(Route route, String link, String scLink) {
        boolean hasId = StringUtils.isNotBlank(route.getId());
        Intent intent;
        switch (route.getType()) {
            case POST:
            case CONTENTS:
                intent = new Intent(this, hasId ? DeepLinkingActivity.class : MainActivity.class);
                break;
            case EXPLORE:
                intent = new Intent(this, hasId ? ChannelFeedActivity.class : MainActivity.class);
                intent.putExtra("id", route.getId());
                break;
            case PROFILE:
                intent = new Intent(this, hasId ? UserProfileActivity.class : MainActivity.class);
                intent.putExtra("user_id", route.getId());
                break;
            case BOOKMARKS:
            case ACTIVITIES:
                intent = new Intent(this, ContentListActivity.class);
                break;
            case COMMENTS:
                intent = new Intent(this, CommentsWebViewActivity.class);
                intent.putExtra("feed_item_id", route.getId());
                // An sc link's own path after the item id names the comment page to open.
                if (route.getIsScRoute() && route.getCommentPath() != null) {
                    intent.setData(Uri.parse(link));
                }
                break;
            case NOTIFICATIONS:
            case SEARCH:
                intent = new Intent(this, AssistantContentActivity.class);
                break;
            case ASSISTANT:
                boolean hasList = Uri.parse(scLink).getQueryParameter("assistant_list_type") != null;
                intent = new Intent(this, hasList ? AssistantContentActivity.class : MainActivity.class);
                break;
            case ERROR:
                return MainActivity.makeIntent(this);
            default:
                intent = new Intent(this, MainActivity.class);
                break;
        }
        Uri uri = Uri.parse(scLink);
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        intent.putExtra("is_deep_link_flag", true);
        intent.putExtra("deep_link_uri", scLink);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
