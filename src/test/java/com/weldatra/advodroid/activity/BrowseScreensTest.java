package com.weldatra.advodroid.activity;

import static com.weldatra.advodroid.StubSession.await;
import static com.weldatra.advodroid.activity.MainScreenTest.feedTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.databinding.ChannelCardViewModelImpl;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Explore and the channel page, the content lists and the profile, opened from where the main
 * screen opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {

    @Rule
    public StubSession mSession = new StubSession();

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return mSession.open(type, intent);
    }

    /**
     * The explore tab lists the program's channels; following one turns its button on, reaches
     * the server and brings the channel's posts into the feed; the channel's card opens its page
     * with its feed.
     */
    @Test
    public void exploreFollowsAChannelAndOpensItsPage() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ExploreFragment explore = fragment(activity, ExploreFragment.class);
        // Every channel but the program's home channel (Harbor news)
        await(() -> explore.mAdapter.getItemCount() == 1);
        RecyclerView list = explore.mViewBinder.exploreFeed;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ChannelCardViewModelImpl card = (ChannelCardViewModelImpl) ((DataBoundViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Safety first", card.mData.getChannelName());
        ExploreChannelCardModel channel = card.mData;
        assertFalse(channel.getFollowStatus());

        card.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(channel.getFollowStatus());
        assertTrue(card.followButton.checked);
        JsonArray followers = mSession.mServer.mState.mData.getAsJsonObject("channels").getAsJsonArray("101").get(1)
                .getAsJsonObject().getAsJsonArray("followers");
        await(() -> followers.toString().contains("\"201\""));
        FilteredFeedsFragment all = feedTab(activity).mPagerAdapter.getItem(0);
        // The channel's post is at the end of the refreshed feed: reading on loads it
        await(() -> {
            all.mFeedAdapter.getItem(all.mFeedAdapter.getItemCount() - 1);
            return all.mFeedAdapter.getCurrentList().stream().anyMatch(item -> item != null && "432".equals(item.getCardId()));
        });

        channel.onChannelClicked(card.getRoot());
        ChannelFeedActivity channelPage = next(activity, ChannelFeedActivity.class);
        await(() -> channelPage.mChannelDataModel.getChannelName() != null);
        assertEquals("Safety first", channelPage.mViewBinder.channelTitle.getText().toString());
        ChannelFeedFragment channelFeed = fragment(channelPage, ChannelFeedFragment.class);
        await(() -> channelFeed.mFeedAdapter.getItemCount() == 1);
        assertEquals("432", channelFeed.mFeedAdapter.getItem(0).getCardId());
    }

    /**
     * A program without channels shows Explore's empty state, not its error; a pull that brings
     * channels lists them, and one that finds none again shows the empty state; one that cannot
     * reach the server ends and shows the error.
     */
    @Test
    public void exploreWithoutChannelsShowsItsEmptyState() throws Exception {
        JsonObject channels = mSession.mServer.mState.mData.getAsJsonObject("channels");
        JsonArray harbor = channels.getAsJsonArray("101");
        channels.add("101", new JsonArray());
        ExploreFragment explore = fragment(mSession.openMainScreen(), ExploreFragment.class);
        await(() -> explore.mViewBinder.multiState.getViewState() != 0);
        assertEquals(2, explore.mViewBinder.multiState.getViewState());

        // a pull to refresh runs the fetch
        channels.add("101", harbor);
        explore.fetchChannels();
        await(() -> explore.mViewBinder.multiState.getViewState() == 0 && explore.mAdapter.getItemCount() == 1);
        channels.add("101", new JsonArray());
        explore.fetchChannels();
        await(() -> explore.mViewBinder.multiState.getViewState() == 2);
        mSession.mServer.stop();
        explore.fetchChannels();
        await(() -> explore.mViewBinder.multiState.getViewState() == 1 && !explore.mViewBinder.swipeContainer.isRefreshing());
    }

    /** The main screen's profile tab, for Ana signed in. */
    UserProfileFragment profileTab() throws Exception {
        return fragment(mSession.openMainScreen(), UserProfileFragment.class);
    }

    /** The content list that the profile's "see all" opens for a short list. */
    ContentListActivity seeAll(UserProfileFragment profile, ShortListCardModel shortList) {
        profile.mAdapter.getUserProfileClickHandler().onSeeAllClicked(profile.getView(), shortList);
        return next(profile.getActivity(), ContentListActivity.class);
    }

    /**
     * The bookmarks tab at the position (0 all, 1 unread) of the list the profile's "see all"
     * opens, with enough read bookmarks added for a second page.
     */
    BookmarkListFragment bookmarks(int position) throws Exception {
        JsonArray feed = mSession.mServer.mState.mData.getAsJsonObject("feed").getAsJsonArray("101");
        for (int i = 0; i < 22; i++) {
            JsonObject copy = mSession.item("420").deepCopy();
            copy.addProperty("id", "9" + i);
            copy.addProperty("feed_item_id", "f9" + i);
            copy.addProperty("is_viewed", true);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "content_image");
            entry.add("attributes", copy);
            feed.add(entry);
        }
        UserProfileFragment profile = profileTab();
        await(() -> profile.mAdapter.getBookmarksShortListData() != null
                && profile.mAdapter.getBookmarksShortListData().getFeedItemCount() == 3);
        ContentListActivity bookmarks = seeAll(profile, profile.mAdapter.getBookmarksShortListData());
        bookmarks.mViewBinder.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return bookmarks.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookmarkListFragment && ((BookmarkListFragment) f).mPosition == position)
                .map(f -> (BookmarkListFragment) f).findFirst().get();
    }

    /** The profile's "see all" opens every bookmark, a page at a time. */
    @Test
    public void theBookmarksListPagesTheMembersBookmarks() throws Exception {
        BookmarkListFragment allBookmarks = bookmarks(0);
        await(() -> allBookmarks.mFeedAdapter.getItemCount() == 20);
        allBookmarks.handleLoadMoreItems();
        await(() -> allBookmarks.mFeedAdapter.getItemCount() == 24);
    }

    /**
     * An unread bookmark read elsewhere leaves the unread list, which then shows its empty state
     * with the general text (the full list has its own).
     */
    @Test
    public void aBookmarkReadElsewhereLeavesTheUnreadListEmpty() throws Exception {
        BookmarkListFragment unread = bookmarks(1);
        await(() -> unread.mFeedAdapter.getItemCount() == 1);
        JsonObject read = new JsonObject();
        read.add("attributes", mSession.item("420"));
        read.addProperty("type", "content_image");
        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.CONTENT_VIEWED, read.toString(), true));
        await(() -> unread.mFeedAdapter.getItemCount() == 0 && unread.mViewBinder.contentListMultistate.getViewState() == 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_contentview_secondary),
                unread.mCommonEmptyViewBinder.getData().getSecondaryText());
    }

    /** The profile's recent activity opens the member's recent activity list. */
    @Test
    public void theRecentActivityListShowsTheMembersActivity() throws Exception {
        UserProfileFragment profile = profileTab();
        await(() -> profile.mAdapter.getRecentActivityShortListData() != null);
        ContentListActivity recent = seeAll(profile, profile.mAdapter.getRecentActivityShortListData());
        await(() -> recent.mRecentListFragment.mFeedAdapter != null && recent.mRecentListFragment.mFeedAdapter.getItemCount() == 2);
    }

    /** The submit tab's "in review" card opens the member's pending submissions. */
    @Test
    public void theInReviewListShowsThePendingSubmissions() throws Exception {
        ContentListActivity pending = seeAll(profileTab(),
                new ShortListCardModel(ApplicationConstants.ShortListType.PENDING, null, "201", "submission"));
        await(() -> pending.mSubmitSummaryListFragment.mFeedAdapter != null && pending.mSubmitSummaryListFragment.mFeedAdapter.getItemCount() == 1);
        assertEquals("424", pending.mSubmitSummaryListFragment.mFeedAdapter.getItem(0).getCardId());
    }

    /** A card's like count opens who liked it. */
    @Test
    public void aLikeCountOpensWhoLikedTheItem() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        FilteredFeedsFragment all = feedTab(activity).mPagerAdapter.getItem(0);
        await(() -> all.mFeedAdapter.getFeedItemPositionFromId("425") != -1);
        new SCActionClickHandler("c1", "feed", "201", false, new CompositeDisposable())
                .onLikesCountClicked(all.getListView(), all.mFeedAdapter.getItem(all.mFeedAdapter.getFeedItemPositionFromId("425")).getFeedItem());
        ContentListActivity likes = next(activity, ContentListActivity.class);
        await(() -> likes.mLikesListFragment.mLikeListAdapter.getItemCount() == 2);
        assertEquals("Ben Okafor", ((ReactionLikeCardDataModel) likes.mLikesListFragment.mLikeListAdapter.getItem(1)).getUserName().trim());
        assertEquals("2", likes.mContentListActivityData.getTitleSecondaryText());
    }

    /** The profile tab, once it shows the member. */
    UserProfileFragment loadedProfile() throws Exception {
        UserProfileFragment profile = profileTab();
        await(() -> "Ana Lima".equals(profile.mAdapter.getUserProfileCardData().getName()));
        return profile;
    }

    /** The edit screen the profile opens. */
    UserProfileEditActivity editScreen(UserProfileFragment profile) {
        profile.mAdapter.getUserProfileClickHandler().onEditProfile();
        return next(profile.getActivity(), UserProfileEditActivity.class);
    }

    /** The profile tab shows the member. */
    @Test
    public void theProfileShowsTheMember() throws Exception {
        assertEquals("Dock supervisor", loadedProfile().mAdapter.getUserProfileCardData().getPosition());
    }

    /** A blank display name is refused. */
    @Test
    public void aBlankDisplayNameIsRefused() throws Exception {
        UserProfileEditActivity edit = editScreen(loadedProfile());
        edit.mEditFragment.mViewBinder.inputDisplayName.setText("");
        shadowOf(edit).clickMenuItem(R.id.save_profile);
        assertNotNull(edit.mEditFragment.mViewBinder.inputDisplayName.getError());
    }

    /** An edit and a new photo reach the server and show after a reload. */
    @Test
    public void anEditAndANewPhotoReachTheServerAndShowAfterAReload() throws Exception {
        UserProfileFragment profile = loadedProfile();
        UserProfileEditActivity edit = editScreen(profile);
        UserProfileEditFragment form = edit.mEditFragment;
        form.mViewBinder.inputDisplayName.setText("ana.lima");
        form.mViewBinder.inputJobTitle.setText("Harbor master");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        form.mContentPickerManager.mContentPickerProcessor.processContent(Uri.fromFile(photo));
        shadowOf(edit).clickMenuItem(R.id.save_profile);
        JsonObject saved = mSession.mServer.mState.member("ana@example.com").getAsJsonObject("profile");
        await(() -> edit.isFinishing() && saved.getAsJsonObject("avatar").has("url"));
        assertEquals("Harbor master", saved.get("job_title").getAsString());

        profile.onSelectionChanged(0);
        await(() -> "Harbor master".equals(profile.mAdapter.getUserProfileCardData().getPosition())
                && saved.getAsJsonObject("avatar").get("url").getAsString().equals(profile.mAdapter.getUserProfileCardData().getPhotoUrl()));
    }

    /** Confirming the identity refuses a blank last name and saves the names. */
    @Test
    public void confirmingTheIdentitySavesTheNames() throws Exception {
        // The form starts from the cached profile: the login screens cache it, this session's
        // sign-in does not
        ProfileData member = new ProfileData("201");
        member.setName("Ana");
        member.setLastName("Lima");
        MainActivity activity = mSession.openMainScreen();
        activity.mCacheManager.updateUserProfile(member);
        await(() -> activity.mCacheManager.getProfileData() != null);
        ConfirmIdentityActivity confirm = mSession.open(ConfirmIdentityActivity.class, new Intent());
        confirm.mViewBinder.lastName.setText("");
        confirm.mViewBinder.next.performClick();
        assertNotNull(confirm.mViewBinder.inputLayoutLastName.getError());
        confirm.mViewBinder.lastName.setText("Lima Souza");
        confirm.mViewBinder.next.performClick();
        await(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("Lima Souza", mSession.mServer.mState.member("ana@example.com").getAsJsonObject("profile").get("last_name").getAsString());
    }
}
