/*
 * Gives callers assistant data from one data source that wraps both a local database and remote
 * calls. Blocking work is moved to the io scheduler and results are delivered on the Android main
 * thread. Bootstrap data is fetched remotely as a Single and saved through a Completable. It is
 * read back either once or as LiveData, and the shared mapper turns a stored bootstrap and its
 * type enum into message rows. Search history for SEARCH_DEFAULT is the remote history with
 * locally mapped bootstrap rows placed in front; every other type gets only the mapped rows and
 * makes no remote call.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.processor.BootstrapItemsMapper;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantDataRepository implements AssistantRepository {

    public final AssistantDataSource assistantDataSource;
    /**
     * Created here instead of injected, and shared by getAssistantMessageModels and both branches
     * of getSearchHistory.
     */
    public final BootstrapItemsMapper bootstrapItemsMaper = new BootstrapItemsMapper();

    @Inject
    public AssistantDataRepository(AssistantDataSource assistantDataSource) {
        this.assistantDataSource = assistantDataSource;
    }

    @Override
    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String type) {
        return assistantDataSource.fetchAssistantBootstrap(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public LiveData<List<AssistantMessageModel>> getAssistantMessageModels(AssistantBootstrapEntity.BootstrapTypesEnum bootstrapType) {
        final LiveData<AssistantBootStrap> bootstrapLiveData = getBootstrapLiveData(bootstrapType.getType());
        // Transformations.map reruns the mapper on every emission of the source LiveData, so the
        // message models follow each change to the stored bootstrap for this type.
        return Transformations.map(bootstrapLiveData, bootstrap -> bootstrapItemsMaper.map(bootstrap, bootstrapType));
    }

    @Override
    public Single<AssistantBootStrap> getBootstrapData(String type) {
        // The database read sits inside create, so it runs on the io thread chosen below when a
        // subscriber arrives, not on the caller's thread. A null from the read reaches subscribers
        // as an error, because RxJava emitters reject null values. Errors are logged at debug
        // level and then passed on.
        return Single.create((SingleEmitter<AssistantBootStrap> emitter) -> {
            final AssistantBootStrap data = assistantDataSource.getBootstrapDataForType(type);
            emitter.onSuccess(data);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Timber::d);
    }

    @Override
    public LiveData<AssistantBootStrap> getBootstrapLiveData(String type) {
        return assistantDataSource.getBootstrapLiveDataForType(type);
    }

    @Override
    public Single<AssistantMessageResponse> getSearchHistory(final AssistantBootstrapEntity.BootstrapTypesEnum bootstrapType) {
        // Only this type merges remote history with local rows; the type is checked by identity
        // against the enum constant.
        if (bootstrapType == AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT) {
            final Single<AssistantMessageResponse> searchHistory = assistantDataSource.getSearchHistory();
            // The local rows are read and mapped lazily inside create, so the read happens on the
            // io thread when the zipped Single is subscribed.
            final Single<List> defaultBootstrapItems = Single.create((SingleEmitter<List> emitter) -> {
                final AssistantBootStrap bootStrap = assistantDataSource.getBootstrapDataForType(bootstrapType.getType());
                emitter.onSuccess(bootstrapItemsMaper.map(bootStrap, bootstrapType));
            });
            // zipWith waits for both Singles to succeed and then calls prependMessageItems with
            // the history response and the rows; if either fails, the whole result fails and no
            // partial list is emitted.
            return searchHistory
                    .zipWith(defaultBootstrapItems, AssistantDataRepository::prependMessageItems)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // For non-default types a fresh response is built whose only set field is
            // messageItems, filled from the locally stored bootstrap.
            return Single
                    .create((SingleEmitter<AssistantMessageResponse> emitter) -> {
                        final AssistantMessageResponse assistantMessageResponse = new AssistantMessageResponse();
                        final AssistantBootStrap bootStrap = assistantDataSource.getBootstrapDataForType(bootstrapType.getType());
                        assistantMessageResponse.messageItems = bootstrapItemsMaper.map(bootStrap, bootstrapType);
                        emitter.onSuccess(assistantMessageResponse);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Timber::d);
        }
    }

    @Override
    public Completable saveBootstrapData(AssistantBootStrapResponse assistantBootStrapResponse) {
        // The save runs synchronously on the io thread when subscribed; any failure is logged at
        // error level before it reaches the subscriber.
        return Completable.fromAction(() -> assistantDataSource.seveBootstrapData(assistantBootStrapResponse))
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantMessageResponse> search(String query, String userInput) {
        return assistantDataSource.search(query, userInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Single<AssistantMessageResponse> searchWithEndpoint(String endpoint) {
        return assistantDataSource.searchWithEndpoint(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Inserts the rows at index 0 in their original order, changing the response's own list in
     * place, and returns the same response object. For example, history items [h1, h2] with rows
     * [r1] become [r1, h1, h2]. A null row list leaves the response untouched.
     */
    public static AssistantMessageResponse prependMessageItems(AssistantMessageResponse assistantMessageResponse, List assistantRowsModels) throws Exception {
        if (assistantRowsModels != null) {
            final List messageItems = assistantMessageResponse.messageItems;
            messageItems.addAll(0, assistantRowsModels);
        }
        return assistantMessageResponse;
    }
}
