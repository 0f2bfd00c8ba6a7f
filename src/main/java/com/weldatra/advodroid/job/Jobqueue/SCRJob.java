/*
 * Abstract job base that only forwards its queue parameters to BaseJob.
 */
package com.weldatra.advodroid.job.Jobqueue;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.job.BaseJob;

public abstract class SCRJob extends BaseJob {

    public SCRJob(Params params) {
        super(params);
    }

}
