/*
 * Keeps upload jobs in the jobs table. insert overwrites a job whose key is already stored, and
 * removeJob deletes by tag. getAllJobsLiveData exposes every row as a list that refreshes after
 * writes to the table.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

/**
 * Upload jobs in progress, one row per job tag.
 */
@Dao
public abstract class JobsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(UploadContentJobModel job);

    @Query("SELECT * FROM jobs")
    public abstract LiveData<List<UploadContentJobModel>> getAllJobsLiveData();

    @Query("DELETE FROM jobs WHERE tag = :jobId")
    public abstract void removeJob(String jobId);
}
