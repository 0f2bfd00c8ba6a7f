package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public interface AssistantMessageObserver {

    /**
     * Called by the interactor to report query results, errors and user actions on items.
     */
    void onResponse();

    void onResponseEmpty();

    void onError();

    void onQuerySent();

    void onItemRemoved(AssistantMessageModel item, int position);

    void onNotificationItemClicked(AssistantMessageModel item, int position);

    void onQuickAccessItemClicked(ApiButtonModel item);
}
