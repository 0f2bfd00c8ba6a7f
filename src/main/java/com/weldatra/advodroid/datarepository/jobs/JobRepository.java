package com.weldatra.advodroid.datarepository.jobs;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.Completable;

import java.util.List;

/**
 * Upload jobs kept in the database while they run, keyed by job tag.
 */
public interface JobRepository {

    LiveData<List<UploadContentJobModel>> getJobsLiveData();

    Completable putJob(UploadContentJobModel job);

    Completable removeJob(String jobId, String filePath);
}
