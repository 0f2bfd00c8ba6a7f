/*
 * Sends one like or unlike for a card to the server as a queued background job and reports the
 * result over EventBus. The constructor stores only plain values, so the queue can persist the
 * job. onAdded refreshes the custom tab views as soon as the job is queued. onRun then injects the
 * transient services and calls the add-reaction or delete-reaction endpoint, chosen by mLike.
 * Success posts a SUCCESS LikeContentEvent. A server error sets the stored like state of mFeedId
 * to the opposite of mLike and posts a FAILURE event. Injection has to come first in onRun,
 * because transient fields are not serialized with a persisted job.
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
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LikeContentJob extends Job {
    public String mCurrentChannelProgramId, mSessionId;
    public String mFeedId;
    public String mCardId, mChannelId, mFeed;
    /**
     * True sends addReactionToContent and tags the events as LIKE; false sends
     * deleteReactionFromContent and tags them as UNLIKE.
     */
    public boolean mLike;
    /**
     * Passed unchanged into every LikeContentEvent, and as a string into the custom tab update.
     */
    public int mPosition;

    /**
     * Transient, so it is null after the job is restored from storage until onRun injects it.
     */
    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;

    public String mLocation;

    public String mProfile;

    /**
     * Two ids are kept apart here: feedId keys the repository write and the custom tab update,
     * while cardId keys the server call and the posted events.
     */
    public LikeContentJob(String currentChannelProgramId, String sessionId, String feedId, String cardId, boolean like, String feed, int position, String location, String profile, String channelId) {
        super(createParams("content_like_action"));
        mCurrentChannelProgramId = currentChannelProgramId;
        mLike = like;
        mSessionId = sessionId;
        mCardId = cardId;
        mFeedId = feedId;
        mFeed = feed;
        mPosition = position;
        mLocation = location;
        mProfile = profile;
        mChannelId = channelId;
    }

    /**
     * Jobs that share the group id run one at a time, so quick like and unlike taps reach the
     * server in queue order. requireNetwork holds the job until a connection exists, and persist
     * keeps it across process restarts.
     */
    private static Params createParams(String groupId) {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy(groupId);
        return params;
    }

    @Override
    public void onAdded() {
        // Runs when the job enters the queue, before any network call, so the custom tab views
        // change without waiting for the server.
        CustomTabBroadcastReceiver.updateCustomTabRemoteViews(mFeedId, mChannelId, String.valueOf(mPosition), mLocation, mProfile);
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        if (mLike) {
            mUserActionService.addReactionToContent(
                    mSessionId, mCardId, mCurrentChannelProgramId, "like",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, mPosition, ApplicationConstants.LikeType.LIKE));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            // revert the locally stored like state
                            updateLikeContentDB(!mLike);
                            EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.FAILURE, mPosition, ApplicationConstants.LikeType.LIKE));
                        }
                    });
        } else {
            mUserActionService.deleteReactionFromContent(
                    mSessionId, mCardId, mCurrentChannelProgramId, "like",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.SUCCESS, mPosition, ApplicationConstants.LikeType.UNLIKE));
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            // revert the locally stored like state
                            updateLikeContentDB(!mLike);
                            EventBus.getDefault().post(new LikeContentEvent(mCardId, ApplicationConstants.Status.FAILURE, mPosition, ApplicationConstants.LikeType.UNLIKE));
                        }
                    });
        }
    }

    /**
     * subscribe() is chained with no callbacks, so nothing here observes whether the repository
     * write completes.
     */
    public final void updateLikeContentDB(boolean isLiked) {
        mFeedRepository.setLikeStatus(mFeedId, isLiked)
                .subscribe();
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
