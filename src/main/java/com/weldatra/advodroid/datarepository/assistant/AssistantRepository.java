/*
 * Declares the assistant's data operations: bootstrap data fetched, saved and read by type, and
 * searches. Single and Completable give one-shot results; LiveData gives values that observers
 * follow.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The assistant's bootstrap, stored per type, and its searches.
 */
public interface AssistantRepository {

    Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String type);

    /**
     * Takes the bootstrap type as the entity's enum, while the bootstrap getters take it as a
     * string.
     */
    LiveData<List<AssistantMessageModel>> getAssistantMessageModels(AssistantBootstrapEntity.BootstrapTypesEnum bootstrapType);

    Single<AssistantBootStrap> getBootstrapData(String type);

    LiveData<AssistantBootStrap> getBootstrapLiveData(String type);

    Single<AssistantMessageResponse> getSearchHistory(AssistantBootstrapEntity.BootstrapTypesEnum bootstrapType);

    /**
     * The Completable reports only completion or an error, never a value.
     */
    Completable saveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse);

    Single<AssistantMessageResponse> search(String query, String userInput);

    /**
     * Takes a whole endpoint in place of a query and user input.
     */
    Single<AssistantMessageResponse> searchWithEndpoint(String endpoint);
}
