package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class QuestionTextAnswerModelInitializer {

    /**
     * Returns null for a null item. A new card starts with no answer, no submission running and
     * no error.
     */
    public static QuestionTextAnswerCardModel initializeQuestionText(Feed feedItem) {
        QuestionTextAnswerCardModel card = null;
        if (feedItem != null) {
            card = new QuestionTextAnswerCardModel();
            card.setTitle(feedItem.getAttributes().getQuestionText());
            card.setHelpText(feedItem.getAttributes().getHelpText());
            card.setRequiredQuestion(feedItem.getAttributes().getRequired());
            card.setFeedItem(feedItem);
            card.setSubmissionInProcess(false);
            card.setSubmissionError(false);
        }
        return card;
    }
}
