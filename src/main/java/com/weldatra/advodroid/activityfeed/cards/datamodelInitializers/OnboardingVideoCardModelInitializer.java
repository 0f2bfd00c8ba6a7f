package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingVideoCardModelInitializer {

    /**
     * Returns null when the item or its attributes are missing. The first button, when there is
     * one, gives the card's button and its text.
     */
    public static OnboardingVideoCardDataModel initializeVideoCard(Feed feedItem) {
        OnboardingVideoCardDataModel card = null;
        if (feedItem != null && feedItem.getAttributes() != null) {
            card = new OnboardingVideoCardDataModel();
            card.setFeedItem(feedItem);
            card.setTitleText(feedItem.getTitle());
            card.setDescriptionText(feedItem.getDescription());
            if (feedItem.getAttributes().getButtons() != null && !feedItem.getAttributes().getButtons().isEmpty()) {
                card.mButton1 = feedItem.getAttributes().getButtons().get(0);
                card.mButton1Text = card.mButton1.getButtonText();
            }
        }
        return card;
    }
}
