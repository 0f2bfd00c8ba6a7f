package com.weldatra.advodroid.activity;

import static com.weldatra.advodroid.StubSession.await;
import static com.weldatra.advodroid.StubSession.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantInteractor;
import com.weldatra.advodroid.assistant.adapter.HeaderFooterAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModel;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyStateViewBindingImpl;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.geb.android.googleplay.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's assistant tab, for a member logged in against the backend stand-in: its
 * landing, a search conversation, and the notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTabTest {

    /**
     * Before each test the rule starts a new stub server and graph; after it, it closes the
     * screens opened through open().
     */
    @Rule
    public StubSession mSession = new StubSession();

    /**
     * Returns the first AssistantLandingFragment among the main screen's fragments, only once its
     * sheet holds exactly one item; await fails with "timed out" if that never happens, and the
     * AssertionError covers a screen with no such fragment.
     */
    static AssistantLandingFragment assistantTab(MainActivity activity) throws Exception {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AssistantLandingFragment) {
                AssistantLandingFragment landing = (AssistantLandingFragment) fragment;
                // The bootstrap is saved to Room, which hands its quick access part to the sheet
                await(() -> landing.mBottomSheetAdapter.getItemCount() == 1);
                return landing;
            }
        }
        throw new AssertionError("no assistant tab");
    }

    /** Opens the screen the link just started names, as DeeplinkHandler routes it. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later read sees
        // only newer starts.
        Intent link = shadowOf(from).getNextStartedActivity();
        assertEquals(DeeplinkHandler.class.getName(), link.getComponent().getClassName());
        // Only create() is run and the handler is not kept or added to the session's screens: the
        // routed intent is already queued after create().
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class, link).create().get();
        Intent route = shadowOf(handler).getNextStartedActivity();
        assertEquals(screen.getName(), route.getComponent().getClassName());
        // Opened through the session so it is destroyed after the test.
        return mSession.open(screen, route);
    }

    /**
     * Keeps overwriting as it scans, so the result is the last message of that type in list order,
     * or null when there is none.
     */
    static AssistantMessageModel last(AssistantFragment search, AssistantMessageModel.Type type) {
        AssistantMessageModel found = null;
        for (AssistantMessageModel message : search.adapter.mItems) {
            if (message.type == type) {
                found = message;
            }
        }
        return found;
    }

    static boolean lastSays(AssistantFragment search, AssistantMessageModel.Type type, String text) {
        AssistantMessageModel message = last(search, type);
        // The null check lets await poll this before any such message exists.
        return message != null && text.equals(message.text);
    }

    boolean acknowledged(String notificationId) {
        // The stub keeps acknowledgements per member; a member without the array has acknowledged
        // nothing.
        JsonArray acknowledged = mSession.mServer.mState.member("ana@example.com").getAsJsonArray("acknowledged_notifications");
        return acknowledged != null && acknowledged.contains(new JsonPrimitive(notificationId));
    }

    /** The landing shows the bootstrap from Room, the quick access sheet and the unread notifications. */
    @Test
    public void theLandingShowsTheBootstrapQuickAccessAndNotifications() throws Exception {
        AssistantLandingFragment landing = assistantTab(mSession.openMainScreen());
        AssistantMessageModel quickAccess = landing.mBottomSheetAdapter.getItem(0);
        assertEquals("Quick access", quickAccess.text);
        // Button 1 is checked here; openSearch taps button 0 of the same subject.
        assertEquals("Find people", quickAccess.messageModelV3.subject.buttons.get(1).getButtonText());

        // Waits for the stub's three unread notifications and view state 0; after clear all the
        // same landing turns to state 2.
        await(() -> landing.adapter.getItemCount() == 3 && landing.mViewBinder.multiState.getViewState() == 0);
        // Data binding draws a frame at a time, so pending bindings run before the title's text is
        // read.
        landing.mContentViewBinder.executePendingBindings();
        assertEquals("Your assistant", landing.mContentViewBinder.assistantTitle.getText().toString());
        AssistantMessageModel first = landing.adapter.getItem(0);
        assertEquals(AssistantMessageModel.Type.ASSISTANT_SHORTLIST_NOTIFICATION, first.type);
        assertEquals("Two new cranes start work on Monday.", first.messageModelV3.text);
    }

    /** The search that quick access opens, once it greets the member. */
    AssistantFragment openSearch() throws Exception {
        MainActivity main = mSession.openMainScreen();
        AssistantLandingFragment landing = assistantTab(main);
        // Waits out the click interval so the quick access tap below counts as a first tap and is
        // not dropped.
        later();
        // The tap starts a deep link that follow routes to the assistant content screen.
        landing.mBottomSheetInteractor.quickAccessItemClicked(landing.mBottomSheetAdapter.getItem(0).messageModelV3.subject.buttons.get(0));
        AssistantContentActivity content = follow(main, AssistantContentActivity.class);
        AssistantFragment search = (AssistantFragment) content.mAssistantFragment;
        // The search is ready only when its interactor holds the bootstrap and the greeting is the
        // last assistant message.
        await(() -> ((AssistantInteractor) search.interactor).mAssistantBootStrap != null
                && lastSays(search, AssistantMessageModel.Type.ASSISTANT, "Hi! What are you looking for? I search posts, people and channels."));
        return search;
    }

    static void ask(AssistantFragment search, String query) {
        // Types the query and taps send; nothing waits here, so callers await the answer.
        search.getSearchView().getQueryView().setText(query);
        search.getSearchView().getSendView().performClick();
    }

    /** The answer's carousel of posts. */
    static AssistantMessageModel posts(AssistantFragment search) {
        AssistantMessageModel posts = null;
        for (AssistantMessageModel message : search.adapter.mItems) {
            // Keeps the last message that carries contents, which is how the posts carousel is
            // told apart.
            posts = message.contents != null ? message : posts;
        }
        return posts;
    }

    /** Quick access opens the search, where a query is answered with the server's carousels. */
    @Test
    public void aQueryIsAnsweredWithCarousels() throws Exception {
        AssistantFragment search = openSearch();
        ask(search, "crane");
        // The answer is complete once "People" is the last assistant text; by then the user's
        // query and both carousels are in the list.
        await(() -> lastSays(search, AssistantMessageModel.Type.ASSISTANT, "People"));
        assertTrue(lastSays(search, AssistantMessageModel.Type.USER, "crane"));
        AssistantMessageModel people = last(search, AssistantMessageModel.Type.ASSISTANT_ITEMS);
        assertEquals("Ben Okafor", people.profiles.get(0).getTitle());
        // Post 401 leads the stub's posts for "crane".
        assertEquals("401", posts(search).contents.get(0).id);
    }

    /** The posts' carousel ends in a view all tile that opens the search list of its endpoint. */
    @Test
    public void aCarouselsViewAllOpensTheSearchList() throws Exception {
        AssistantFragment search = openSearch();
        ask(search, "crane");
        await(() -> lastSays(search, AssistantMessageModel.Type.ASSISTANT, "People"));
        AssistantMessageModel posts = posts(search);
        RecyclerView list = search.getListView();
        // An exact 1080 by 20000 layout makes the list create and attach views for its messages,
        // so the posts carousel's row can be found among its children; a RecyclerView that was
        // never laid out has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView carousel = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            Object binding = holder instanceof DataBoundViewHolder ? ((DataBoundViewHolder) holder).binding : null;
            // The row is matched by the message bound to it, the posts model itself, rather than
            // by its position.
            if (binding instanceof AssistantBotItemViewModel && ((AssistantBotItemViewModel) binding).mData == posts) {
                carousel = ((AssistantBotItemViewModel) binding).carousel;
            }
        }
        assertNotNull(carousel);
        later();
        // The carousel's last child is its view all tile.
        carousel.getChildAt(carousel.getChildCount() - 1).performClick();
        Intent viewAll = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), viewAll.getComponent().getClassName());
        // The started ContentListActivity carries the carousel's viewAllEndPoint as its api_url
        // extra.
        assertEquals(posts.viewAllEndPoint, viewAll.getStringExtra("api_url"));
    }

    /** An answer without results and an error show their messages. */
    @Test
    public void emptyAnswersAndErrorsShowTheirMessages() throws Exception {
        AssistantFragment search = openSearch();
        ask(search, "zzz");
        await(() -> lastSays(search, AssistantMessageModel.Type.ASSISTANT, "I found nothing for \u201czzz\u201d. Try another word."));

        // With the server stopped the next query fails, and the fragment's last ERROR message is
        // assistant_error formatted with network_offline.
        mSession.mServer.stop();
        ask(search, "crane");
        await(() -> lastSays(search, AssistantMessageModel.Type.ERROR,
                search.getString(R.string.assistant_error, search.getString(R.string.network_offline))));
    }

    /**
     * Opening a notification opens what it names and acknowledges it, as swiping one away does;
     * clear all empties the landing, whose button opens the list of every notification.
     */
    @Test
    public void notificationsAreOpenedSwipedAwayClearedAndListed() throws Exception {
        MainActivity main = mSession.openMainScreen();
        AssistantLandingFragment landing = assistantTab(main);
        // Waits for all three unread notifications before acting on them.
        await(() -> landing.adapter.getItemCount() == 3);

        later();
        landing.interactor.notificationItemClicked(landing.adapter.getItem(0), 0);
        assertEquals("sc://contents/401", shadowOf(main).getNextStartedActivity().getData().toString());
        // The acknowledgement reloads the unread notifications
        await(() -> acknowledged("n1") && landing.adapter.getItemCount() == 2);

        // Dismissing removes the item from the adapter at once, checked without waiting, while
        // n2's acknowledgement reaches the server later.
        landing.interactor.onItemDismiss(0);
        assertEquals(1, landing.adapter.getItemCount());
        await(() -> acknowledged("n2"));

        // Clear all acknowledges the last one, n3; the landing then turns to view state 2 with the
        // empty view's data bound.
        landing.mContentViewBinder.clearAll.performClick();
        await(() -> acknowledged("n3") && landing.mViewBinder.multiState.getViewState() == 2 && landing.mEmptyViewBinder.mData != null);
        // The empty view is bound now so its button exists to be tapped.
        landing.mEmptyViewBinder.executePendingBindings();
        later();
        ((AssistantLandingEmptyStateViewBindingImpl) landing.mEmptyViewBinder).mboundView3.getChildAt(1).performClick();
        AssistantContentActivity content = follow(main, AssistantContentActivity.class);
        AssistantNotificationsFragment notifications = (AssistantNotificationsFragment) content.mAssistantFragment;
        // The full list holds all three notifications, the acknowledged ones included.
        await(() -> notifications.adapter.getItemCount() == 3);
        assertEquals(AssistantMessageModel.Type.ASSISTANT_NOTIFICATION, notifications.adapter.getItem(2).type);
    }

    /**
     * The conversation's list wrapper keeps each header's and footer's own view with two headers,
     * and passes an inner move on as a move below the headers.
     */
    @Test
    public void theListWrapperKeepsItsHeadersAndFootersApartAndPassesMovesOn() {
        // A minimal inner adapter with two items, enough to put real positions between the headers
        // and the footer.
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HeaderFooterAdapter.ViewHolder(new View(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        // Positions after wrapping: 0 and 1 are the two headers, 2 and 3 the inner items, 4 the
        // footer.
        HeaderFooterAdapter list = HeaderFooterAdapter.wrap(inner);
        View header = new View(RuntimeEnvironment.getApplication());
        View footer = new View(RuntimeEnvironment.getApplication());
        list.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        list.addHeaderView(header);
        list.addFooterView(footer);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        // Position 1 is the second header and position 4 the footer; each view type must create a
        // holder around that exact view, not around the first header's.
        assertSame(header, list.onCreateViewHolder(parent, list.getItemViewType(1)).itemView);
        assertSame(footer, list.onCreateViewHolder(parent, list.getItemViewType(4)).itemView);

        int[] moved = new int[3];
        list.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                moved[0] = fromPosition;
                moved[1] = toPosition;
                moved[2] = itemCount;
            }
        });
        // An inner move of one item from 0 to 1 must arrive shifted by the two headers, as 2 to 3
        // with a count of 1.
        inner.notifyItemMoved(0, 1);
        assertEquals(2, moved[0]);
        assertEquals(3, moved[1]);
        assertEquals(1, moved[2]);
    }
}
