/*
 * Asks the server to reset the unviewed-feeds counter for one feed URL and filter type, as a
 * persisted job that waits for a network connection. onRun injects the service and makes one
 * request. Both success and server error only write a Timber debug log, so no event is posted and
 * no local state changes.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import timber.log.Timber;

public class ResetUnviewedCounterJob extends Job {

    public String mSessionId, mUrl, mFilterType;
    @Inject
    public transient FeedActivityService mFeedActivityService;

    public ResetUnviewedCounterJob(String sessionId, String feedUrl, String mFilterType) {
        super(createParams());
        this.mSessionId = sessionId;
        this.mUrl = feedUrl;
        this.mFilterType = mFilterType;
    }


    /**
     * Jobs in the "content_viewed_job" group run one at a time in queue order.
     */
    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("content_viewed_job");
        return params;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mFeedActivityService.resetUnviewedFeedsCounter(mSessionId, mUrl, mFilterType, response ->
                        Timber.d("reset counter job done")
                , new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        Timber.d("reset counter job error : %s", errorResponse.toString());
                    }
                });
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
