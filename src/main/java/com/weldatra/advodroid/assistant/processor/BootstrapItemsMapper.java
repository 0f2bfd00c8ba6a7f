/*
 * Converts a cached bootstrap payload into assistant display items, choosing the conversion by
 * bootstrap type. map always returns a new list, which stays empty for a null bootstrap or an
 * unhandled type. Quick access gives one helper item whose nested message carries the bootstrap's
 * description, icon and buttons. Each search type gives one plain assistant item per bootstrap
 * message.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.ArrayList;
import java.util.List;

public class BootstrapItemsMapper
    implements ItemMaper<List<AssistantMessageModel>, AssistantBootStrap, AssistantBootstrapEntity.BootstrapTypesEnum> {

  /**
   * The outer item takes the title, while the nested message takes the description as its text.
   * The subject's type is never set, so hasValidSubjectData on this nested message returns false
   * even though the image and buttons are filled.
   */
  public final void convertQuickAccessModels(AssistantBootStrap bootStrap,
      List<AssistantMessageModel> mappedData) {
    AssistantMessageModel messageModel = new AssistantMessageModel(bootStrap.getTitle(),
        AssistantMessageModel.Type.ASSISTANT_HELPER_QUICK_ACCESS);

    AssistantMessageApiModel messageModelV3 = new AssistantMessageApiModel();
    AssistantSubjectModel subjectModel = new AssistantSubjectModel();
    messageModelV3.text = bootStrap.getDescription();
    messageModelV3.subject = subjectModel;
    messageModel.messageModelV3 = messageModelV3;
    messageModelV3.subject.imageUrl = bootStrap.getIconUrl();
    messageModelV3.subject.buttons = bootStrap.getButtons();

    mappedData.add(messageModel);
  }

  public final void convertSearchModels(AssistantBootStrap bootStrap, List<AssistantMessageModel> mappedData) {
    // Only each message's text is kept; its subject, buttons and author are dropped.
    for (AssistantMessageApiModel messageModelV3 : bootStrap.getMessages()) {
      AssistantMessageModel messageModel = new AssistantMessageModel(messageModelV3.text,
          AssistantMessageModel.Type.ASSISTANT);
      mappedData.add(messageModel);
    }
  }

  public List<AssistantMessageModel> map(AssistantBootStrap bootStrap,
      AssistantBootstrapEntity.BootstrapTypesEnum type) {
    List<AssistantMessageModel> mappedData = new ArrayList<>();
    if (bootStrap != null) {
      // All four search types share one conversion.
      switch (type) {
        case QUICK_ACCESS:
          convertQuickAccessModels(bootStrap, mappedData);
          break;
        case SEARCH_DEFAULT:
        case SEARCH_CHANNELS:
        case SEARCH_PEOPLE:
        case SEARCH_CONTENTS:
          convertSearchModels(bootStrap, mappedData);
          break;
        default:
          break;
      }
    }

    return mappedData;
  }
}
