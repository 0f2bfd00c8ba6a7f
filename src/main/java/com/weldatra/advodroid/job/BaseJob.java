/*
 * Job base class whose added, run and cancel hooks do nothing, so a subclass overrides only the
 * ones it needs; shouldReRunOnThrowable returns null.
 */
package com.weldatra.advodroid.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class BaseJob extends Job {
    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
