/*
 * Turns feed items into card models and shows them in a RecyclerView, choosing one layout per
 * model type and binding each card with shared click handlers and analytics tracking. Callers load
 * data through swapFeedItems, which replaces everything, or addFeedItems, which appends; both
 * convert through FeedModelConverter. On a swap, an optional header card is put first, and a
 * spinner footer can be added and removed around paging. The isAddHeader flag turns adapter
 * positions into the card positions that analytics and bound views receive. The adapter also
 * answers the BaseFunctionForArticleCard queries for location, user, channel and card index by id.
 */
package com.weldatra.advodroid.activityfeed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.animators.ViewAnimator;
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

public class ActivityFeedAdapter extends MultiTypeDataBoundAdapter<BaseCardModel> implements BaseFunctionForArticleCard {
    /**
     * Passed to FeedAnalytics.track for every card bound, so impressions reach the caller's
     * listener.
     */
    public VisibilityTracker.OnImpressionListener mImpressionListener;

    public BaseArticleCardClickHandler mButtonHandler;
    public String mChannelId = "";
    public String mLocation;
    /**
     * Read by swapFeedItems and getCardPosition, so it must be set before a swap for the header
     * card and the position shift to apply.
     */
    public boolean isAddHeader;
    public boolean isHeaderAdded;
    public ViewAnimator mViewAnimator;
    public FeedModelConverter mModelConverter;
    /**
     * Filled by the component inject call at the start of the constructor.
     */
    @Inject
    public CacheManager mCacheManager;

    public SCActionClickHandler mBottomBarClickHandler;

    /**
     * Guards removeLoadingFooter so it only scans for a spinner after addLoadingFooter has run.
     */
    public boolean isLoadingAdded = false;

    public ActivityFeedAdapter(final VisibilityTracker.OnImpressionListener impressionListener, String location,
                               String channelId, BaseArticleCardClickHandler buttonHandler,
                               RecyclerView recyclerView, SCActionClickHandler bottomBarClickHandler) {
        // Injection runs before anything else so the injected field is set by the time the rest of
        // the constructor runs.
        WeldaTraApplication.getInstance().component().inject(this);
        this.mImpressionListener = impressionListener;
        this.mLocation = location;
        this.mButtonHandler = buttonHandler;
        this.mChannelId = channelId;
        this.mBottomBarClickHandler = bottomBarClickHandler;
        mViewAnimator = new ViewAnimator(recyclerView);

        // The converter is built once with the activity, channel, location and profile, so both
        // handlers must be non-null here because each is dereferenced.
        mModelConverter = new FeedModelConverter(mButtonHandler.getActivity(), mChannelId, mLocation,
                mBottomBarClickHandler.getProfileId());
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base binding runs first, and the extra binding variables below are then set on the
        // same holder.
        super.bindItem(holder, position, payloads);
        BaseCardModel baseCardModel = mItems.get(position);
        // The adapter's location is stamped on the model at every bind, not only when it is
        // created.
        baseCardModel.setCardLocation(mLocation);
        Feed feedItem = baseCardModel.getFeedItem();
        // Analytics receives the card position, so a header row does not shift the reported
        // positions.
        FeedAnalytics.track(baseCardModel, holder.itemView, mLocation, mChannelId,
                getCardPosition(position), mImpressionListener);

        // Models without a feed item get no action bar and no bottom-bar handler variable.
        if(feedItem != null) {
            ScBottomActionBar scBottomActionBar = new ScBottomActionBar();
            scBottomActionBar.setFeedItem(feedItem);
            scBottomActionBar.setPosition(getCardPosition(position));
            // The like count falls back to 0 when the feed carries no reaction counts.
            scBottomActionBar.setReactionCounts(feedItem.getReactionCounts() == null ? 0 :
                    feedItem.getReactionCounts().getLikes());
            scBottomActionBar.setIconColor(R.color.black);
            scBottomActionBar.setIconMuteColor(R.color.black_10_fade);
            holder.binding.setVariable(55, scBottomActionBar);
            holder.binding.setVariable(41, mBottomBarClickHandler);
        }
        // The button handler and card position are set on every card, with or without a feed item.
        holder.binding.setVariable(77, mButtonHandler);
        holder.binding.setVariable(113, getCardPosition(position));
    }

