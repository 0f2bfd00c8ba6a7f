/*
 * Records a share of a feed item with the server as a queued job. The feed and the request are
 * held as JSON strings, so the job can be persisted. onRun injects the services, reads the session
 * and program ids from StateManager, rebuilds feedItem from feedData and calls the engagement
 * endpoint. A non-empty response goes through processResponse, which in order updates the stored
 * item, refreshes the custom tab views, posts an UpdateFeedItemEvent and tracks a share-success
 * analytics event. Every step after onRun relies on the feedItem that onRun set.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PostShareJob extends Job {

    /**
     * The EngagementRequest serialized to JSON, passed as is to callEngagement.
     */
    public final String request;
    public final String channelId;
    public String feedData;
    public final String location;
    public final String position;
    public final String profile;
    /**
     * Transient and rebuilt from feedData in onRun, so it stays null until onRun has parsed it.
     */
    public transient Feed feedItem;

    @Inject
    public UserActionService userActionService;

    @Inject
    public FeedsActionRepository feedRepository;

    @Inject
    public CacheManager mCacheManager;

    public PostShareJob(Feed feed, EngagementRequest request, String channelId, String position, String location, String profile) {
        super(createParams());
        this.feedData = JsonUtil.objToString(feed);
        this.request = JsonUtil.objToString(request);
        this.channelId = channelId;
        this.position = position;
        this.location = location;
        this.profile = profile;
    }

    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("post_share_action");

        return params;
    }

    @Override
    public void onAdded() {
    }

    /**
     * Reads feedItem and the first engagement of the response, so it must only be called after
     * processResponse's non-empty check.
     */
    public final void notifyAnalyticsEventShareSuccess(EngagementResponse engagementResponse) {
        BehaviorAnalytics.Builder behaviorAnalytics = BehaviorAnalytics.builder();
        behaviorAnalytics.put("content_id", feedItem.getId());
        behaviorAnalytics.put("feed_item_id", feedItem.getFeedItemId());
        behaviorAnalytics.put("featured", feedItem.isFeatured());

        // Channel fields are added only when location equals "channel", ignoring case, e.g.
        // "Channel" adds both the id and the cached name.
        if (StringUtils.equalsIgnoreCase(location, "channel")) {
            String channelName = mCacheManager.getChannelName(channelId);
            behaviorAnalytics.put("content_channel_id", channelId);
            behaviorAnalytics.put("content_channel_name", channelName);
        }

        if (CommonTrackingUtil.isAddAnalyticsProfileId(location, profile)) {
            behaviorAnalytics.put("profile_id", profile);
        }

        behaviorAnalytics.put("trackable_url", feedItem.getShortUrl());
        behaviorAnalytics.put("destination", engagementResponse.getEngagements().get(0).getChannel());
        behaviorAnalytics.put("location", location);

        // A position of "-1" means there is none and is left out; "3" is sent as is.
        if (!StringUtils.equals(position, String.valueOf(-1))) {
            behaviorAnalytics.put("position", position);
        }

        behaviorAnalytics
                .build()
                .track("ADV:ShareButton:success");
    }

    @Override
    public void onRun() {
        // Injection must come before userActionService is used below.
        WeldaTraApplication.getInstance().component().inject(this);
        WeldaTraApplication context = WeldaTraApplication.getInstance();
        String token = StateManager.getSessionId(context);
        String configId = StateManager.getCurrentProgramId(context);
        feedItem = JsonUtil.parseJSON(this.feedData, Feed.class);
        // When parsing yields null, no request is made and the job ends quietly.
        if (feedItem != null) {
            userActionService.callEngagement(token, feedItem.getId(), configId, this.request, response -> processResponse(response), new ApiErrorListener());
        }
    }

    public final void processResponse(EngagementResponse response) {
        // These checks guarantee that engagements has at least one entry, which updateFeedItem and
        // the analytics builder both read at index 0.
        if (response != null && response.getEngagements() != null && response.getEngagements().size() > 0) {
            updateFeedItem(response, feedItem);
            CustomTabBroadcastReceiver.updateCustomTabRemoteViews(feedItem.getId(), channelId, position, location, profile);
            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.SHARE, JsonUtil.objToString(feedItem), true));
            notifyAnalyticsEventShareSuccess(response);
        }
    }

    public final void updateFeedItem(EngagementResponse engagementResponse, Feed feedItem) {
        // Adds the first engagement's channel to the item's list without checking for duplicates,
        // so sharing twice to the same channel records it twice. The item is then saved through
        // the repository.
        List<String> channels = feedItem.getSharedToSocialNetworks();
        channels.add(engagementResponse.getEngagements().get(0).getChannel());
        feedItem.setSharedToSocialNetworks(channels);
        feedRepository.updateFeed(feedItem);
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
