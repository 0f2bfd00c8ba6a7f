/*
 * Drives the profile screen's card list on top of MultiTypeDataBoundAdapter: a details card,
 * bookmark and recent-activity shortlists, a following carousel and a private-profile placeholder.
 * Callers first add a card model through an add method, then fill it through the matching Data
 * method or switch it to its empty state. The fields hold the same models that sit in the item
 * list, so these updates change cards already shown. getItemLayoutId picks a layout by model type,
 * and bindItem gives every row its position plus the shared click handlers.
 * showPrivateProfileState swaps the following and recent cards for a placeholder;
 * removePrivateProfileState takes the placeholder out again.
 */
package com.weldatra.advodroid.userprofile;

import android.app.Activity;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UserProfileAdapter extends MultiTypeDataBoundAdapter {
    public ShortListCardModel mBookmarksShortListData;
    public ShortListCardModel mRecentActivityShortListData;
    public ShortListCardModel mPrivateProfile;
    public UserProfileCarouselCardModel mUserProfileFollowingListData;
    public UserProfileCardModel mUserProfileCardData;

    public boolean isLoadingAdded = false;
    @Inject
    public EventQueue mEventQueue;
    @Inject
    public CacheManager mCacheManager;

    public UserProfileClickHandler mUserProfileClickHandler;

    public String mProfileId;
    public BaseArticleCardClickHandler mButtonHandler;


    public UserProfileAdapter(String profileId, BaseArticleCardClickHandler buttonHandler, Activity activity) {
        // Injection has to come first: mCacheManager and mEventQueue are read when the click
        // handler is built below, and would still be null otherwise.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mProfileId = profileId;
        mButtonHandler = buttonHandler;

        // One handler, built once with a tracking parameter taken from mProfileId, is shared by
        // every row through bindItem.
        mUserProfileClickHandler =new UserProfileClickHandler(activity,  mCacheManager, mEventQueue, BehaviorAnalytics.getProfileTrackingParameter(mProfileId));
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DataBoundViewHolder dataBoundViewHolder = super.onCreateViewHolder(parent, viewType);

        return dataBoundViewHolder;
    }

    public void addBookmarksShortlist() {
        // Each call creates a fresh model and appends it, so calling twice leaves two bookmark
        // cards while the field points only at the second.
        mBookmarksShortListData = new ShortListCardModel(ApplicationConstants.ShortListType.BOOKMARK,
                                                         new BaseArticleCardClickHandler(mButtonHandler, ApplicationConstants.ShortListType.BOOKMARK), mProfileId, "bookmarks");
        mBookmarksShortListData.setIsCurrentUser(UserUtils.isCurrentUser(mProfileId, WeldaTraApplication.getInstance()));
        addItem(mBookmarksShortListData);
    }

    public void addBookmarksShortlistData(List<Feed> data) {
        // Must follow addBookmarksShortlist, because the field is dereferenced with no null check.
        mBookmarksShortListData.setShowEmptyState(false);
        mBookmarksShortListData.setFeedItems(data);
    }

    public void addFollowingShortlist() {
        mUserProfileFollowingListData = new UserProfileCarouselCardModel(ApplicationConstants.ShortListType.FOLLOWING);
        mUserProfileFollowingListData.setIsCurrentUser(UserUtils.isCurrentUser(mProfileId, WeldaTraApplication.getInstance()));
        addItem(mUserProfileFollowingListData);
    }

    public void addRecentActivityShortlist() {
        mRecentActivityShortListData = new ShortListCardModel(ApplicationConstants.ShortListType.RECENT,
                                                              new BaseArticleCardClickHandler(mButtonHandler, ApplicationConstants.ShortListType.RECENT), mProfileId, "recent_activity");
        mRecentActivityShortListData.setIsCurrentUser(UserUtils.isCurrentUser(mProfileId, WeldaTraApplication.getInstance()));
        addItem(mRecentActivityShortListData);
    }

    public void addRecentActivityShortlistData(List<Feed> data) {
        mRecentActivityShortListData.setShowEmptyState(false);
        mRecentActivityShortListData.setFeedItems(data);
    }

    public void addRecentFollowinglistData(Feed data, String profile_id) {
        // Does nothing when the carousel was never added or the feed item is null, so the loading
        // animation is not stopped in that case.
        if(mUserProfileFollowingListData != null && data != null) {
            mUserProfileFollowingListData.setShowEmptyState(false);
            mUserProfileFollowingListData.setStopLoadingAnimation(true);
            mUserProfileFollowingListData.setFeedItem(data);
            mUserProfileFollowingListData.setProfileId(profile_id);
        }
    }

    public void addUserProfileCard(ProfileData userProfile) {
        // Only stores the model; addItem is not called here, and getUserProfileCardData returns
        // the field without the list-membership check that the shortlist getters use.
        mUserProfileCardData = new UserProfileCardModel(ApplicationConstants.ShortListType.USER_DETAILS);
        mUserProfileCardData.setIsCurrentUser(UserUtils.isCurrentUser(mProfileId, WeldaTraApplication.getInstance()));
        mUserProfileCardData.setProfileData(userProfile);
    }

    public void addUserProfileCardData(ProfileData data) {
        if(mUserProfileCardData != null && data != null) {
            mUserProfileCardData.setStopLoadingAnimation(true);
            mUserProfileCardData.setProfileData(data);
        }
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base class binds the item itself first; the three extra variables are then set on
        // every row, whatever its card type.
        super.bindItem(holder, position, payloads);
        // Data binding variable ids
        holder.binding.setVariable(113, position);
        holder.binding.setVariable(50, mUserProfileClickHandler);
        holder.binding.setVariable(77, mButtonHandler);
    }

    public ShortListCardModel getBookmarksShortListData() {
        return mBookmarksShortListData != null && isProfileDataCardAdded(mBookmarksShortListData) ? mBookmarksShortListData : null;
    }

    public List<ShortListCardModel> getItems() {
        // Arrays.asList gives a fixed-size list of exactly two entries, either of which is null if
        // its add method was never called.
        return Arrays.asList(mBookmarksShortListData, mRecentActivityShortListData);
    }

    public ShortListCardModel getRecentActivityShortListData() {
        // Returns null when the model exists but is not in the item list. For example, after
        // showPrivateProfileState removes the recent card, this returns null even though the field
        // still holds the model.
        return mRecentActivityShortListData != null && isProfileDataCardAdded(mRecentActivityShortListData) ? mRecentActivityShortListData : null;
    }

    public UserProfileCardModel getUserProfileCardData() { return  this.mUserProfileCardData;}

    public UserProfileClickHandler getUserProfileClickHandler() { return mUserProfileClickHandler; }

    public UserProfileCarouselCardModel getUserProfileFollowingListData() {
        return mUserProfileFollowingListData != null && isProfileDataCardAdded(mUserProfileFollowingListData) ? mUserProfileFollowingListData : null;
    }

    @Override
    public int getItemLayoutId(int position) {
        Object item = getItem(position);

        if(item instanceof UserProfileCardModel) {
            return R.layout.user_profile_card;
        } else if(item instanceof ShortListCardModel) {
            return R.layout.user_profile_shortlist_card;
        } else if(item instanceof UserProfileCarouselCardModel) {
            return R.layout.user_profile_carousel_card;
        }
        return 0;
    }

    public final boolean isProfileDataCardAdded(Object dataType) {
        if(mItems != null) {
            // contains uses equals, so this checks whether this model, or one equal to it, is
            // currently in the list.
            return mItems.contains(dataType);
        }
        return false;
    }

    public void removePrivateProfileState() {
        // The model stays in mPrivateProfile after removal, so a later showPrivateProfileState
        // re-adds the same instance rather than building a new one.
        if(mPrivateProfile != null) {
            removeItem(mPrivateProfile);
        }
    }

    public void showBookmarksSLEmptyState() {
        mBookmarksShortListData.setShowEmptyState(true);
        mBookmarksShortListData.setFeedItems(null);
    }

    public void showFollowingSLEmptyState() {
        mUserProfileFollowingListData.setShowEmptyState(true);
    }

    public void showPrivateProfileState() {
        // Bookmarks stay; the following and recent cards are removed and their data cleared, so
        // re-adding those same models would show them without data.
        if(mUserProfileFollowingListData != null) {
            removeItem(mUserProfileFollowingListData);
            mUserProfileFollowingListData.setFeedItem(null);
        }

        if(mRecentActivityShortListData != null) {
            removeItem(mRecentActivityShortListData);
            mRecentActivityShortListData.setFeedItems(null);
        }

        // The first call builds the placeholder with no click handler and marks it finished
        // loading and empty. Later calls re-add it only when it is no longer in the list, so
        // repeated calls never stack placeholders.
        if(mPrivateProfile == null) {
            mPrivateProfile = new ShortListCardModel(ApplicationConstants.ShortListType.PRIVATE_PROFILE, null, mProfileId, null);
            addItem(mPrivateProfile);
            mPrivateProfile.setStopLoadingAnimation(true);
            mPrivateProfile.setShowEmptyState(true);
        } else if(!isProfileDataCardAdded(mPrivateProfile)) {
            addItem(mPrivateProfile);
        }
    }

    public void showRecentActivitySLEmptyState() {
        mRecentActivityShortListData.setShowEmptyState(true);
        mRecentActivityShortListData.setFeedItems(null);
    }
}
