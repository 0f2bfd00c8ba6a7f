/*
 * Inserts DATE separator items into the message list wherever the calendar day moves forward,
 * comparing each new message with the one before it.
 */
package com.weldatra.advodroid.assistant.processor;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateItemProcessor implements ItemProcessor<AssistantMessageModel> {
  public Calendar calendar = Calendar.getInstance();

  public List<AssistantMessageModel> process(List<AssistantMessageModel> data,
      int startIndex) {
    // A start of zero only puts one DATE item at the head of the given list, which is changed in
    // place; no other separators are added.
    if (startIndex == 0) {
      AssistantMessageModel stub = new AssistantMessageModel(AssistantMessageModel.Type.DATE);
      data.add(0, stub);
      return data;
    }
    // For a later start, a new list is built from the untouched prefix, so the list returned is
    // not the one passed in.
    List<AssistantMessageModel> list =
        new ArrayList<>(data.subList(0, startIndex));

    AssistantMessageModel prior = list.get(list.size() - 1);
    for (int i = startIndex; i < data.size(); i++) {
      AssistantMessageModel message = data.get(i);
      long currentDay = startOfDay(message.timestamp);
      long priorDay = startOfDay(prior.timestamp);

      // A separator is added only when the day moves forward. For example, a prior message at
      // 23:50 followed by one at 00:10 the next day gets a separator between them, while a move to
      // an earlier day gets none.
      if (currentDay > priorDay) {
        AssistantMessageModel stub =
            new AssistantMessageModel("Stub date", AssistantMessageModel.Type.DATE);
        list.add(stub);
      }

      list.add(message);
      prior = message;
    }

    return list;
  }

  public final long startOfDay(long dateInMillis) {
    // Reuses the shared calendar, in the device's default time zone, and truncates the time to
    // midnight of that day.
    calendar.setTimeInMillis(dateInMillis);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }
}
