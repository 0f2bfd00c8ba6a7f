/*
 * Assistant interactor for a compact list that shows at most visibleNotificationCount messages.
 * onResponse first gives each message carrying notification data a formatted attribution line,
 * built from a string template, the attribution text and a time from DateUtil.timeDiff. It then
 * trims the list, lets notificationItemProcessor work on it with mCurrentPageMeta, and hands the
 * result to the dispatcher for diffing. Counter changes go out as an EventBus event.
 */
package com.weldatra.advodroid.assistant;

import android.content.ContextWrapper;
import android.support.annotation.NonNull;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.adapter.TouchModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssistantShortListInteractor extends AssistantInteractor {

    /**
     * Defaults to 4; the four-argument constructor overrides it.
     */
    public int visibleNotificationCount = 4;

    public AssistantShortListInteractor(@NonNull AssistantService service, AssistantRepository repository, ErrorHandler errorHandler) {
        super(service, repository, errorHandler);
    }

    public AssistantShortListInteractor(@NonNull AssistantService service, AssistantRepository repository, ErrorHandler errorHandler, int visibleNotificationCount) {
        super(service, repository, errorHandler);
        this.visibleNotificationCount = visibleNotificationCount;
    }

    @Override
    public TouchModel getTouchModel(int position) {
        // Positions are those of the dispatcher's adapter, so touch handling works on the list as
        // displayed.
        return dispatcher.getItemAt(position);
    }

    @Override
    public void onResponse(List<AssistantMessageModel> messageModels) {
        ContextWrapper context = WeldaTraApplication.getInstance();
        // The template takes two arguments in order: the attribution text, then the time value for
        // updatedAt.
        String attributionTemplate = context.getResources().getString(R.string.assistant_attribution_text);
        for (AssistantMessageModel model : messageModels) {
            AssistantMessageApiModel messageModelV3 = model.messageModelV3;
            // Only models that carry messageModelV3 get an attribution line; the others are
            // dispatched unchanged.
            if (messageModelV3 != null) {
                String notificationAttributionInfo = messageModelV3.attributionText;
                String notificationTime = DateUtil.timeDiff(context, messageModelV3.updatedAt);
                String attributionFormatted = String.format(attributionTemplate, notificationAttributionInfo, notificationTime);
                model.messageModelV3.setAttributionFormatted(attributionFormatted);
            }
        }


        // With a limit of 4, six models give a view of the first four, and only that view is
        // dispatched; exactly four models are dispatched as they are, with no appendMoreItemsModel
        // call. subList is backed by messageModels, so anything appendMoreItemsModel does to it
        // also changes messageModels.
        if (messageModels.size() > visibleNotificationCount) {
            List<AssistantMessageModel> subList = messageModels.subList(0, visibleNotificationCount);
            notificationItemProcessor.appendMoreItemsModel(subList, mCurrentPageMeta);
            dispatcher.dispatch(subList);
        } else {
            dispatcher.dispatch(messageModels);
        }
    }

    @Override
    public void sendBottomNavCounterUpdateEvent(int counter) {
        // Posted on the default bus under the "assistant" key, so every subscriber to
        // BottomNavCounterUpdateEvent receives the new counter.
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", counter));
    }
}
