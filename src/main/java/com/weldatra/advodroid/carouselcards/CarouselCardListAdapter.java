/*
 * Turns a list of feed items into carousel cards and hands them to the multi-type adapter, which
 * picks a layout per card class and binds each row with the shared click handler. swapChannelList
 * is the only way cards enter: it keeps only follow-channel call-to-action items, builds them
 * through CarouselCardInitializer using the injected CacheManager, and then adds an optional
 * header and footer. The cache manager is injected at the end of the constructor, so it is set
 * before any list can be swapped in.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselHeaderCard;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Recycler adapter whose flags, fixed at construction, decide which card initializer runs and
 * whether a header or footer card is added.
 */
public class CarouselCardListAdapter extends MultiTypeDataBoundAdapter {
    @Inject
    public CacheManager mCacheManager;
    /**
     * When true, channel cards are built with the follow-list initializer; when false, with the
     * promoted-channel one.
     */
    public boolean isProfileShortList;
    /**
     * Only the FOLLOWING value adds the footer card; null or any other value adds none.
     */
    public ApplicationConstants.ShortListType mShortLisType;
    public boolean isAddHeader;
    public String mProfileId;
    public String mChannelId;
    public String mLocation;
    public BaseArticleCardClickHandler mCardClickHandler;

    public CarouselCardListAdapter(String profileId, String channelId, boolean isProfileShortList,
                                   boolean isAddHeader, ApplicationConstants.ShortListType shortListType,
                                   String cardLocation, BaseArticleCardClickHandler cardClickHandler) {
        this.isAddHeader = isAddHeader;
        this.isProfileShortList = isProfileShortList;
        this.mShortLisType = shortListType;
        this.mProfileId = profileId;
        this.mChannelId = channelId;
        this.mLocation = cardLocation;
        this.mCardClickHandler = cardClickHandler;
        // Fills mCacheManager through the application component; swapChannelList reads it, so it
        // must be set before any list arrives.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base class binds the item first, and the click handler is then set on the same
        // binding for every row type.
        super.bindItem(holder, position, payloads);
        // 77 is the generated binding variable id of the card click handler
        holder.binding.setVariable(77, mCardClickHandler);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Maps each card class to its row layout; any other item type gets 0.
        Object data = getItem(position);
        if (data instanceof CarouselPromotedChannelCard) {
            return R.layout.promoted_channel_list_card;
        }else if (data instanceof CarouselHeaderCard){
            return R.layout.carousel_header_card;
        }else if (data instanceof CarouselFollowingSLFooterModel){
            return R.layout.carousel_following_footer_card;
        }
        return 0;
    }

    /**
     * Replaces the whole list: only feeds of type "cta" with subtype "channel_follow" become
     * cards, and every other feed is dropped.
     */
    public void swapChannelList(List<Feed> cardModels) {
        List<Object> dataModels = new ArrayList<>();
        // Counts every input feed, kept or not, so a card's position is its index in the input
        // list, not in the adapter.
        int positionCount = 0;
        for (Feed mFeedItem : cardModels) {
            CarouselPromotedChannelCard mChannelItem = null;
            if (mFeedItem.getType().equals("cta") &&
                    mFeedItem.getAttributes().getSubType().equals("channel_follow")) {
                if (isProfileShortList) {
                    // The channel id passed here is the feed's subject id, not mChannelId.
                    mChannelItem = CarouselCardInitializer.initializeFollowChannelListCard(mFeedItem, mProfileId, String.valueOf(positionCount), mFeedItem.getAttributes().getSubjectId(), mLocation, mCacheManager);
                } else {
                    mChannelItem = CarouselCardInitializer.initializePromotedChannelCard(mFeedItem, mProfileId, String.valueOf(positionCount), mFeedItem.getAttributes().getSubjectId(), mLocation, mCacheManager);
                }
            }
            // Both initializers return null only for a null feed, and such entries are skipped.
            if (mChannelItem != null) {
                dataModels.add(mChannelItem);
            }
            // Example: inputs [follow cta, article, follow cta] give two cards with positions "0"
            // and "2".
            positionCount++;
        }
        if (isAddHeader){
            // The header goes in after the loop, so it does not shift the card positions already
            // assigned.
            dataModels.add(0,new CarouselHeaderCard());
        }
        if (ApplicationConstants.ShortListType.FOLLOWING.equals(mShortLisType)){
            dataModels.add(new CarouselFollowingSLFooterModel());
        }
        swapItems(dataModels);
    }
}
