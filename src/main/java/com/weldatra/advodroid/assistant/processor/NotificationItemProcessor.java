/*
 * Prepares notification items for the assistant list. processNotifications retypes every item in
 * place as a shortlist or full notification. appendMoreItemsModel adds a non-dismissable footer
 * that leads to all notifications. The footer's text comes from the page's total count and the
 * current list size, so it should be appended after the shown notifications are already in the
 * list.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class NotificationItemProcessor implements ItemProcessor<AssistantMessageModel> {

  public final String SEE_ALL = "see_all";

  public void appendMoreItemsModel(List<AssistantMessageModel> data, Meta meta) {
    AssistantMessageModel messageModel =
        new AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_SHORTLIST_MORE_NOTIFICATION);

    AssistantMessageApiModel messageModelV3 = new AssistantMessageApiModel();
    AssistantSubjectModel subjectModel = new AssistantSubjectModel();
    // Below 99, the footer counts the notifications left over; for example, a total of 12 with 3
    // in the list gives a quantity of 9. Totals of 99 or more use a fixed string.
    if (meta.getPage().getTotalItemCount() < 99) {
      // data.size() is read before the footer is added, so the footer itself is not counted.
      int leftOverCount = meta.getPage().getTotalItemCount() - data.size();
      messageModelV3.text =
          WeldaTraApplication.getInstance().getResources().getQuantityString(R.plurals.notification_count, leftOverCount, leftOverCount);
    } else {
      messageModelV3.text =
          WeldaTraApplication.getInstance().getResources().getString(R.string.notification_count_99);
    }
    messageModelV3.subject = subjectModel;
    messageModel.messageModelV3 = messageModelV3;
    // With a non-blank subject type and this endpoint, both hasValidSubjectData and
    // hasValidSubjectEndpointData return true for the footer's message.
    messageModel.messageModelV3.subject.endpoint = "sc://notifications";
    messageModel.messageModelV3.subject.type = SEE_ALL;
    messageModel.canBeDismissed = false;

    data.add(messageModel);
  }

  public List<AssistantMessageModel> processNotifications(List<AssistantMessageModel> data,
      Meta meta, boolean isShortlist) {
    // Every item is retyped whatever its current type, and the same list is returned.
    for (AssistantMessageModel messageModel : data) {
      if (isShortlist) {
        messageModel.type = AssistantMessageModel.Type.ASSISTANT_SHORTLIST_NOTIFICATION;
      } else {
        messageModel.type = AssistantMessageModel.Type.ASSISTANT_NOTIFICATION;
      }
    }

    return data;
  }
}
