/*
 * Thin pass-through from the job repository to the jobs DAO of ApplicationDataBase, fetching the
 * DAO on every call. The methods run synchronously on the caller's thread. JobDataRepository moves
 * putJob and removeJob onto the io scheduler, while the LiveData query is returned as is.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataSource {

    public final ApplicationDataBase mDataBase;

    @Inject
    public JobDataSource(ApplicationDataBase dataBase) {
        mDataBase = dataBase;
    }

    public LiveData<List<UploadContentJobModel>> getJobsLiveData() {
        return mDataBase.jobsDao().getAllJobsLiveData();
    }

    public void putJob(UploadContentJobModel job) {
        mDataBase.jobsDao().insert(job);
    }

    public void removeJob(String jobId) {
        mDataBase.jobsDao().removeJob(jobId);
    }

}
