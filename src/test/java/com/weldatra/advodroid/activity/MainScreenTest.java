/*
 * Drives the main screen end to end under Robolectric, with each test opening it through the
 * StubSession rule, which also holds the server whose JSON state the tests read back. Tests find
 * the feed tab with feedTab and wait with allItems until the All list holds its first twenty
 * items. They then act on cards through adapters and data-binding fields and wait on either the
 * list or the server state. shows and refresh are static so other tests can check a feed's loaded
 * cards and wait for a refreshed list, while card and started come from FeedItemActionsTest.
 */
package com.weldatra.advodroid.activity;

import static com.weldatra.advodroid.StubSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.google.gson.JsonArray;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.databinding.CarouselCardViewModelImpl;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModelImpl;
import com.weldatra.advodroid.databinding.OnboardingVideoCardVieModelImpl;
import com.weldatra.advodroid.databinding.PromotedChannelCardViewModel;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member logged in through the app's services opens the main screen the way
 * AssetsLoadingActivity does, against the backend stand-in started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A fresh session for each test, which supplies openMainScreen, open, mServer and the
     * statically imported await.
     */
    @Rule
    public StubSession mSession = new StubSession();

    /**
     * Returns the first FeedsFragment among the activity's attached fragments, so the main screen
     * must already have added the feed tab; with none, the test fails with an AssertionError
     * rather than getting null.
     */
    static FeedsFragment feedTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedsFragment) {
                return (FeedsFragment) fragment;
            }
        }
        throw new AssertionError("no feed tab");
    }

    /**
     * The tabs carry their counters, and the drawer's entries open settings, the invitation and
     * the program switch.
     */
    @Test
    public void theTabsCarryCountersAndTheDrawerOpensItsScreens() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        AHBottomNavigation bar = activity.mViewBinder.bottomNavigation;
        // The bar must hold five items, and the "assistant" counter posted next is expected to
        // show on the item at position 3.
        assertEquals(5, bar.getItemsCount());
        // Posting on the default EventBus updates the badge; a count of 150 must render as the
        // bottombar_count_99 string, not as the number itself.
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", 150));
        TextView badge = bar.getViewAtPosition(3).findViewById(R.id.bottom_navigation_notification);
        assertEquals(activity.getString(R.string.bottombar_count_99), badge.getText().toString());

        // The drawer's views are reached through its generated binding; each of mboundView2,
        // mboundView5 and mboundView4 must start the activity checked right after its click.
        NavigationDrawerViewModelImpl drawer = (NavigationDrawerViewModelImpl) activity.mViewBinder.navDrawerContent.mViewBinder;
        drawer.mboundView2.performClick();
        // getNextStartedActivity consumes the recorded intent, so each check sees only what its
        // own click started.
        assertEquals(SCPreferencesFragmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.mboundView5.performClick();
        assertEquals(ShareIntentBlankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.mboundView4.performClick();
        String switchScreen = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        // The program switch may open either the program list or the multitenant login, so both
        // class names pass, and the started name is the failure message.
        assertTrue(switchScreen, switchScreen.equals(MultitenantProgamListActivity.class.getName())
                || switchScreen.equals(MultiTenantLoginActivity.class.getName()));
    }

    /** The main screen's feed tab, with the first page of its All list read. */
    FilteredFeedsFragment allItems(FeedsFragment feeds) throws Exception {
        // The pager's first page must be the All filter.
        assertEquals("All", feeds.mPagerAdapter.getPageTitle(0));
        FilteredFeedsFragment all = feeds.mPagerAdapter.getItem(0);
        // Waiting for twenty items means the first page has loaded before any caller reads
        // positions 0 to 19.
        await(() -> all.mFeedAdapter.getItemCount() >= 20);
        return all;
    }

    /**
     * The feed tab shows the stand-in's items in every card type; the carousel shows its heading
     * and the channels it suggests.
     */
    @Test
    public void theFeedShowsEveryCardType() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        FilteredFeedsFragment all = allItems(feedTab(activity));
        // The set keeps each distinct layout id over the first 20 positions, so the check below
        // only needs every expected layout to occur once, in any order.
        Set<Integer> layouts = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            layouts.add(all.mFeedAdapter.getItemLayoutId(i));
        }
        int[] expected = {R.layout.article_card, R.layout.article_card_portrait_v2, R.layout.article_card_square,
                R.layout.article_message_card, R.layout.article_video_card, R.layout.cta_channel_follow,
                R.layout.carousel_card, R.layout.onboarding_video_card, R.layout.onboarding_question_card,
                R.layout.question_text_input_card, R.layout.question_drop_down_card};
        for (int layout : expected) {
            // The resource entry name is the failure message, so a missing card type is reported
            // by its layout name.
            assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout), layouts.contains(layout));
        }
        // Card "407" is the carousel: its heading is in mboundView1 and its channels are in the
        // nested RecyclerView's adapter.
        CarouselCardViewModelImpl carousel = (CarouselCardViewModelImpl) FeedItemActionsTest.card(activity, "407");
        assertEquals("Channels to follow", carousel.mboundView1.getText().toString());
        CarouselCardListAdapter channels = (CarouselCardListAdapter) carousel.carousel.getAdapter();
        // its header, then one card a channel
        assertEquals(3, channels.getItemCount());
        // Position 2 is the second channel card, since position 0 is the header.
        assertEquals("Safety first", ((CarouselPromotedChannelCard) channels.getItem(2)).getTitleText());
    }

    /**
     * The carousel shows the channel the member follows as followed (the channel cache's state); a
     * follow from it reaches the server, and after a refresh the feed's card of that channel shows
     * it followed with the server's follower count.
     */
    @Test
    public void aFollowFromTheCarouselShowsOnTheChannelsCardAfterARefresh() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        RecyclerView carousel = ((CarouselCardViewModelImpl) FeedItemActionsTest.card(activity, "407")).carousel;
        // Scrolling, then measuring and laying out the carousel in a 1000 by 1000 box, gives
        // position 2 a bound view holder for findViewHolderForAdapterPosition to return.
        carousel.scrollToPosition(2);
        carousel.measure(0, 0);
        carousel.layout(0, 0, 1000, 1000);
        // The first channel card must already show as followed before any click.
        assertTrue(((CarouselPromotedChannelCard) ((CarouselCardListAdapter) carousel.getAdapter()).getItem(1)).getFollowStatus());
        PromotedChannelCardViewModel safety = (PromotedChannelCardViewModel) ((DataBoundViewHolder) carousel.findViewHolderForAdapterPosition(2)).binding;
        safety.followbutton.performClick();
        // The follow must reach the server state: the followers array of the second entry under
        // channels "101" has to gain "201", and the await re-reads its text until it does.
        JsonArray followers = mSession.mServer.mState.mData.getAsJsonObject("channels").getAsJsonArray("101").get(1)
                .getAsJsonObject().getAsJsonArray("followers");
        await(() -> followers.toString().contains("\"201\""));

        FilteredFeedsFragment all = allItems(feedTab(activity));
        all.refreshFeeds();
        // the list changes more than once (the local follow, then the server's page)
        CtaPromotedChannelCardModel[] card = new CtaPromotedChannelCardModel[1];
        await(() -> {
            card[0] = (CtaPromotedChannelCardModel) all.mFeedAdapter.getCurrentList().stream()
                    .filter(item -> item != null && "-14".equals(item.getCardId())).findFirst().orElse(null);
            // Card "-14" must be present and carry the server's count of 2 followers; an earlier
            // list may hold that card with another count, so both are checked on every pass.
            return card[0] != null && card[0].getFollowerCount() == 2;
        });
        assertEquals("c2", card[0].getFeedItem().getAttributes().getSubjectId());
        assertTrue(card[0].getFollowStatus());
    }

    /** Whether the feed's loaded cards (its first page always is) hold the one with this id. */
    public static boolean shows(FilteredFeedsFragment feed, String cardId) {
        // Null entries in the current list are skipped, and the comparison is made on the given
        // id, so a card whose id is null never matches.
        for (BaseCardModel card : feed.mFeedAdapter.getCurrentList()) {
            if (card != null && cardId.equals(card.getCardId())) {
                return true;
            }
        }
        return false;
    }

    /** The feed after a refresh has landed in the list. */
    public static void refresh(FilteredFeedsFragment feed) throws Exception {
        // The list before the refresh is kept so the wait can compare by identity; it returns only
        // once the adapter holds a different list object, so a refresh that keeps the same object
        // would never satisfy it.
        Object before = feed.mFeedAdapter.getCurrentList();
        feed.refreshFeeds();
        await(() -> feed.mFeedAdapter.getCurrentList() != before);
    }

    /**
     * The welcome video plays in the web view on tap; once watched (its button) it leaves the feed
     * at once and stays gone after a refresh.
     */
    @Test
    public void theWelcomeVideoPlaysAndLeavesTheFeedOnceWatched() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        FilteredFeedsFragment all = allItems(feedTab(activity));
        // Card "-9" is the welcome video; tapping its root must start FeedWebViewActivity, and
        // that intent is then opened to check the web view's loaded data.
        OnboardingVideoCardVieModelImpl card = (OnboardingVideoCardVieModelImpl) FeedItemActionsTest.card(activity, "-9");
        card.getRoot().performClick();
        Intent intent = FeedItemActionsTest.started(activity);
        assertEquals(FeedWebViewActivity.class.getName(), intent.getComponent().getClassName());
        FeedWebViewActivity page = mSession.open(FeedWebViewActivity.class, intent);
        assertTrue(shadowOf(page.webView).getLastLoadData().data.contains("https://video.harbor.example/welcome.mp4"));

        // The save button marks the video watched: the card leaves the loaded list, and the server
        // sets welcome_video_watched on that member's membership keyed "101".
        card.buttonSave.performClick();
        await(() -> !shows(all, "-9"));
        assertTrue(mSession.mServer.mState.membership(mSession.mServer.mState.member("ana@example.com"), "101")
                .get("welcome_video_watched").getAsBoolean());
        // After a refresh the card is still absent, so the server's new page does not return it
        // either.
        refresh(all);
        assertFalse(shows(all, "-9"));
    }

    /** Reading the last card asks the server for the items older than it. */
    @Test
    public void readingTheLastCardPagesInOlderItems() throws Exception {
        FilteredFeedsFragment all = allItems(feedTab(mSession.openMainScreen()));
        // Reading position 19, the last item of the first page, is what triggers the request for
        // older items; the wait passes once the count goes past 20.
        all.mFeedAdapter.getItem(19);
        await(() -> all.mFeedAdapter.getItemCount() > 20);
    }

    /** The Featured filter shows only featured items. */
    @Test
    public void theFeaturedFilterShowsOnlyFeaturedItems() throws Exception {
        FeedsFragment feeds = feedTab(mSession.openMainScreen());
        allItems(feeds);
        // Selecting page 1 makes the pager create the Featured fragment; its adapter can still be
        // null until that fragment is set up, hence the null check in the wait.
        feeds.mViewBinder.feedsViewpager.setCurrentItem(1);
        FilteredFeedsFragment featured = feeds.mPagerAdapter.getItem(1);
        await(() -> featured.mFeedAdapter != null && featured.mFeedAdapter.getItemCount() > 0);
        // Every item loaded in the Featured list at that moment must be featured.
        for (int i = 0; i < featured.mFeedAdapter.getItemCount(); i++) {
            assertTrue(featured.mFeedAdapter.getItem(i).getFeedItem().getIsCurrentlyFeatured());
        }
    }

    /** A question card's answer reaches the server. */
    @Test
    public void aQuestionCardsAnswerReachesTheServer() throws Exception {
        FilteredFeedsFragment all = allItems(feedTab(mSession.openMainScreen()));
        QuestionTextAnswerCardModel question = null;
        // The loop keeps the last text-answer card in the list, and a list with none fails the
        // assertNotNull.
        for (BaseCardModel card : all.mFeedAdapter.getCurrentList()) {
            if (card instanceof QuestionTextAnswerCardModel) {
                question = (QuestionTextAnswerCardModel) card;
            }
        }
        assertNotNull(question);
        question.setAnswerText("A boat trip");
        // Saving with the list view as argument sends the answer; the wait checks for the answers
        // object first, since the member may have none until the first answer arrives.
        question.onSaveClicked(all.getListView());
        String questionId = question.getCardId();
        await(() -> mSession.mServer.mState.member("ana@example.com").has("answers")
                && mSession.mServer.mState.member("ana@example.com").getAsJsonObject("answers").has(questionId));
        assertEquals("A boat trip", mSession.mServer.mState.member("ana@example.com").getAsJsonObject("answers").get(questionId).getAsString());
    }
}
