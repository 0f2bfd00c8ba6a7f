/*
 * Refreshes program membership through FeedFetcherHelper once the network is available. The job is
 * persisted, and any throwable from onRun cancels it instead of retrying.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.job.Priority;

public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        //Only a single instance of this job is kept in the queue.
        super(new Params(Priority.HIGH).requireNetwork().persist().singleInstanceBy("counter_update_action"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {

        // Only starts the membership fetch; nothing from it is handed back to the queue.
        new FeedFetcherHelper(getApplicationContext(), null).getProgramMembership();

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // CANCEL means a failed run is never retried, and onCancel then has nothing to clean up.
        return RetryConstraint.CANCEL;
    }

}
