/*
 * Turns a list of feed items into card models, one feed item at a time. The list overload walks
 * the items in order and passes each one, with its index and the four stored context values, to
 * the per-item overload. The per-item overload switches on the item's type string, and sometimes
 * on a sub-type, orientation or question type, to pick an initializer. Items that match no branch
 * yield null and are left out of the result.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CarouselCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CtaCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingQuestionsCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingVideoCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionDropDownModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionTextAnswerModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class FeedModelConverter {
    /**
     * Context shared by every card built through the list overload; the fields are public and can
     * be changed between calls.
     */
    public Activity activity;
    public String channelId;
    public String location;
    public String userId;

    public FeedModelConverter(Activity activity, String channelId, String location, String userId) {
        this.activity = activity;
        this.channelId = channelId;
        this.location = location;
        this.userId = userId;
    }

    /**
     * Returns a new list even for an empty input. Card positions come from the input index, not
     * the output index, so skipped items leave gaps: if item 1 of three has an unknown type, the
     * cards carry positions 0 and 2.
     */
    public List<BaseCardModel> convert(List<Feed> items) {

        List<BaseCardModel> activityCards = new ArrayList<BaseCardModel>();
        for (int i = 0; i < items.size(); i++) {
            Feed feedItem = items.get(i);
            BaseCardModel cardModel = convert(activity, feedItem, i, channelId, location, userId);
            if (cardModel != null) {
                activityCards.add(cardModel);
            }
        }
        return activityCards;
    }

    /**
     * Returns null when no branch sets a card. That happens for unknown types, for a cta whose
     * sub-type isn't channel_follow, for an orientation outside the three handled, and for a
     * question type other than the two handled. The activity parameter shadows the field; the list
     * overload passes the field.
     */
    public final BaseCardModel convert(Activity activity, Feed feedItem, int position, String channelNid, String location, String userId) {

        BaseCardModel cardModel = null;
        switch (feedItem.getType()) {
            case "carousel":
                cardModel = CarouselCardModelInitializer.initializeCarouselCard(feedItem, position, location, userId, channelNid);
                break;
            case "cta":
                // The sub-type must be non-null here, because equals is called on it.
                if (feedItem.getAttributes().getSubType().equals("channel_follow")) {
                    // The follow state is read from the shared cache singleton, keyed by the
                    // channel the card promotes, not by channelNid.
                    boolean isFollowingChannel = CacheManager.getInstance().isFollowingChannel(feedItem.getAttributes().getSubjectId());
                    cardModel = CtaCardModelInitializer.initializeFollowChannelCard(feedItem, isFollowingChannel, position, location, userId, channelNid);
                }
                break;
            case "content":
            case "content_image":
                // String.valueOf turns a null orientation into the text "null". That matches no
                // case, so the card stays null instead of the switch throwing on a null string.
                switch (String.valueOf(feedItem.getAttributes().getImageOrientation())) {
                    case "landscape":
                        cardModel = ArticleCardModelInitializer.initializeArticleCard(feedItem, String.valueOf(position), location, userId, channelNid);
                        break;
                    case "portrait":
                        cardModel = ArticleCardModelInitializer.initializePortraitArticleCard(feedItem, String.valueOf(position), location, userId, channelNid);
                        break;
                    case "square":
                        cardModel = ArticleCardModelInitializer.initializeSquareArticleCard(feedItem, String.valueOf(position), location, userId, channelNid);
                        break;
                }
                break;
            case "content_message":
                cardModel = ArticleCardModelInitializer.initializeArticleMessageCard(feedItem, String.valueOf(position), location, userId, channelNid);
                break;
            case "content_video":
                cardModel = ArticleCardModelInitializer.initializeVideoCard(feedItem, String.valueOf(position), location, userId, channelNid);
                break;
            case "welcome_video":
                cardModel = OnboardingVideoCardModelInitializer.initializeVideoCard(feedItem);
                break;
            case "onboarding":
                // The fragment manager stays null unless the activity is an AppCompatActivity, and
                // the onboarding initializer receives that null as is.
                FragmentManager fragmentManager = null;
                if (activity != null && activity instanceof AppCompatActivity) {
                    fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                }
                cardModel = OnboardingQuestionsCardModelInitializer.initialize(feedItem, fragmentManager);
                break;
            case "question":
                String questionType = feedItem.getAttributes().getQuestionType();
                // The question type must be non-null, for the same reason as the sub-type above.
                if(questionType.equals("text_answer")) {
                    cardModel = QuestionTextAnswerModelInitializer.initializeQuestionText(feedItem);
                } else if(questionType.equals("dropdown")) {
                    cardModel = QuestionDropDownModelInitializer.initializeQuestionDropDown(feedItem);
                }
                break;
            default:
                break;
        }
        return cardModel;
    }

}
