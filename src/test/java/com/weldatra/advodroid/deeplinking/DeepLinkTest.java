/*
 * Checks where deep links lead. Most tests wrap a link in an ACTION_VIEW intent, create
 * DeeplinkHandler with it under Robolectric, and read the activity it started from the
 * application's queue of started activities. The StubSession rule signs in the program with login
 * and opens follow-up screens with open. Its await call waits for work the screens finish later,
 * such as fetching an item or a server answer. Links that carry program=101 match the signed-in
 * program. A link for another program, or one opened while signed out, takes a different path,
 * which the last test covers.
 */
package com.weldatra.advodroid.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.geb.android.googleplay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Links opened from a cold start, as the system hands them to the manifest's DeeplinkHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * A new session for each test, so logins and screens from one test don't carry over to the
     * next.
     */
    @Rule
    public StubSession mStub = new StubSession();

    /** The screen a link opens, and the extras it gets. */
    static Intent open(String link) {
        // Only create() runs, so this helper relies on the handler starting its target screen
        // while it is created.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(DeeplinkHandler.class, view).create();
        // This takes the started intent off the queue, so each call sees only what its own link
        // started. If nothing was started, the result is null and callers fail when they read its
        // component.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String link) {
        // The link is the failure message, so a wrong route names the link that caused it.
        assertEquals(link, screen.getName(), open(link).getComponent().getClassName());
    }

    @Test
    public void eachLinkFormOpensItsScreen() throws Exception {
        // Signing in to program 101 lets the program=101 links below route directly, not through
        // the launcher or a program switch.
        mStub.login("101");
        // the system hands sc:// links to the manifest's handler
        Intent menu = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://menu"));
        // This resolves through the manifest's intent filters, so it checks the sc scheme is
        // registered and does not call the handler itself.
        assertEquals(DeeplinkHandler.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(menu, 0).activityInfo.name);
        assertOpens(ChannelFeedActivity.class, "sc://explore/c1?program=101");
        assertOpens(UserProfileActivity.class, "sc://profile/u2");
        assertOpens(CommentsWebViewActivity.class, "sc://contents/42/comments?program=101");
        assertOpens(AssistantContentActivity.class, "sc://notifications");
        // Every host listed here, including an unknown one, ends on MainActivity, so MainActivity
        // is also the fallback for unrecognised hosts.
        for (String tab : new String[] {"sc://feed", "sc://explore", "sc://profile", "sc://assistant", "sc://menu",
                "sc://submit", "sc://feedfilter/featured", "sc://nothing-known"}) {
            assertOpens(MainActivity.class, tab);
        }
        Intent bookmarks = open("sc://bookmarks?program=101");
        assertEquals(ContentListActivity.class.getName(), bookmarks.getComponent().getClassName());
        // The list type comes through as the string "1", not as an int extra.
        assertEquals("1", bookmarks.getStringExtra("content_list_type"));
        // For https links the route comes from the fragment after '#', and the category query
        // value becomes the assistant_search_type extra.
        Intent search = open("https://app.example.com/?category=news#/search");
        assertEquals(AssistantContentActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("news", search.getStringExtra("assistant_search_type"));
    }

    /** A post link shows its item, fetched from the server, on its own screen. */
    @Test
    public void aPostLinkShowsItsItem() throws Exception {
        mStub.login("101");
        Intent post = open("sc://post/f401?program=101");
        // The handler's intent goes to DeepLinkingActivity, which fetches the item itself, so its
        // result shows up only after this screen finishes.
        DeepLinkingActivity screen = mStub.open(DeepLinkingActivity.class, post);
        StubSession.await(screen::isFinishing);
        // The item screen is started from the deep-link screen, so it is read from that activity's
        // own shadow.
        Intent item = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeepLinkingSingleFeedItemActivity.class.getName(), item.getComponent().getClassName());
        // Opening the item screen checks only that it is created with the intent it was given;
        // nothing further is asserted.
        mStub.open(DeepLinkingSingleFeedItemActivity.class, item);
    }

    /** A web link with no item after its '#', or that is no valid URI, closes its screen. */
    @Test
    public void aLinkWithoutAnItemClosesItsScreen() throws Exception {
        mStub.login("101");
        for (String link : new String[] {"https://app.example.com/#/", "https://app.example.com/a b#feed/1"}) {
            // These extras are the ones the handler would pass, so the test skips the handler. The
            // second link has a space, which makes it an invalid URI.
            Intent intent = new Intent().putExtra("is_deep_link_flag", true).putExtra("deep_link_uri", link);
            DeepLinkingActivity screen = mStub.open(DeepLinkingActivity.class, intent);
            StubSession.await(screen::isFinishing);
        }
    }

    /** A link to a channel the program lacks says so and closes its screen. */
    @Test
    public void aLinkToAnUnknownChannelClosesItsScreen() throws Exception {
        mStub.login("101");
        // c99 is a channel that program 101 lacks, so the channel screen has to close itself once
        // the lookup fails.
        ChannelFeedActivity screen = mStub.open(ChannelFeedActivity.class, open("sc://explore/c99?program=101"));
        StubSession.await(screen::isFinishing);
        // The toast is compared with the string resource, so a change to the wording still passes.
        assertEquals(screen.getString(R.string.channel_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** Signed out, the link waits for the login; for another program, it asks to switch first. */
    @Test
    public void aLinkWaitsForTheLoginAndSwitchesProgramFirst() throws Exception {
        // Nobody is signed in yet, so the link goes to the launcher instead of the channel.
        assertOpens(LauncherActivity.class, "sc://explore/c1?program=102");
        // The link is kept unchanged as the deferred deep link, to be handled after login.
        assertEquals("sc://explore/c1?program=102", CacheManager.getInstance().getDeferredDeeplink());

        mStub.login("101");
        // Signed in to 101, a program=102 link opens the main screen, and the switch is confirmed
        // there.
        assertOpens(MainActivity.class, "sc://explore/c1?program=102");
        // the main screen's handler of program switches, on a screen of its own here
        SwitchProgramEventHandler handler = new SwitchProgramEventHandler(
                mStub.open(AppCompatActivity.class, new Intent()));
        // The latest dialog is taken to be the handler's switch confirmation, shown on the plain
        // screen above.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        StubSession.await(() -> shadowOf(handler.context).peekNextStartedActivity() != null);
        Intent next = shadowOf(handler.context).getNextStartedActivity();
        assertEquals(AssetsLoadingActivity.class.getName(), next.getComponent().getClassName());
    }
}
