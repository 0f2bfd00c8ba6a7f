package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import android.support.v4.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingQuestionsCardModelInitializer {

    /**
     * Returns null when the item, its attributes or its questions are missing. The fragment
     * manager serves the date picker questions and may be null.
     */
    public static OnboardingQuestionsCardDataModel initialize(Feed feedItem, FragmentManager fragmentManager) {
        OnboardingQuestionsCardDataModel card = null;
        if (feedItem != null && feedItem.getAttributes() != null && feedItem.getAttributes().getQuestions() != null) {
            card = new OnboardingQuestionsCardDataModel(feedItem.getAttributes().getQuestions(), fragmentManager);
            card.mFeedItem = feedItem;
        }
        return card;
    }
}