    @Override
    public int getItemLayoutId(int position) {
        // Checks run in order and the first match wins, so a model that is an instance of several
        // listed types gets the earlier layout; a model that matches none gets 0.
        final BaseCardModel itemWrapper = getItem(position);
        if (itemWrapper instanceof QuestionDropDownCardModel)
            return R.layout.question_drop_down_card;
        if (itemWrapper instanceof QuestionTextAnswerCardModel)
            return R.layout.question_text_input_card;
        if (itemWrapper instanceof ArticleCardPortraitModel)
            return R.layout.article_card_portrait_v2;
        if (itemWrapper instanceof ArticleCardSquareModel)
            return R.layout.article_card_square;
        if (itemWrapper instanceof VideoCardModel)
            return R.layout.article_video_card;
        if (itemWrapper instanceof ArticleMessageModel)
            return R.layout.article_message_card;
        if (itemWrapper instanceof OnboardingVideoCardDataModel)
            return R.layout.onboarding_video_card;
        if (itemWrapper instanceof CtaPromotedChannelCardModel)
            return R.layout.cta_channel_follow;
        if (itemWrapper instanceof CarouselCardModel)
            return R.layout.carousel_card;
        if (itemWrapper instanceof ArticleCardModel)
            return R.layout.article_card;
        if (itemWrapper instanceof HeaderCardModel)
            return R.layout.header_card;
        if (itemWrapper instanceof LoadingSpinnerModel)
            return R.layout.loading_spinner_card;
        if (itemWrapper instanceof OnboardingQuestionsCardDataModel)
            return R.layout.onboarding_question_card;
        return 0;
    }

    public void setAddHeader(boolean addHeader) {
        isAddHeader = addHeader;
    }

    public boolean getAddHeader() {
        return isAddHeader;
    }

    /**
     * Replaces all current items, and a header card is inserted at index 0 only while isAddHeader
     * is true.
     */
    public void swapFeedItems(List<Feed> feedItems) {
        List<BaseCardModel> cardModelList = getModelForFeed(feedItems);
        if (isAddHeader) {
            isHeaderAdded = true;
            cardModelList.add(0, new HeaderCardModel());
        }
        swapItems(cardModelList);
    }

    public final List<BaseCardModel> getModelForFeed(List<Feed> items) {
        return mModelConverter.convert(items);
    }

    /**
     * Appends converted cards at the end and never adds a header, so a header only comes from
     * swapFeedItems.
     */
    public void addFeedItems(List<Feed> items) {
        addAll(getModelForFeed(items));
    }

    /**
     * For example, with a header, adapter positions 0 and 1 both give 0 and position 4 gives 3;
     * without one, positions pass through unchanged.
     */
    public final int getCardPosition(int position) {
        // With a header, adapter positions after it are shifted by one
        return getAddHeader() ? (position == 0 ? 0 : position - 1) : position;
    }

    /**
     * Appends a spinner card after all other items and records that one was added.
     */
    public void addLoadingFooter() {

        isLoadingAdded = true;
        addItem(new LoadingSpinnerModel());
    }

    /**
     * The flag is cleared before the scan, so a second call does nothing until another footer is
     * added.
     */
    public void removeLoadingFooter() {
        if(isLoadingAdded) {
            isLoadingAdded = false;

            // Scans backward from the end because the spinner is appended last, and removes only
            // the first one found.
            for (int position = getItemCount() - 1; position >= 0; position--) {
                BaseCardModel item = getItem(position);

                if (item instanceof LoadingSpinnerModel) {
                    removeItem(position);
                    return;
                }
            }
        }
    }

    @Override
    public String getLocation() {
        // Returns null when no bottom-bar handler was supplied; getUserId below follows the same
        // rule.
        return mBottomBarClickHandler!=null?mBottomBarClickHandler.getLocation():null;
    }

    @Override
    public String getUserId() {
        return mBottomBarClickHandler!=null?mBottomBarClickHandler.getProfileId():null;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Resolves position of feed item given cardId.
     *
     * @param cardId Id of the card, assigned by server.
     * @return Resolved position or -1 if not found.
     */
    @Override
    public int getFeedItemPositionFromId(String cardId) {
        // The index counts every model, header included, so the result is an adapter position, not
        // a card position.
        int index = 0;

        if (StringUtils.isNotBlank(cardId)) {
            for (BaseCardModel cardModel : mItems) {
                if (StringUtils.equals(cardId, cardModel.getCardId())) {
                    return index;
                }

                index++;
            }
        }

        return -1;
    }
}
