/*
 * Keeps article cards in a list in step with app-wide EventBus events. The constructor registers
 * the object, and every subscriber runs on the main thread and reaches the list only through the
 * BaseFunctionForArticleCard action: position lookup by id, getItem, notifyItemChanged. Failed
 * like and bookmark events roll the optimistic change back and repost the item as an
 * UpdateFeedItemEvent. Update events rebuild or refresh the matching card in an
 * ActivityFeedAdapter, and failed answer submissions mark question cards with an error.
 * unRegisterUpdates must be called to stop delivery and cancel pending update work.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.feed.FeedModelDiffUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Has the common functions that are used across all Article cards.
 */
public class BaseArticleCardUpdates {

    /**
     * May be null; every subscriber returns early in that case.
     */
    public BaseFunctionForArticleCard mArticleCardAction;
    /**
     * Holds the update-event subscriptions and is cleared by unRegisterUpdates.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    public BaseArticleCardUpdates(BaseFunctionForArticleCard articleCardAction) {
        // Registration happens before the action is assigned, so an event delivered in between
        // meets the null check.
        EventBus.getDefault().register(this);
        mArticleCardAction = articleCardAction;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeContentEvent likeContentEvent) {
        if (mArticleCardAction == null) {
            return;
        }
        // Only failures are handled; a successful like needs no rollback.
        if (likeContentEvent.getStatus() == ApplicationConstants.Status.FAILURE) {

            // A position of -1 means the card is not in this list.
            int feedItemIdPosition = mArticleCardAction.getFeedItemPositionFromId(likeContentEvent
                    .getCardId());
            if (feedItemIdPosition != -1) {
                // The cast assumes the card at that position is an ArticleCardModel.
                ArticleCardModel item = (ArticleCardModel) mArticleCardAction.getItem(feedItemIdPosition);
                if (item != null) {
                    Feed feedForItem = item.getFeedItem();
                    int likesCount = feedForItem.getAttributes().getReactionCounts().getLikes();
                    // Undoes the optimistic change. For example, a failed LIKE with 5 likes sets 4
                    // and not liked, and a failed unlike with 5 sets 6 and liked.
                    if (likeContentEvent.getLikeType() == ApplicationConstants.LikeType.LIKE) {
                        feedForItem.getAttributes().getReactionCounts().setLikes(likesCount - 1);
                        feedForItem.getAttributes().setIsLiked(false);
                    } else {
                        feedForItem.getAttributes().getReactionCounts().setLikes(likesCount + 1);
                        List<String> likesList = new ArrayList<>();
                        likesList.add("like");
                        feedForItem.getAttributes().setIsLiked(true);
                    }
                    // The card's displayed count is copied from the feed's updated reaction
                    // counts.
                    item.setReactionCounts(item.mFeedItem.getAttributes().getReactionCounts().getLikes());
                    //Update the article card
                    mArticleCardAction.notifyItemChanged(feedItemIdPosition);

                    //Notify listeners about the updated feed item.
                    EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(feedForItem), true));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UpdateFeedItemEvent feedItemEvent) {

        // replaceItem casts to ActivityFeedAdapter, so any other action is ignored here.
        if (mArticleCardAction == null || !(mArticleCardAction instanceof ActivityFeedAdapter)) {
            return;
        }

        // Parsing, model rebuild and applying the result all run on the main thread. The
        // Single emits a one-entry map of position to new model, or to null for refresh only. If
        // the item is not found, an empty map is emitted and nothing is applied.
        disposable.add(Single.create(new SingleOnSubscribe<HashMap<Integer, BaseCardModel>>() {
            @Override
            public void subscribe(SingleEmitter<HashMap<Integer, BaseCardModel>> e) throws Exception {
                Feed feed = JsonUtil.parseJSON(feedItemEvent.getFeedItemJson(), Feed.class);
                int feedPositionInFeed = mArticleCardAction.getFeedItemPositionFromId(feed.getId());
                if (feedPositionInFeed != -1) {

                    BaseCardModel item = mArticleCardAction.getItem(feedPositionInFeed);
                    if (item != null) {

                        final int fFeedPositionInFeed = feedPositionInFeed;
                        final String fChannelId = mArticleCardAction.getChannelId();
                        ArticleCardModel articleCard = (ArticleCardModel) item;
                        Feed oldfeed = articleCard.getFeedItem();

                        // && binds tighter than ||, so the card is rebuilt for an EDIT with notify
                        // set, or whenever the diff utility reports a change.
                        if (feedItemEvent.getUpdatEventType() == ApplicationConstants.UpdateEventType.EDIT && feedItemEvent.getNotifyUpdate() ||
                                FeedModelDiffUtil.shouldUpdateModel(oldfeed, feed)) {
                            BaseCardModel model;
                            // The initializer follows the existing card's subtype, checked in this
                            // order, so the replacement keeps the same card kind. Anything else
                            // gets the generic article card, and the position is passed as a
                            // string.
                            if (item instanceof ArticleCardPortraitModel) {
                                model = ArticleCardModelInitializer.initializePortraitArticleCard(feed, String.valueOf(feedPositionInFeed),
                                        mArticleCardAction.getLocation(),
                                        mArticleCardAction.getUserId(),
                                        fChannelId);
                            } else if (item instanceof VideoCardModel) {
                                model = ArticleCardModelInitializer.initializeVideoCard(feed,
                                        String.valueOf(feedPositionInFeed),
                                        mArticleCardAction.getLocation(),
                                        mArticleCardAction.getUserId(),
                                        fChannelId);
                            } else if (item instanceof ArticleCardSquareModel) {
                                model = ArticleCardModelInitializer.initializeSquareArticleCard(feed,
                                        String.valueOf(feedPositionInFeed),
                                        mArticleCardAction.getLocation(),
                                        mArticleCardAction.getUserId(),
                                        fChannelId);
                            } else if (item instanceof ArticleMessageModel) {
                                model = ArticleCardModelInitializer.initializeArticleMessageCard(feed,
                                        String.valueOf(feedPositionInFeed),
                                        mArticleCardAction.getLocation(),
                                        mArticleCardAction.getUserId(),
                                        fChannelId);
                            } else {
                                model = ArticleCardModelInitializer.initializeArticleCard(feed,
                                        String.valueOf(feedPositionInFeed),
                                        mArticleCardAction.getLocation(),
                                        mArticleCardAction.getUserId(),
                                        fChannelId);
                            }
                            final BaseCardModel fModel = model;
                            e.onSuccess(new HashMap<Integer, BaseCardModel>() {{
                                put(fFeedPositionInFeed, fModel);
                            }});
                        } else {
                            // A LIKE with notify updates the count on the existing card in place,
                            // here on the main thread.
                            if (feedItemEvent.getUpdatEventType() == ApplicationConstants.UpdateEventType.LIKE && feedItemEvent.getNotifyUpdate()) {
                                articleCard.setReactionCounts(articleCard.mFeedItem.getAttributes().getReactionCounts().getLikes());
                            }
                            e.onSuccess(new HashMap<Integer, BaseCardModel>() {{
                                put(fFeedPositionInFeed, null);
                            }});
                        }
                    }
                }
                // Ignored if a result was already emitted above.
                e.onSuccess(new HashMap<Integer, BaseCardModel>());
            }
        }).subscribe(map -> {
                            // The map holds at most one entry.
                            if (map.isEmpty()) {
                                return;
                            }
                            // A non-null model replaces the card. A null model only refreshes it,
                            // and only when the event asked to notify. For example, a LIKE with
                            // notify and no model change updates the count and then refreshes that
                            // position.
                            Integer key = map.keySet().iterator().next();
                            if (map.get(key) != null) {
                                replaceItem(key, map.get(key));
                            } else if (feedItemEvent.getNotifyUpdate()) {
                                mArticleCardAction.notifyItemChanged(key);
                            }
                        },
                        throwable -> Timber.d(throwable)));
    }

    /**
     * Works only when the action is an ActivityFeedAdapter; otherwise the cast fails.
     */
    public void removeItem(int position) {
        ((ActivityFeedAdapter) mArticleCardAction).removeItem(position);
    }

