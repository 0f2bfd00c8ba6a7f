/*
 * Runs the assistant chat and notification list by keeping a message list that matches the adapter
 * position for position, and by pushing every change through the dispatcher. A query first adds
 * the user's message, then a shared progress placeholder. When repository results or mapped errors
 * arrive, onResponse removes that placeholder and appends the new items. Notifications are paged
 * through AssistantService, using the stored page metadata to work out the next page number.
 * initialize must run before any response arrives, because onResponse uses the dispatcher without
 * a null check. Free-text search also needs initBootStrap to have loaded its endpoint. shutdown,
 * called on destroy, disposes all Rx subscriptions.
 */
package com.weldatra.advodroid.assistant;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.adapter.TouchModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.processor.ConsequentItemProcessor;
import com.weldatra.advodroid.assistant.processor.DateItemProcessor;
import com.weldatra.advodroid.assistant.processor.NotificationItemProcessor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Assistant chat logic
 */

public class AssistantInteractor implements AssistantMessagesInteractor {

    /**
     * Must stay index-aligned with the dispatcher's items, because removals use the same index on
     * both.
     */
    public List<AssistantMessageModel> messages = new ArrayList<>();
    /**
     * A single placeholder instance that showLoading reuses, changing only its type. onResponse
     * removes it before appending, so the list never holds more than one copy.
     */
    public AssistantMessageModel progressModel = new AssistantMessageModel(AssistantMessageModel.Type.PROGRESS_SEARCH);

    public DateItemProcessor dateItemProcessor = new DateItemProcessor();
    public ConsequentItemProcessor consequentItemProcessor = new ConsequentItemProcessor();
    public NotificationItemProcessor notificationItemProcessor = new NotificationItemProcessor();

    public AssistantMessageDispatcher dispatcher;
    public AssistantMessageObserver observer;
    public AssistantService assistantService;
    /**
     * Chooses the onResponse path: when true, the whole list is re-run through the item
     * processors; when false, models are added directly.
     */
    public boolean requiresMessageProcessing;

    public Handler mainHandler;
    public AssistantBootStrap mAssistantBootStrap;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public AssistantRepository mAssistantRepository;
    public ErrorHandler mErrorHandler;
    public Meta mCurrentPageMeta;

