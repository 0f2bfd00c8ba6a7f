/*
 * Sets on the server whether the user follows a content channel program, and keeps local state and
 * analytics in step. onRun injects the transient services, wraps the follow flag in a one-entry
 * ContentChannelMembership body and sends it. On success it posts an UpdateFeedEvent and, when a
 * tracking event was given, records either a channel-follow metric or personal profile tracking.
 * On a server error it writes the opposite follow status to ChannelRepository. The job is
 * persisted and needs network, and jobs in its group run one at a time.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.ContentChannelProgramMembership;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FollowChannelJob extends Job {

    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient ChannelRepository mChannelRepository;

    public String mSessionId, mProgramMembershipId;
    public String mCurrentChannelProgramId;
    /**
     * True requests following and false unfollowing; the same flag is passed to the channel
     * metric.
     */
    public boolean mFollowChannel;
    public boolean mSyncHomeFeed;

    /**
     * Optional, and null skips tracking. The field is not transient, so it is stored with the
     * persisted job.
     */
    public FeedTrackEvent trackEvent;

    public FollowChannelJob(String currentChannelProgramId, String sessionId, String programMembershipId, boolean followChannel, boolean syncHomeFeed, FeedTrackEvent event) {
        //Group ID limits simultaneous actions of this type.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("follow_channel_action"));
        mCurrentChannelProgramId = currentChannelProgramId;
        mFollowChannel = followChannel;
        mSessionId = sessionId;
        mProgramMembershipId = programMembershipId;
        mSyncHomeFeed = syncHomeFeed;
        trackEvent = event;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        // Both services are transient and are null until this injection.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        ContentChannelMembership memberships = new ContentChannelMembership();
        ContentChannelProgramMembership mem = new ContentChannelProgramMembership();
        mem.setFollowing(mFollowChannel);

        // getContent_channels_program_memberships() must return a non-null list that accepts add,
        // because the single entry is appended to it.
        memberships.getContent_channels_program_memberships().add(mem);

        mUserActionService.followChannel(mSessionId, mProgramMembershipId, mCurrentChannelProgramId, memberships, new Response.Listener<ProgramMembershipRequestResponse>() {
            @Override
            public void onResponse(ProgramMembershipRequestResponse response) {
                EventBus.getDefault().post(new UpdateFeedEvent(false));

                if (trackEvent != null) {
                    // The location decides the tracking path. A location that contains "channel"
                    // in any case, such as "Channel_Page", gets the channel metric; a null
                    // location or any other text goes to personal profile tracking.
                    if (StringUtils.containsIgnoreCase(trackEvent.getLocation(), "channel")) {
                        CommonTrackingUtil.trackFollowChannelMetric(trackEvent.getContentChannelId(),
                                trackEvent.getContentChannelName(),
                                mFollowChannel,
                                trackEvent.getLocation(),
                                trackEvent.getPosition(),
                                trackEvent.getProfileId());
                    } else {
                        CommonTrackingUtil.personalProfileTracking(trackEvent);
                    }
                }

            }


        }, new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse errorResponse) {
                super.handleServerError(errorResponse);
                // Example: a failed follow (mFollowChannel true) stores false for
                // mCurrentChannelProgramId, and a failed unfollow stores true. No event is posted
                // on this path.
                updateChannelMembership(!mFollowChannel);
            }


        });
    }

    /**
     * Writes the follow status for mCurrentChannelProgramId to the local repository. It needs
     * mChannelRepository, so it works only after onRun has injected it.
     */
    public final void updateChannelMembership(boolean followStatus) {
        mChannelRepository.followChannel(mCurrentChannelProgramId, followStatus)
                .subscribe(
                        () -> {
                        }, //Nothing to do on success
                        Timber::d //Failures are only logged
                );
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
