/*
 * Exposes upload jobs to callers by delegating to JobDataSource. The job list is handed through as
 * LiveData. Inserts and removals are wrapped as Completables that run on the io scheduler and
 * report completion on the Android main thread. Nothing is written until such a Completable is
 * subscribed.
 */
package com.weldatra.advodroid.datarepository.jobs;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataRepository implements JobRepository {

    public final JobDataSource mJobDataSource;


    @Inject
    public JobDataRepository(JobDataSource jobDataSource) {
        mJobDataSource = jobDataSource;
    }

    @Override
    public LiveData<List<UploadContentJobModel>> getJobsLiveData() {
        return mJobDataSource.getJobsLiveData();
    }

    @Override
    public Completable putJob(UploadContentJobModel job) {
        return Completable.fromAction(() -> mJobDataSource.putJob(job))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removeJob(String jobId, String filePath) {
        // The row is removed before the temp file is deleted; if removeJob throws, fromAction
        // reports the error and the file stays in place.
        return Completable.fromAction(() -> {
            mJobDataSource.removeJob(jobId);
            FileUtil.deleteIfTempFile(filePath);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
