/*
 * Exposes the DAOs of this Room database and adds three cleanup helpers. Two of them push their
 * delete onto the RxJava io scheduler and return at once, without waiting for it or reporting
 * errors. synchronizeDataBaseFeeds runs its delete on the calling thread.
 */
package com.weldatra.advodroid.dataprovider;

import android.arch.persistence.room.RoomDatabase;

import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class ApplicationDataBase extends RoomDatabase {

    public abstract ProfileDao profileDao();
    public abstract AssistantBootstrapDao assistantBootstrapDao();
    public abstract FeedsDao feedsDao();
    public abstract ContentChannelDao contentChannelDao();
    public abstract JobsDao jobsDao();

    public void clearDataBaseEntryForProgramId(String programId) {
        Completable.fromAction(() -> {
            feedsDao().deleteCachedFeedsForProgramId(programId);
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Room's clearAllTables throws if called on the main thread, so the call is moved to the io
     * scheduler; callers cannot tell when it finishes.
     */
    public void clearDataBaseTables() {
        Completable.fromAction(() -> {
            clearAllTables();
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void synchronizeDataBaseFeeds(List<String> programIds) {
        feedsDao().deleteFeedsNotInProgramIdList(programIds);
    }
}
