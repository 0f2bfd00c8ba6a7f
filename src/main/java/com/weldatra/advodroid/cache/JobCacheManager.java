/*
 * Keeps the tags of upload jobs in progress. The getter returns the set itself, a plain HashSet
 * with no locking, and callers add and remove tags directly.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobCacheManager {
    private final JobRepository mJobRepository;
    private Set<String> currentUploadingJobsTags;

    @Inject
    public JobCacheManager(JobRepository mJobRepository) {
        this.mJobRepository = mJobRepository;
        this.currentUploadingJobsTags = new HashSet<>();
    }

    public Set<String> getCurrentUploadingJobsTags() {
        return currentUploadingJobsTags;
    }

}
