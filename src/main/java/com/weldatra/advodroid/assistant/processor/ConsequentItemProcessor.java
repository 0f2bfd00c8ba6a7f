/*
 * Marks each assistant bubble with its place in a run of consecutive assistant items and whether
 * it shows the avatar, updating the list in place from startIndex onward.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.List;

public class ConsequentItemProcessor implements ItemProcessor<AssistantMessageModel> {

  public List<AssistantMessageModel> process(List<AssistantMessageModel> data,
      int startIndex) {
    for (int i = startIndex; i < data.size(); i++) {
      AssistantMessageModel model = data.get(i);
      // Neighbours are read even before startIndex, so the first reprocessed item joins a run that
      // ends just before it.
      AssistantMessageModel.Type previous = i > 0 ? data.get(i - 1).type : null;
      AssistantMessageModel.Type next =
          i < data.size() - 1 ? data.get(i + 1).type : null;

      switch (model.type) {
        case DATE:
          //none
          break;
        case ASSISTANT:
          // 0 = first of a run, 1 = middle, 2 = last, 3 = standalone
          if (previous != AssistantMessageModel.Type.ASSISTANT) {
            model.consequentType = (next == AssistantMessageModel.Type.ASSISTANT)
                ? 0
                : 3;
          } else {
            model.consequentType = next != AssistantMessageModel.Type.ASSISTANT ?
                2 :
                1;
          }
          // Only the last item of a run, or a standalone item, shows the avatar. For example,
          // types ASSISTANT, ASSISTANT, DATE give consequentType 0 then 2, with the avatar on the
          // second item only.
          model.displayAvatar = next != AssistantMessageModel.Type.ASSISTANT;
          break;
        default:
          // DATE items keep their existing values. Every other non-assistant type is marked
          // standalone, but its displayAvatar is left unchanged.
          model.consequentType = 3;
      }
    }

    return data;
  }
}
