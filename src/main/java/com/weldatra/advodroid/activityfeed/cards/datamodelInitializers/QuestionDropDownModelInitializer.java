/*
 * Builds a dropdown question card. It copies the question text, help text and required flag, and
 * builds an options array whose first entry is a prompt.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QuestionDropDownModelInitializer {

  public static QuestionDropDownCardModel initializeQuestionDropDown(Feed feedItem) {
    QuestionDropDownCardModel card = null;
    if (feedItem != null) {
      card = new QuestionDropDownCardModel();
      card.setTitle(feedItem.getAttributes().getQuestionText());

      card.setHelpText(feedItem.getAttributes().getHelpText());
      card.setRequiredQuestion(feedItem.getAttributes().getRequired());

      // A copy of the choices, so adding the prompt leaves the feed item's list unchanged. The
      // choices must be non-null.
      List<String> choices = new ArrayList<>(feedItem.getAttributes().getChoices());

      // The help text becomes the first option, or the localized "choose an option" string if it
      // is blank. For example, choices [A, B] with help text "Pick" give [Pick, A, B].
      if(StringUtils.isNotBlank(card.getHelpText())){
        choices.add(0,card.getHelpText());
      }else {
        choices.add(0,WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
      }

      String[] optionsdata = choices.toArray(new String[choices.size()]);
      card.setOptions(optionsdata);

      card.setFeedItem(feedItem);
      // A new card starts with no submission in progress and no error.
      card.setSubmissionInProcess(false);
      card.setSubmissionError(false);
    }
    return card;
  }
}
