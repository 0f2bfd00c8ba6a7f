/*
 * Builds the article-style card models (landscape, portrait, square, message and video) from a
 * feed item. Every builder returns null when the item or its attributes are null. Otherwise it
 * fills the shared fields through initializeCardDefaults, adds its variant's extras, and for some
 * variants overwrites the title and description with populateTitleDescription.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.DateUtil;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardModelInitializer {

    /**
     * Only the first button is checked. The text is used only when the item is published and that
     * button's type is "label"; StringUtils.equals tolerates a null type.
     */
    public static String getAttributionText(Feed feedItem) {
        // set the predetermined attribution text
        String attributionText = "";
        if (feedItem.isPublished()
                && feedItem.getAttributes().getButtons() != null
                && feedItem.getAttributes().getButtons().size() > 0
                && StringUtils.equals(feedItem.getAttributes().getButtons().get(0).getType(), "label")) {
            attributionText = feedItem.getAttributes().getButtons().get(0).getButtonText();
        }
        return attributionText;
    }

    public static ArticleCardModel initializeArticleCard(Feed feedItem, String position, String location, String userId, String channelId) {

        ArticleCardModel card = null;
        if (feedItem != null && feedItem.getAttributes() != null) {
            card = new ArticleCardModel();
            initializeCardDefaults(card, feedItem, position, location, userId, channelId);
            populateTitleDescription(card, feedItem);
        }
        return card;
    }

    public static ArticleMessageModel initializeArticleMessageCard(Feed feedItem, String position, String location, String userId, String channelId) {

        ArticleMessageModel card = null;
        if (feedItem != null && feedItem.getAttributes() != null) {
            card = new ArticleMessageModel();
            initializeCardDefaults(card, feedItem, position, location, userId, channelId);
        }
        return card;
    }

    /**
     * Generic, so callers get back the same card subtype they passed in. Requires non-null
     * attributes and non-null reaction counts.
     */
    public static <T extends ArticleCardModel> T initializeCardDefaults(T card, Feed feedItem, String cardPosition, String location, String userId, String channelId) {

        WeldaTraApplication context = WeldaTraApplication.getInstance();

        // Blank titles and descriptions are stored as empty strings rather than null or
        // whitespace.
        String title = StringUtils.isNotBlank(feedItem.getTitle()) ? feedItem.getTitle() : "";
        String description = StringUtils.isNotBlank(feedItem.getDescription()) ? feedItem.getDescription() : "";
        String publishedAtText = DateUtil.timeDiff(context, feedItem.getAttributes().getPublishedAt());

        card.setFeedItem(feedItem);
        card.setTitleText(title);
        card.setDescriptionText(description);
        card.setFeedSourceText(feedItem.getFeedSourcetext());
        card.setAttributionText(getAttributionText(feedItem));
        card.setPublishedAtText(publishedAtText);
        // A card shows as viewed only when the global content-viewed flag is on and the item
        // itself is marked viewed.
        card.setIsViewed(StateManager.getContentViewedFlag(context) && feedItem.getAttributes().getIsViewed());
        card.setReactionCounts(feedItem.getAttributes().getReactionCounts().getLikes());

        card.setCardLocation(location);
        card.setCardPosition(cardPosition);
        card.setProfileId(userId);
        card.setChannelId(channelId);

        return card;
    }

    /**
     * Builds a portrait model but returns it under the base ArticleCardModel type.
     */
    public static ArticleCardModel initializePortraitArticleCard(Feed feedItem, String position, String location, String userId, String channelId) {

        ArticleCardPortraitModel card = null;
        if (feedItem != null && feedItem.getAttributes() != null) {
            card = new ArticleCardPortraitModel();
            initializeCardDefaults(card, feedItem, position, location, userId, channelId);
            populateTitleDescription(card, feedItem);
        }
        return card;
    }

    /**
     * Square and message cards skip populateTitleDescription, so they keep the feed-level title
     * and description set by the defaults.
     */
    public static ArticleCardSquareModel initializeSquareArticleCard(Feed feedItem, String position, String location, String userId, String channelId) {
        ArticleCardSquareModel card = null;
        if( feedItem != null && feedItem.getAttributes() != null) {
            card = new ArticleCardSquareModel();
            initializeCardDefaults(card, feedItem, position,location, userId, channelId);
        }
        return card;
    }

    public static VideoCardModel initializeVideoCard(Feed feedItem, String position, String location, String userId, String channelId) {

        VideoCardModel card = null;
        if ( feedItem != null && feedItem.getAttributes() != null) {
            card = new VideoCardModel();
            initializeCardDefaults(card, feedItem, position, location, userId, channelId);
            // The video must be non-null for video items, since its duration is read without a
            // check.
            card.setVideoDurationText(feedItem.getAttributes().getVideo().getDuration());
            populateTitleDescription(card, feedItem);
        }
        return card;
    }

    /**
     * Must run after initializeCardDefaults, because it overwrites both texts. If the attribute
     * title is "A", the title becomes "A" and the description is the feed description. If it is
     * blank, the feed description moves up to the title and the description becomes "".
     */
    public static void populateTitleDescription(ArticleCardModel card, Feed feedItem) {
        if (StringUtils.isNotBlank(feedItem.getAttributes().getTitle())) {
            card.setTitleText(feedItem.getAttributes().getTitle());
            card.setDescriptionText(feedItem.getDescription());
        } else {
            card.setTitleText(feedItem.getDescription());
            card.setDescriptionText("");
        }
    }

}
