/*
 * Sends a program membership change to the server as a persisted, network-bound, mid-priority job.
 * The five strings are the stored state; AdminService and FeedRepository are transient and are
 * injected when onRun starts. On a response, the job records any returned membership status in
 * StateManager. It then deletes the related feed entry when the action type is dismiss, and
 * finally posts an UpdateFeedEvent with false. Server errors get only the base listener's
 * handling.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class UpdateProgramMemberShipJob extends Job {

    public String mSessionId;
    public String mRequest;
    public String mCurrentProgramMembershipId;
    public String mFeedId;
    public String mActionType;
    transient public @Inject AdminService mAdminService;
    transient public @Inject FeedRepository mFeedRepository;

    public UpdateProgramMemberShipJob(String sessionID, String feedId, String actionType,String request,String currentProgramMembershipId) {
        // The shared group makes membership updates run one at a time, in the order they are
        // queued.
        super(new Params(Priority.MID).requireNetwork().persist().groupBy("update_program_membership_action"));
        mSessionId = sessionID;
        mFeedId = feedId;
        mRequest = request;
        mCurrentProgramMembershipId = currentProgramMembershipId;
        mActionType = actionType;
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Injection must come before the service call, since the transient fields are null after
        // the job is restored from storage.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mAdminService.putProgramMembership(mSessionId, mCurrentProgramMembershipId, mRequest, response -> {
                // A null response skips only the status update; the dismiss check and the event
                // still run.
                if(response!=null) {
                    StateManager.setProgramMembershipStatus(WeldaTraApplication.getInstance(), response.getProgramMembershipStatus());
                }
                // StringUtils.equals is null-safe, so a null action type simply skips the
                // deletion. Only the exact, case-sensitive value dismiss removes the feed.
                if (StringUtils.equals(mActionType, "dismiss")){
                    updateContentDB();
                }
                EventBus.getDefault().post(new UpdateFeedEvent(false));

            },new ApiErrorListener() {
                @Override
                public void handleServerError(ApiErrorResponse errorResponse) {
                    super.handleServerError(errorResponse);
                }
            });
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {}

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Deletes the feed entry whose id was given at construction. It depends on mFeedRepository,
     * which is set only after onRun has injected this job.
     */
    public final void updateContentDB(){
        this.mFeedRepository.deleteFeed(mFeedId);
    }
}
