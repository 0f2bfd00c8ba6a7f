package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

/**
 * What the user does on assistant rows and the search box: the bound layouts and binding helpers
 * pass their clicks and queries through it.
 */
public interface UserActionInteractor {

    void sendQuery(String query);

    /**
     * Shows the title as the user's message and searches the preset endpoint.
     */
    void presetSearch(String title, String endpoint);

    void quickAccessItemClicked(ApiButtonModel model);

    void notificationItemClicked(AssistantMessageModel model, int position);
}
