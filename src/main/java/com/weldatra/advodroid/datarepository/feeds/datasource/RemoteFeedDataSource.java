/*
 * Wraps callback-based feed service calls in RxJava Singles that emit the Feed list carried by a
 * FeedResponse. Each Single starts its request only when subscribed, reading the session and
 * current program ids from StateManager at that moment, and a response or error listener later
 * completes the emitter. The two feed fetches emit only while the emitter is not disposed, so a
 * result arriving after the subscriber has gone is dropped, and they also catch exceptions thrown
 * while starting the request and send them as errors.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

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
     * translated is passed to the service unchanged; FeedDataSource sets it to true for
     * translation requests and false otherwise.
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
                            // The isDisposed check drops a response that arrives after the
                            // subscriber has disposed.
                            if (emitter != null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(response.getFeedItems());
                                }
                            }
                        },
                        new FeedItemErrorListener(this, emitter)
                );
            } catch (Exception e) {
                // Exceptions thrown while starting the request, before any listener runs, fail the
                // Single here.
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
                // The default_phone_width dimension converted to whole pixels, later sent as a
                // decimal string.
                int width = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);

                // Requests pages of 20 items. The featured flag is true only for the exact
                // endpoint "featured", and the home flag only when channelId equals the stored
                // home channel id; a null channelId gives false unless the home id is also null,
                // since StringUtils.equals treats two nulls as equal.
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
                        new FeedErrorListener(this, emitter)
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
     * Followed content for the given user, with FollowedContentListener handling the response and
     * FollowedContentErrorListener the error.
     */
    public Single<List<Feed>> fetchFollowed(String userId){
        // No try block here; an exception thrown while starting the call is still delivered as an
        // error by Single.create.
        return Single.create(emitter -> mContentService
                .getFollowing(
                        StateManager.getSessionId(WeldaTraApplication.getInstance()),
                        userId,
                        StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                        new FollowedContentListener(this, emitter),
                        new FollowedContentErrorListener(this, emitter)

                ));

    }

    // Error listener that passes feed fetch failures on to the emitter
    public static class FeedErrorListener extends ApiErrorListener {
       public final RemoteFeedDataSource source;
       public final SingleEmitter emitter;

       public FeedErrorListener(final RemoteFeedDataSource source, final SingleEmitter emitter) {
         this.source = source;
         this.emitter = emitter;
       }

       @Override
       public void onErrorResponse(final VolleyError error) {
         // The base ApiErrorListener handling runs first, then the error fails the Single unless
         // it has been disposed.
         super.onErrorResponse(error);
         if (this.emitter != null && !this.emitter.isDisposed()) {
            this.emitter.onError(error);
         }
       }
    }

    // Error listener that passes single feed item fetch failures on to the emitter
    public static class FeedItemErrorListener extends ApiErrorListener {
       public final RemoteFeedDataSource source;
       public final SingleEmitter emitter;

       public FeedItemErrorListener(final RemoteFeedDataSource source, final SingleEmitter emitter) {
         this.source = source;
         this.emitter = emitter;
       }

       @Override
       public void onErrorResponse(final VolleyError error) {
         // Same order as FeedErrorListener: base handling first, then the error to a live emitter.
         super.onErrorResponse(error);
         if (this.emitter != null && !this.emitter.isDisposed()) {
            this.emitter.onError(error);
         }
       }
    }

    // Response listener that passes the followed content items on to the emitter
    public static class FollowedContentListener implements Response.Listener<FeedResponse> {

        public final RemoteFeedDataSource source;
        public final SingleEmitter emitter;

        public FollowedContentListener(final RemoteFeedDataSource source, final SingleEmitter emitter) {
          this.source = source;
          this.emitter = emitter;
        }

        @Override
        public void onResponse(final FeedResponse response) {
            // The item list from the response is emitted as is, with no disposal check.
            emitter.onSuccess(response.getFeedItems());
        }
    }

    // Error listener that passes followed content fetch failures on to the emitter
    public static class FollowedContentErrorListener extends ApiErrorListener {

        public final RemoteFeedDataSource source;
        public final SingleEmitter emitter;

        public FollowedContentErrorListener(final RemoteFeedDataSource source, final SingleEmitter emitter) {
          this.source = source;
          this.emitter = emitter;
        }

        @Override
        public void onErrorResponse(final VolleyError error) {
            // Forwards the error without running the base ApiErrorListener handling, unlike the
            // two feed error listeners.
            if (emitter != null) {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }
        }
    }
}