    public void replaceItem(int position, BaseCardModel model) {
        ((ActivityFeedAdapter) mArticleCardAction).replace(position, model);
    }


    //Unregister from event bus and clear the disposable
    public void unRegisterUpdates() {
        EventBus.getDefault().unregister(this);
        // Clearing disposes pending update work, so results from a parse still in flight are
        // dropped.
        disposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookmarkContentEvent bookmarkContentEvent) {
        if (mArticleCardAction == null) {
            return;
        }
        // Only failures are handled: a failed BOOKMARKED action clears the flag and any other
        // action type sets it, then the card is refreshed and the item reposted.
        if (bookmarkContentEvent.getStatus() == ApplicationConstants.Status.FAILURE) {
            int feedItemIdPosition = mArticleCardAction.getFeedItemPositionFromId(bookmarkContentEvent
                    .getCardId());
            if (feedItemIdPosition != -1) {
                ArticleCardModel item = (ArticleCardModel) mArticleCardAction.getItem(feedItemIdPosition);
                if (item != null) {
                    Feed feedForItem = item.getFeedItem();
                    if (bookmarkContentEvent.getBookmarkActionType() == ApplicationConstants.BookmarkType.BOOKMARKED) {
                        feedForItem.getAttributes().setIsBookmarked(false);
                    } else {
                        feedForItem.getAttributes().setIsBookmarked(true);
                    }

                    //Update the article card
                    mArticleCardAction.notifyItemChanged(feedItemIdPosition);

                    //Notify listeners about the updated feed item.
                    EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.objToString(feedForItem), true));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitAnswerEvent answerEvent) {
        if (mArticleCardAction == null) {
            return;
        }
        if (answerEvent.getStatus() == ApplicationConstants.Status.FAILURE) {
            int feedItemIdPosition = mArticleCardAction.getFeedItemPositionFromId(answerEvent.getFeedId());
            if (feedItemIdPosition != -1) {
                BaseCardModel baseCard = mArticleCardAction.getItem(feedItemIdPosition);
                // Drop-down and text question cards get the error flag and failure text, and their
                // in-progress flag is turned off.
                if (baseCard instanceof QuestionDropDownCardModel || baseCard instanceof QuestionTextAnswerCardModel) {
                    BaseQuestionCardModel questionCardModel = (BaseQuestionCardModel) baseCard;
                    questionCardModel.setSubmissionError(true);
                    questionCardModel.setFailureText(answerEvent.getFailureText());
                    questionCardModel.setSubmissionInProcess(false);

                    //Update the article card
                    mArticleCardAction.notifyItemChanged(feedItemIdPosition);
                } else if (baseCard instanceof OnboardingQuestionsCardDataModel) {
                    Map<String, String> resultMessage = answerEvent.getErrors();
                    OnboardingQuestionsCardDataModel questionsCardDataModel = (OnboardingQuestionsCardDataModel) baseCard;
                    // An empty error map is passed as null along with the failure text. Card types
                    // not matched here are left unchanged.
                    if (resultMessage.size() > 0) {
                        questionsCardDataModel.setFailures(resultMessage, answerEvent.getFailureText());
                    } else {
                        questionsCardDataModel.setFailures(null, answerEvent.getFailureText());
                    }

                    //Update the article card
                    mArticleCardAction.notifyItemChanged(feedItemIdPosition);
                }
            }
        }
    }
}
