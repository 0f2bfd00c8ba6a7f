package com.weldatra.advodroid.assistant.model.response;

import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Assistant messages in the order they are shown, with the paging state of a notifications page.
 * Built by AssistantMessageDeserializer from the "assistant" or "search" array and "meta".
 */
public class AssistantMessageResponse {
    public List<AssistantMessageModel> messageItems = new ArrayList<>();
    public Meta meta;

    public boolean hasItems() {
        return messageItems != null && !messageItems.isEmpty();
    }
}
