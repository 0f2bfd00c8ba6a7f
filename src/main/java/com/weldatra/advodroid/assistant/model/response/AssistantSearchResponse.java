/*
 * Turns the assistant or search response list into the display items held in parsedResponse. Gson
 * fills searchResult, and process then walks it in order, appending to
 * parsedResponse.messageItems. Each system-authored message gives a plain text item. Each valid
 * subject then adds carousel and category items through populateCarouselItems, or a last-searches
 * item for a button list. process must run before parsedResponse is read, and each call appends
 * again because nothing clears the list.
 */
package com.weldatra.advodroid.assistant.model.response;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.base.Processable;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantSearchResponse implements Processable {
  /**
   * Read from the "search" key, or from "assistant" when that key is used instead. It is null when
   * neither is present, and then process does nothing.
   */
  @SerializedName(value = "search", alternate = {"assistant"})
  public List<AssistantMessageApiModel> searchResult;

  public AssistantMessageResponse parsedResponse = new AssistantMessageResponse();

  public boolean isValidResponse() {
    return searchResult != null;
  }

  /**
   * Adds up to two items for one carousel subject: an items entry, then a categories entry, each
   * only when its list is non-empty. Expects subject.items to be non-null.
   */
  public final void populateCarouselItems(AssistantMessageApiModel messageModelV3) {
    if (!messageModelV3.subject.items.isEmpty()) {
      AssistantMessageModel messageItem = new AssistantMessageModel(
          AssistantMessageModel.Type.ASSISTANT_ITEMS);
      messageItem.viewAllEndPoint = messageModelV3.getViewAllEndpoint();
      // The first item's type decides which list field of the new message item receives the whole
      // items list; the types of the other items are not checked.
      String subjectItemType1 = messageModelV3.subject.items.get(0).type;
      // 65535 means no match and leads to the default branch. The hash switch only narrows the
      // candidates, and the equals call confirms the string.
      char c = 65535;
      switch (subjectItemType1.hashCode()) {
        case -991716523:
          if (subjectItemType1.equals("person")) {
            c = 1;
          }
          break;
        case 738950403:
          if (subjectItemType1.equals("channel")) {
            c = 2;
          }
          break;
        case 951530617:
          if (subjectItemType1.equals("content")) {
            c = 0;
          }
          break;
      }
      switch (c) {
        case 0:
          messageItem.contents = messageModelV3.subject.items;
          break;
        case 1:
          messageItem.profiles = messageModelV3.subject.items;
          break;
        case 2:
          messageItem.channels = messageModelV3.subject.items;
          break;
        // An unsupported type is logged, but the item is still added below with none of the three
        // lists set here.
        default:
          // all not supported types fall to this section. Should be expanded once supported
          Timber.e("Not supported assistant content type: %s", subjectItemType1);
      }

      parsedResponse.messageItems.add(messageItem);
    }

    List<ApiButtonModel> buttons = messageModelV3.subject.buttons;
    if (buttons != null && !buttons.isEmpty()) {
      // Let's build model for carousel categories
      AssistantMessageModel messageItem = new AssistantMessageModel(
          AssistantMessageModel.Type.ASSISTANT_CATEGORIES);
      messageItem.categories = messageModelV3.subject.buttons;

      parsedResponse.messageItems.add(messageItem);
    }
  }

  @Override public void process() {
    if (!isValidResponse()) return;
    for (AssistantMessageApiModel messageModelV3 : searchResult) {
      // Only non-blank text whose author type is "system" becomes a plain assistant bubble; text
      // from other authors is skipped.
      if (StringUtils.isNotBlank(messageModelV3.text) && StringUtils.isNotBlank(
          messageModelV3.authorType) && StringUtils.equals(messageModelV3.authorType, "system")) {
        parsedResponse.messageItems.add(
            new AssistantMessageModel(messageModelV3.text, AssistantMessageModel.Type.ASSISTANT));
      }
      // A subject counts only when its type is non-blank. Carousel and button_list are separate
      // checks, so no single subject produces both.
      if (messageModelV3.hasValidSubjectData()) {
        if (StringUtils.equals(messageModelV3.subject.type, "carousel")) {
          populateCarouselItems(messageModelV3);
        }

        if (StringUtils.equals(messageModelV3.subject.type, "button_list")
            && messageModelV3.subject.buttons != null
            && !messageModelV3.subject.buttons.isEmpty()) {
          // Let's build model for Last Search items
          AssistantMessageModel messageItem = new AssistantMessageModel(
              AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES);
          messageItem.lastSearches = messageModelV3.subject.buttons;

          parsedResponse.messageItems.add(messageItem);
        }
      }
    }
  }
}