    public AssistantInteractor(AssistantService assistantService, AssistantRepository assistantRepository, ErrorHandler errorHandler) {
        this.assistantService = assistantService;
        this.mAssistantRepository = assistantRepository;
        this.mErrorHandler = errorHandler;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void presetSearch(String title, String endpoint) {
        // The user bubble is added before the request so that the loading placeholder shown by the
        // request appears below it.
        onResponse(listOf(new AssistantMessageModel(title, AssistantMessageModel.Type.USER)));
        sendCustomQueryWithEndpoint(endpoint);
        notifyQuerySent();
    }

    @Override
    public void sendQuery(String query) {
        onResponse(listOf(new AssistantMessageModel(query, AssistantMessageModel.Type.USER)));
        sendQueryInternal(query);
        notifyQuerySent();
    }

    public final void notifyQuerySent() {
        if (observer != null) {
            observer.onQuerySent();
        }
    }

    /**
     * The observer is told of a response unless the batch is only the placeholder. For example,
     * [progress] gives no call, while [progress, x] or [x] gives a call.
     */
    public void onResponse(List<AssistantMessageModel> models) {
        if (models.isEmpty()) return;

        if (observer != null && (!models.contains(progressModel) || models.size() > 1))
            observer.onResponse();

        if (requiresMessageProcessing) {
            messages.remove(progressModel);
            // startingIndex is the list size after the placeholder is removed and before
            // appending. For example, 5 old messages give startingIndex 5, so processing starts at
            // the first new item.
            final int startingIndex = messages.size();
            messages.addAll(models);
            dispatcher.dispatch(processMessages(messages, startingIndex));
        } else {
            // The placeholder's index is taken before removal so that the dispatcher can remove
            // the same adapter position.
            int indexOfProgress = messages.indexOf(progressModel);
            messages.remove(progressModel);
            messages.addAll(models);
            if (indexOfProgress >= 0) {
                dispatcher.remove(indexOfProgress);
            }
            dispatcher.addAll(models);
        }
    }

    public final List<AssistantMessageModel> processMessages(List<AssistantMessageModel> messages, int startingIndex) {
        // The consequent processor runs first and its output feeds the date processor, with both
        // starting at the same index.
        final List<AssistantMessageModel> processed1 = consequentItemProcessor.process(messages, startingIndex);
        return dateItemProcessor.process(processed1, startingIndex);
    }

    public void showLoading(AssistantMessageModel.Type type) {
        progressModel.type = type;
        onResponse(listOf(progressModel));
    }

    public void hideLoading() {
        // Removes from the list and the dispatcher at the same index; does nothing if no
        // placeholder is shown.
        int index = messages.indexOf(progressModel);
        if (index >= 0) {
            messages.remove(index);
            dispatcher.remove(index);
        }
    }

    public void shutdown() {
        dispatcher.shutdown();
        // Once the CompositeDisposable is disposed, RxJava disposes anything added to it later
        // right away, so requests started after shutdown get no callbacks.
        mCompositeDisposable.dispose();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports that item moves are not supported.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        if (observer != null) {
            // The observer receives the item before the dispatcher removes it, since it can no
            // longer be read afterwards.
            observer.onItemRemoved(dispatcher.getItemAt(position), position);
        }
        dispatcher.remove(position);
    }

    public final void handleApiErrors(Context context, ApiErrorResponse errorResponse, PlainConsumer offlineAction, PlainConsumer tryAgain, PlainConsumer notFoundAction) {
        // Only codes 1000, 1001 and 1002 add an error bubble, and any other code is ignored. Each
        // bubble carries an action: offline and not-found use the caller's consumers, which the
        // callers here pass as null, while 1001 carries the retry.
        switch (errorResponse.errorCode) {

            case 1000:
                List<AssistantMessageModel> messages = listOf(
                        new AssistantMessageModel(context.getString(R.string.assistant_error, context.getString(R.string.network_offline)),
                                AssistantMessageModel.Type.ERROR,
                                new com.weldatra.advodroid.api.base.Error(false, offlineAction)));
                onResponse(messages);
                break;

            case 1001:
                List<AssistantMessageModel> messages2 = listOf(
                        new AssistantMessageModel(context.getString(R.string.assistant_error, context.getString(R.string.assistant_error_try_again)),
                                AssistantMessageModel.Type.ERROR,
                                new com.weldatra.advodroid.api.base.Error(true, tryAgain)));
                onResponse(messages2);
                break;

            case 1002:
                String error;
                // Uses the first server error title when there is one. A blank or missing title
                // falls back to a localized message.
                if (errorResponse.hasErrors()) {
                    error = ((ApiErrorResponse.Error) errorResponse.getErrors().get(0)).getTitle();
                } else {
                    error = "";
                }
                if (StringUtils.isBlank(error)) {
                    error = errorResponse.errorCode == 400 ?
                            context.getString(R.string.common_error_bad_request) :
                            context.getString(R.string.api_404_error);
                }
                List<AssistantMessageModel> messages3 = listOf(
                        new AssistantMessageModel(error,
                                AssistantMessageModel.Type.ERROR,
                                new com.weldatra.advodroid.api.base.Error(false, notFoundAction)));
                onResponse(messages3);
                trackSearchError(errorResponse);
                break;

            default:
                break;
        }
    }

    public final void trackSearchError(VolleyError error) {
        // Sends the HTTP status code, or "-1" when the error has no network response, such as a
        // connection failure.
        NetworkResponse networkResponse = error.networkResponse;
        AssistantAnalytics.track(
                "ADV:Search:Search:error",
                "-1",
                networkResponse != null ? String.valueOf(networkResponse.statusCode) : "-1");
    }

    public final void sendCustomQueryWithEndpoint(String endPoint) {
        showLoading(AssistantMessageModel.Type.PROGRESS_SEARCH);
        // A null or itemless response adds nothing, so the placeholder stays until a later
        // response or removal.
        mCompositeDisposable.add(mAssistantRepository.searchWithEndpoint(endPoint)
                .subscribe(response -> {
                            if (response != null && response.hasItems()) {
                                onResponse(response.messageItems);
                            }
                        },
                        error -> {
                            Context context = WeldaTraApplication.getInstance();
                            mErrorHandler.handle(
                                    error,
                                    errorResponse -> handleApiErrors(context, errorResponse, null, request -> {
                                                removeMessage(request);
                                                sendCustomQueryWithEndpoint(endPoint);
                                            },
                                            null));
                        }));

    }

    public final void sendQueryInternal(String query) {
        // Without a loaded bootstrap there is no endpoint to search. The user message has already
        // been added, but no placeholder or request follows.
        if (mAssistantBootStrap == null) {
            Timber.d("AssistantBootStrap didn't init");
            return;
        }

        showLoading(AssistantMessageModel.Type.PROGRESS_SEARCH);
        mCompositeDisposable.add(mAssistantRepository.search(query, mAssistantBootStrap.getEndpoint())
                .subscribe(response -> {
                            if (response != null) {
                                onResponse(response.messageItems);
                            }
                        },
                        throwable -> {
                            mErrorHandler.handle(
                                    throwable,
                                    errorResponse -> {
                                        Context context = WeldaTraApplication.getInstance();
                                        // The error is run through the handler a second time
                                        // inside the first callback. The handleApiErrors retry
                                        // removes the error bubble and resends the same query.
                                        mErrorHandler.handle(
                                                throwable,
                                                response -> handleApiErrors(context,
                                                        response, null,
                                                        apiRequestRetry -> {
                                                            removeMessage(apiRequestRetry);
                                                            sendQueryInternal(query);
                                                        },
                                                        null
                                                ));

                                    });
                        })
        );
    }

    @Override
    public void getHistory(AssistantBootstrapEntity.BootstrapTypesEnum bootstrapTypesEnum) {
        mCompositeDisposable.add(mAssistantRepository.getSearchHistory(bootstrapTypesEnum)
                .subscribe(response -> {
                            if (response != null && response.hasItems()) {
                                // The local list is cleared before the history is appended, so
                                // startingIndex in onResponse becomes 0 when processing is
                                // enabled.
                                messages.clear();
                                onResponse(response.messageItems);
                            }
                        },
                        throwable -> {
                            Context context = WeldaTraApplication.getInstance();
                            mErrorHandler.handle(
                                    throwable,
                                    errorResponse -> handleApiErrors(context,
                                            errorResponse, null,
                                            apiRequestRetry -> {
                                                removeMessage(apiRequestRetry);
                                                getHistory(bootstrapTypesEnum);
                                            },
                                            null));
                        })
        );
    }

    @Override
    public void quickAccessItemClicked(ApiButtonModel model) {
        if (observer != null) {
            // The click is dropped when EventQueue's CLICK trigger refuses it, and also when no
            // observer is set.
            if (!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                return;
            }
            observer.onQuickAccessItemClicked(model);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        shutdown();
    }

    @Override
    public void getMoreNotification(int pageSize) {
        showLoading(AssistantMessageModel.Type.PROGRESS_NOTIFICATION);
        // The next page follows the last stored metadata, e.g. stored page 2 requests page 3, and
        // with no metadata it starts at 1.
        int pageNumber = mCurrentPageMeta != null ? mCurrentPageMeta.getPage().getNumber() + 1 : 1;
        getPagedNotification(pageSize, pageNumber, false);
    }

    public void getPagedNotification(int pageSize, int page, boolean markAsRead) {
        assistantService.getNotifications(
                pageSize,
                page,
                markAsRead,
                response -> {
                    // With no observer attached, the whole response is ignored, including its page
                    // metadata.
                    if (observer == null) {
                        return;
                    }

                    if (response != null) {
                        // The metadata is saved even for an empty page, so the next
                        // getMoreNotification counts from it.
                        mCurrentPageMeta = response.meta;
                        if (response.hasItems()) {
                            if (observer != null) {
                                observer.onResponse();
                            }
                            sendBottomNavCounterUpdateEvent(response.meta.getPage().getTotalItemCount());
                            // Items are prepared by the notification processor before being added.
                            // Page 1 clears the list first so that a refresh replaces the old
                            // items instead of appending to them.
                            notificationItemProcessor.processNotifications(response.messageItems, response.meta, markAsRead);
                            if (page == 1) {
                                messages.clear();
                            }
                            onResponse(response.messageItems);
                        } else {
                            // An empty page removes the placeholder, reports the empty state and
                            // sends a counter of 0.
                            hideLoading();
                            if (observer != null) {
                                observer.onResponseEmpty();
                            }
                            sendBottomNavCounterUpdateEvent(0);
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse errorResponse) {
                        super.handleNoNetwork(errorResponse);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        super.handleServerError(errorResponse);
                        if (observer != null) {
                            observer.onError();
                        }
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse errorResponse) {
                        super.handleTimeOut(errorResponse);
                        if (observer != null) {
                            observer.onError();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        hideLoading();
                    }
                });

    }

    @Override
    public void getNotifications(int pageSize, boolean markAsRead) {
        // Clearing the metadata makes the next getMoreNotification restart from page 2, after this
        // first page is loaded.
        mCurrentPageMeta = null;
        getPagedNotification(pageSize, 1, markAsRead);
    }

    @Override
    public void sendBottomNavCounterUpdateEvent(int notificationCount) {

    }

    @Override
    public void notificationItemClicked(AssistantMessageModel model, int position) {
        if (observer != null) {
            if (!EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                return;
            }
            observer.onNotificationItemClicked(model, position);
        }
    }

    @Override
    public TouchModel getTouchModel(int index) {
        // Reads straight from the message list, so the index must be an adapter position kept in
        // step with it.
        return messages.get(index);
    }

    @Override
    public void setMessageObserver(AssistantMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public void initialize(AssistantAdapter adapter, MessageAddListener listener, boolean requiresMessageProcessing) {
        // The adapter sends user actions back to this instance, and the dispatcher is created only
        // here.
        adapter.setUserActionInteractor(this);
        this.requiresMessageProcessing = requiresMessageProcessing;
        dispatcher = new AssistantMessageDispatcher(adapter, listener);
    }

    /**
     * Removes the given model from both the list and the dispatcher at the same index. If the
     * model is absent, nothing happens.
     */
    private void removeMessage(Object model) {
        int index = messages.indexOf(model);
        if (index >= 0) {
            messages.remove(index);
            dispatcher.remove(index);
        }
    }

    public final List<AssistantMessageModel> listOf(AssistantMessageModel... models) {
        // Copies into an ArrayList so that the result can be resized, unlike the fixed-size view
        // from Arrays.asList.
        return new ArrayList<>(Arrays.asList(models));
    }

    @Override
    public void initBootStrap(AssistantBootstrapEntity.BootstrapTypesEnum bootstrapTypesEnum) {
        // The bootstrap arrives asynchronously. If it fails, the error is only logged and the
        // field stays null, so later free-text queries return early.
        mCompositeDisposable.add(mAssistantRepository.getBootstrapData(bootstrapTypesEnum.getType())
                .subscribe(assistantBootStrap -> mAssistantBootStrap = assistantBootStrap,
                        throwable -> Timber.e(throwable, "AssistantBootStrap failed to load")));
    }
}
