/*
 * Lets the repository reach both stores through one object. Bootstrap reads, LiveData reads and
 * saves go to the assistant bootstrap DAO of the application database, while bootstrap fetches,
 * search history and both searches pass straight to the remote source. No threading is applied
 * here, so callers choose the schedulers.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * It is a wrapper around the local database and a sub set of functionality of RemoteAssistantDataSource
 */
public class AssistantDataSource {

    public final ApplicationDataBase database;
    public final RemoteAssistantDataSource remoteAssistantDataSource;

    @Inject
    public AssistantDataSource(ApplicationDataBase applicationDataBase, RemoteAssistantDataSource remoteAssistantDataSource) {
        this.remoteAssistantDataSource = remoteAssistantDataSource;
        this.database = applicationDataBase;
    }

    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String type) {
        return remoteAssistantDataSource.fetchAssistantBootstrap(type);
    }

    /**
     * Synchronous read; the repository calls it only inside Single.create bodies that are
     * subscribed on the io scheduler.
     */
    public AssistantBootStrap getBootstrapDataForType(String type) {
        return database.assistantBootstrapDao().getBootstrapData(type);
    }

    /**
     * Returned as the DAO gives it; the repository maps it without adding a scheduler.
     */
    public LiveData<AssistantBootStrap> getBootstrapLiveDataForType(String type) {
        return database.assistantBootstrapDao().getBootstrapLiveData(type);
    }

    /**
     * No local caching: each call returns the remote Single, which sends a request only when
     * subscribed.
     */
    public Single<AssistantMessageResponse> getSearchHistory() {
        return remoteAssistantDataSource.getSearchHistory();
    }

    public Single<AssistantMessageResponse> search(String query, String userInput) {
        return remoteAssistantDataSource.search(query, userInput);
    }

    public Single<AssistantMessageResponse> searchWithEndpoint(String endPoint) {
        return remoteAssistantDataSource.searchWithEndpoint(endPoint);
    }

    /**
     * Writes the whole response synchronously; the repository wraps this call in a Completable on
     * io.
     */
    public void seveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse) {
        database.assistantBootstrapDao().saveBootstrapData(assistantBootStrapResponse);
    }
}
