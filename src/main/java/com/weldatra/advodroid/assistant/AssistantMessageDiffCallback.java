/*
 * Tells DiffUtil how two snapshots of assistant messages relate. An item keeps its identity when
 * its type matches and, for notifications with an id, the ids also match, while content changes
 * are judged by AssistantMessageModel.equals.
 */
package com.weldatra.advodroid.assistant;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class AssistantMessageDiffCallback extends DiffUtil.Callback {

    public final List<AssistantMessageModel> oldItems;
    public final List<AssistantMessageModel> newItems;

    public AssistantMessageDiffCallback(List<AssistantMessageModel> oldItems, List<AssistantMessageModel> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AssistantMessageModel oldMessage = oldItems.get(oldItemPosition);
        AssistantMessageModel newMessage = newItems.get(newItemPosition);
        // An old item with no notification payload, or with a blank id, matches any new item of
        // the same type, so two ASSISTANT text bubbles always count as the same item and only
        // their contents are compared.
        return oldMessage.type == newMessage.type
                && (oldMessage.getMessageModelV3() == null
                || StringUtils.isBlank(oldMessage.getMessageModelV3().id)
                || Objects.equals(oldMessage.getMessageModelV3().id, newMessage.getMessageModelV3().id));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AssistantMessageModel oldMessage = oldItems.get(oldItemPosition);
        AssistantMessageModel newMessage = newItems.get(newItemPosition);
        // What counts as a changed row is decided entirely by AssistantMessageModel.equals.
        return oldMessage.equals(newMessage);
    }
}
