package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Wraps the callback-based feed services as RxJava Singles; session and program ids are read from
 * StateManager when each Single is subscribed.
 */
@Singleton
public class RemoteFeedDataSource {

    public final FeedActivityService mFeedActivityService;

    public final UserActionService mUserActionService;

    public final ContentService mContentService;

    @Inject
    public RemoteFeedDataSource(FeedActivityService feedActivityService, UserActionService userActionService, ContentService contentService) {
        mFeedActivityService = feedActivityService;
        mUserActionService = userActionService;
        mContentService = contentService;
    }

    /**
     * translated asks the service for the translated version of the item.
     */
    public Single<List<Feed>> fetchFeedItem(String feedItemId, boolean translated) {
        return Single.create(emitter -> {
            try {
                mFeedActivityService.fetchFeedItem(
                        feedItemId,
                        StateManager.getSessionId(WeldaTraApplication.getInstance()),
                        StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                        translated,
                        response -> {
                            if (emitter != null) {
                                // The disposal check keeps results from reaching a subscriber that
                                // has already gone away.
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(response.getFeedItems());
                                }
                            }
                        },
                        new RemoteFeedDataSource$3(this, emitter)
                );
            } catch (Exception e) {
                // Failures thrown while issuing the request reach the subscriber the same way as
                // error responses.
                if (emitter != null) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    public Single<List<Feed>> fetchFeedItems(String feedTypeEndpoint, String channelId, String hashTag, String cursor) {
        return Single.create(emitter -> {
            try {
                // Width in pixels from the default_phone_width dimension, sent as a string with
                // the request.
                int width = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);

                // Page size is fixed at "20"; the two flags mark the featured endpoint and the
                // home channel.
                mFeedActivityService.fetchFeed(
                        StateManager.getSessionId(WeldaTraApplication.getInstance()),
                        StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                        cursor,
                        hashTag,
                        channelId,
                        feedTypeEndpoint,
                        "20",
                        StringUtils.equals(feedTypeEndpoint, "featured"),
                        StringUtils.equals(channelId, StateManager.getHomeChannelId(WeldaTraApplication.getInstance())),
                        Integer.toString(width),
                        response -> {
                            if (emitter != null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(response.getFeedItems());
                                }
                            }
                        },
                        new RemoteFeedDataSource$1(this, emitter)
                );
            } catch (Exception e) {
                if (emitter != null) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Followed content for the given user, with $4 handling the response and $5 the error.
     */
    public Single<List<Feed>> fetchFollowed(String userId){
        return Single.create(emitter -> mContentService
                .getFollowing(
                        StateManager.getSessionId(WeldaTraApplication.getInstance()),
                        userId,
                        StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                        new RemoteFeedDataSource$4(this, emitter),
                        new RemoteFeedDataSource$5(this, emitter)

                ));

    }


}
