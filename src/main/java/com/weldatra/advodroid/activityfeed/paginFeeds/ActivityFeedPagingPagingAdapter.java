/*
 * Paged RecyclerView adapter that turns card models into data-bound rows. Items arrive through the
 * paging base class and are compared with DiffCallbackBaseCardModel, so unchanged cards are not
 * rebound. On each bind it stamps the card location, reports the card to FeedAnalytics, builds a
 * bottom action bar from the feed item's reaction data, and puts the click handlers and the
 * position into the row's binding. The concrete class of each card model decides which layout its
 * row uses.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.HeaderCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ActivityFeedPagingPagingAdapter extends MultiTypeDataBoundPagingPagingAdapter<BaseCardModel, ViewDataBinding>
        implements BaseFunctionForArticleCard {
    /**
     * One static diff callback shared by all instances; its REACTION payload lets bindItem refresh
     * just the bottom bar.
     */
    public static final DiffUtil.ItemCallback<BaseCardModel> DIFF_CALLBACK = new DiffCallbackBaseCardModel();
    @Inject
    public CacheManager mCacheManager;
    public VisibilityTracker.OnImpressionListener mImpressionListener;
    public BaseArticleCardClickHandler mButtonHandler;
    public SCActionClickHandler mBottomBarClickHandler;
    public String mChannelId;
    public String mLocation;

    public ActivityFeedPagingPagingAdapter(VisibilityTracker.OnImpressionListener onImpressionListener, String location, String channelId,
                                           BaseArticleCardClickHandler buttonHandler,
                                           SCActionClickHandler bottomBarClickHandler) {
        super(DIFF_CALLBACK);
        mChannelId = "";
        // Injection runs before the other fields are assigned, and it fills only mCacheManager.
        WeldaTraApplication.getInstance().component().inject(this);
        mImpressionListener = onImpressionListener;
        mLocation = location;
        mButtonHandler = buttonHandler;
        mChannelId = channelId;
        mBottomBarClickHandler = bottomBarClickHandler;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        BaseCardModel baseCardModel = getItem(position);
        // A paged list can return null for positions not loaded yet; such rows are logged and left
        // unbound.
        if(baseCardModel == null) {
            Timber.d("Feed position with null :" + position);
            return;
        }
        baseCardModel.setCardLocation(mLocation);
        Feed feedItem = baseCardModel.getFeedItem();
        // Runs on every bind, including partial payload binds.
        FeedAnalytics.track(baseCardModel, holder.itemView, mLocation, mChannelId, position, mImpressionListener);
        //binding attributes in xml
        if (feedItem != null) {
            ScBottomActionBar bottomBar = new ScBottomActionBar();
            bottomBar.setFeedItem(feedItem);
            bottomBar.setPosition(position);
            // A feed item with no reaction counts shows zero likes.
            bottomBar.setReactionCounts(feedItem.getReactionCounts() != null ? feedItem.getReactionCounts().getLikes() : 0);
            bottomBar.setIconColor(R.color.black);
            bottomBar.setIconMuteColor(R.color.black_10_fade);
            // A full bind (empty payloads) or a reaction change rebinds the bar. Other partial
            // payloads keep the bar that is already bound, while the click handlers are set again
            // every time.
            if (payloads.isEmpty() || payloads.contains(DiffCallbackBaseCardModel.REACTION)) {
                holder.binding.setVariable(55, bottomBar);
            }
            holder.binding.setVariable(41, mBottomBarClickHandler);
        }

        // Set for every non-null card, including cards that have no feed item.
        holder.binding.setVariable(77, mButtonHandler);
        holder.binding.setVariable(113, position);
    }

    @Override
    public int getItemLayoutId(int position) {
        BaseCardModel baseCardModel = getItem(position);
        // Checks run top to bottom and the first match wins. If one model class extends another,
        // the more specific check must stay above it; for example, ArticleCardPortraitModel is
        // tested before ArticleCardModel.
        if (baseCardModel instanceof QuestionDropDownCardModel) {
            return R.layout.question_drop_down_card;
        } else if (baseCardModel instanceof QuestionTextAnswerCardModel) {
            return R.layout.question_text_input_card;
        } else if (baseCardModel instanceof ArticleCardPortraitModel) {
            return R.layout.article_card_portrait_v2;
        } else if (baseCardModel instanceof ArticleCardSquareModel) {
            return R.layout.article_card_square;
        } else if (baseCardModel instanceof VideoCardModel) {
            return R.layout.article_video_card;
        } else if (baseCardModel instanceof ArticleMessageModel) {
            return R.layout.article_message_card;
        } else if (baseCardModel instanceof OnboardingVideoCardDataModel) {
            return R.layout.onboarding_video_card;
        } else if (baseCardModel instanceof CtaPromotedChannelCardModel) {
            return R.layout.cta_channel_follow;
        } else if (baseCardModel instanceof CarouselCardModel) {
            return R.layout.carousel_card;
        } else if (baseCardModel instanceof ArticleCardModel) {
            return R.layout.article_card;
        } else if (baseCardModel instanceof HeaderCardModel) {
            return R.layout.header_card;
        } else if (baseCardModel instanceof LoadingSpinnerModel) {
            return R.layout.loading_spinner_card;
        } else if (baseCardModel instanceof OnboardingQuestionsCardDataModel) {
            return R.layout.onboarding_question_card;
        }
        // Any other model falls back to the shortlist loading layout. That includes a null
        // placeholder, because instanceof is false for null.
        return R.layout.shortlist_loading_state;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public String getLocation() {
        // Takes the location from the bottom bar handler rather than from mLocation; it is null
        // when there is no handler.
        return mBottomBarClickHandler != null ? mBottomBarClickHandler.getLocation() : null;
    }

    @Override
    public String getUserId() {
        return mBottomBarClickHandler != null ? mBottomBarClickHandler.getProfileId() : null;
    }

    @Override
    public BaseCardModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getFeedItemPositionFromId(String feedItemId) {
        // A blank or null id returns -1 without scanning. Null cards are skipped but still
        // counted, so the index matches the adapter position. For example, with the list [A, null,
        // B], B's id gives 2.
        if (StringUtils.isNotBlank(feedItemId)) {
            int index = 0;
            for (BaseCardModel card : getCurrentList()) {
                if (card != null && StringUtils.equals(feedItemId, card.getCardId())) {
                    return index;
                }
                ++index;
            }
        }
        return -1;
    }

}
