package com.weldatra.advodroid.analytics.tracking;

import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Hands each bound feed card to the impression tracker with the view event its type reports.
 */
public class FeedAnalytics {

    // Share of a card that must be on screen before it counts as seen
    public static final int MIN_VISIBLE_PERCENT = 50;

    /**
     * Cards without a feed item (header, loading footer) and a missing listener are skipped.
     */
    public static void track(BaseCardModel card, View itemView, String location, String channelId,
                             int position, VisibilityTracker.OnImpressionListener impressionListener) {
        Feed feed = card.getFeedItem();
        if (impressionListener == null || feed == null) {
            return;
        }
        FeedTrackEvent event = new FeedTrackEvent(location, getEventName(card),
                feed.getId(), feed.getFeedItemId(), channelId, null,
                String.valueOf(position), card.getProfileId(), feed.isFeatured());
        if (card instanceof CtaPromotedChannelCardModel) {
            event.setContentChannelId(feed.getAttributes().getSubjectId());
        }
        impressionListener.addView(itemView, MIN_VISIBLE_PERCENT, card.getCardId(), event, feed);
    }

    public static String getEventName(BaseCardModel card) {
        if (card instanceof CtaPromotedChannelCardModel) {
            return "ADV:ChannelCard:view";
        } else if (card instanceof CarouselCardModel) {
            return "ADV:ChannelCarousel:view";
        } else if (card instanceof BaseQuestionCardModel) {
            return "ADV:ContentCard:Question:view";
        } else if (card instanceof OnboardingQuestionsCardDataModel) {
            return "ADV:ContentCard:Onboard:view";
        }
        return "ADV:ContentCard:view";
    }
}
