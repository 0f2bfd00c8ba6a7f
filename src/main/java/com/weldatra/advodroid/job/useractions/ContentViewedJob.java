/*
 * Records a "view" reaction for a feed item on the server and, on success, republishes the item as
 * viewed. The item is kept as a JSON string so the persisted job carries it. The string is parsed
 * only after the server accepts the reaction; the viewed flag is then set, and the re-serialised
 * item is posted in an UpdateFeedItemEvent. Server errors are ignored, so nothing is posted when
 * the request fails.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.JsonUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContentViewedJob extends Job {

    @Inject
    public transient UserActionService mUserActionService;

    /**
     * mFeed holds the item as JSON; mFeedId is the id the reaction is sent for.
     */
    public String mSessionId, mFeed, mFeedId;
    /**
     * Holds the channel program id given to the constructor and is sent with the reaction.
     */
    public String mCurrentChannelId;

    public ContentViewedJob(String currentChannelProgramId, String sessionId, String feedId, String feed) {
        //Group ID limits simultaneous actions of this type.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("content_viewed_job"));
        mCurrentChannelId = currentChannelProgramId;
        mSessionId = sessionId;
        mFeedId = feedId;
        mFeed = feed;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The service is transient and must be injected before the request.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mUserActionService.addReactionToContent(mSessionId, mFeedId, mCurrentChannelId, "view", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // mFeed must parse to a Feed with non-null attributes, because the flag is set on
                // them right away.
                Feed feed = JsonUtil.parseJSON(mFeed, Feed.class);
                feed.getAttributes().setIsViewed(true);
                EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.CONTENT_VIEWED, JsonUtil.objToString(feed), true));
            }
        }, new ApiErrorListener() {
            // Empty override: a server error leaves the item unchanged and posts no event.
            @Override
            public void handleServerError(ApiErrorResponse errorResponse) {
            }
        });
    }


    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
