package com.weldatra.advodroid.job;

/**
 * Job priorities for the job queue's Params: a job with a higher value runs first.
 */
public class Priority {
    public static final int MID = 500;
    public static final int HIGH = 1000;
}
