/*
 * Drives the secondary toolbar of a custom tab opened for a feed item. createRemoteViews draws the
 * like, bookmark and share buttons from the item's cached state. getOnClickPendingIntent packs the
 * item and its tracking context into a broadcast back to this receiver, and
 * updateCustomTabRemoteViews puts both on the connected session. onReceive injects its
 * dependencies and finds the item in the app's LRU cache. It then either toggles like or bookmark
 * in place, queues a job and posts an UpdateFeedItemEvent, or opens the share drawer. The cache
 * snapshot is the shared state, so a tap on an item that is no longer cached is dropped.
 */
package com.weldatra.advodroid.customtabs;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.widget.RemoteViews;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The like, bookmark and share buttons a custom tab shows under a feed item's page: builds them
 * from the cached item, receives their taps, and redraws them when a job changes the item.
 */
public class CustomTabBroadcastReceiver extends BroadcastReceiver {

    /**
     * Extra keys written by getOnClickPendingIntent and read back in onReceive.
     */
    public static final String EXTRA_FEED_ID = "feed_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_PROFILE_ID = "profile_id";

    /**
     * Non-private so Dagger's members injector can assign them. They stay null until onReceive
     * calls inject.
     */
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public EventQueue mEventQueue;

    public static RemoteViews createRemoteViews(Context context, Feed feed) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.custom_tab_actions);
        // The same images LikeButton and the card's action bar show for each state
        views.setImageViewResource(R.id.custom_tab_like, feed.getAttributes().getIsLiked() ? R.drawable.like_black : R.drawable.heart);
        views.setTextViewText(R.id.custom_tab_like_count, String.valueOf(FeedDataUtil.getReactionCount(feed)));
        views.setImageViewResource(R.id.custom_tab_bookmark, feed.getAttributes().getIsBookmarked() ? R.drawable.bookmark_on : R.drawable.bookmark);
        // Share shows its shared image once the item is marked as shared to social networks.
        views.setImageViewResource(R.id.custom_tab_share, feed.isSharedToSocialNetworks() ? R.drawable.ic_shared : R.drawable.share);
        return views;
    }

    public static int[] getClickableIDs() {
        // Only these three views send clicks, and onReceive compares the clicked id against
        // exactly these ids.
        return new int[]{R.id.custom_tab_like, R.id.custom_tab_bookmark, R.id.custom_tab_share};
    }

    public static PendingIntent getOnClickPendingIntent(Context context, int requestCode, String feedId, String channelId,
                                                        String position, String location, String profileId) {
        Intent intent = new Intent(context, CustomTabBroadcastReceiver.class);
        intent.putExtra(EXTRA_FEED_ID, feedId);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing broadcast PendingIntent with the
        // same request code. Because updateCustomTabRemoteViews always passes 1, the buttons carry
        // the latest item's extras.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Redraws the buttons of the open custom tab from the cached item; nothing happens without a
     * connected session or when the item is no longer cached.
     */
    public static void updateCustomTabRemoteViews(String feedId, String channelId, String position, String location, String profileId) {
        CustomTabsSession session = CustomTabActivityHelper.getInstance().getSession();
        Feed feed = getCachedFeed(feedId);
        if (session != null && feed != null) {
            Context context = WeldaTraApplication.getInstance();
            // Passes feed.getId() rather than the given feedId, so later clicks are keyed by the
            // cached item's own id, which getCachedFeed matches.
            session.setSecondaryToolbarViews(createRemoteViews(context, feed), getClickableIDs(),
                    getOnClickPendingIntent(context, 1, feed.getId(), channelId, position, location, profileId));
        }
    }

    /**
     * Items are cached under their id; the like and bookmark jobs name them by feed item id.
     */
    public static Feed getCachedFeed(String id) {
        // Scans a snapshot copy of the LRU linearly and returns the first Feed whose id or feed
        // item id equals the given id. Because equalsAny treats two nulls as equal, a null id
        // matches a Feed with a null id field.
        for (Object value : Cache.getInstance().getLru().snapshot().values()) {
            if (value instanceof Feed && StringUtils.equalsAny(id, ((Feed) value).getId(), ((Feed) value).getFeedItemId())) {
                return (Feed) value;
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so the dependencies are injected on each broadcast
        // before any field is used.
        WeldaTraApplication.get(context).component().inject(this);
        Feed feed = getCachedFeed(intent.getStringExtra(EXTRA_FEED_ID));
        // When mEventQueue does not accept the click, the tap is dropped, just like a tap on an
        // item that is not cached.
        if (feed == null || !mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        String position = intent.getStringExtra(EXTRA_POSITION);
        String location = intent.getStringExtra(EXTRA_LOCATION);
        String profileId = intent.getStringExtra(EXTRA_PROFILE_ID);
        // Defaults to -1 when the extra is missing; no branch below matches then, and nothing
        // happens.
        int clickedId = intent.getIntExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID, -1);

        // Like and bookmark change the cached item at once, as the card's buttons do; the jobs
        // redraw the tab's buttons when they are queued and tell the server.
        if (clickedId == R.id.custom_tab_like) {
            // The new value is the inverse of the cached flag, so repeated taps toggle it.
            boolean like = !feed.getAttributes().getIsLiked();
            FeedDataUtil.setLiked(feed, like);
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new LikeContentJob(
                    StateManager.getCurrentProgramId(context), StateManager.getSessionId(context),
                    feed.getAttributes().getFeedItemId(), feed.getId(), like, JsonUtil.objToString(feed),
                    NumberUtils.toInt(position, -1), location, profileId, channelId));
            // The event carries the item serialized after the change, so listeners see the new
            // like state.
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(feed), true));
        } else if (clickedId == R.id.custom_tab_bookmark) {
            boolean bookmark = !feed.getAttributes().getIsBookmarked();
            feed.getAttributes().setIsBookmarked(bookmark);
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new BookmarkContentJob(
                    StateManager.getCurrentProgramId(context), StateManager.getSessionId(context),
                    feed.getAttributes().getFeedItemId(), feed.getId(), bookmark, JsonUtil.objToString(feed),
                    position, location, profileId, channelId));
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.objToString(feed), true));
        } else if (clickedId == R.id.custom_tab_share) {
            mCacheManager.setRestoreFeedId(feed.getId());
            Intent share = ShareIntentBlankActivity.makeIntent(context, feed.getId(), channelId,
                    ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, location, position, profileId);
            // The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start the share screen.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(share);
        }
    }
}
