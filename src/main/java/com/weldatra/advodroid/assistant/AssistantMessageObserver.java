package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import app.assistant.observer.AssistantObserverDefaults;

/**
 * Callbacks for assistant message events: response, empty response, error, query sent, item
 * removal, notification click and quick-access click. Each has a default that forwards the
 * observer and its arguments to the matching static method of AssistantObserverDefaults, so an
 * implementer overrides only the events it handles differently.
 */
public interface AssistantMessageObserver {

    default void onResponse() {
        AssistantObserverDefaults.onResponse(this);
    }

    default void onResponseEmpty() {
        AssistantObserverDefaults.onResponseEmpty(this);
    }

    default void onError() {
        AssistantObserverDefaults.onError(this);
    }

    default void onQuerySent() {
        AssistantObserverDefaults.onQuerySent(this);
    }

    default void onItemRemoved(AssistantMessageModel item, int position) {
        AssistantObserverDefaults.onItemRemoved(this, item, position);
    }

    default void onNotificationItemClicked(AssistantMessageModel item, int position) {
        AssistantObserverDefaults.onNotificationItemClicked(this, item, position);
    }

    default void onQuickAccessItemClicked(ApiButtonModel item) {
        AssistantObserverDefaults.onQuickAccessItemClicked(this, item);
    }
}
