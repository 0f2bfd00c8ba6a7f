package com.weldatra.advodroid.activity;

import static com.weldatra.advodroid.StubSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsSessionToken;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding;
import com.weldatra.advodroid.databinding.ArticleCardPortraitViewModelV2;
import com.weldatra.advodroid.databinding.ArticleMessageCardViewModel;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModelImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBinding;
import com.weldatra.advodroid.databinding.VideoCardViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;
import com.weldatra.geb.android.googleplay.R;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a member does with an item of the feed tab, from its card, against the backend stand-in:
 * open it, like and bookmark it, its menu, share it, copy its text, its comments, its picture and
 * its videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemActionsTest {

    @Rule
    public StubSession mSession = new StubSession();

    String api() {
        return "http://127.0.0.1:" + mSession.mServer.port() + "/api/";
    }

    <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return mSession.open(type, intent);
    }

    /** The item's attributes as the server keeps them. */
    JsonObject item(String id) {
        return mSession.item(id);
    }

    /** The bound card of the item in the feed tab's first filter, laid out. */
    static ViewDataBinding card(MainActivity activity, String contentId) throws Exception {
        FeedsFragment feeds = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedsFragment) {
                feeds = (FeedsFragment) fragment;
            }
        }
        FilteredFeedsFragment all = feeds.mPagerAdapter.getItem(0);
        await(() -> all.mFeedAdapter != null && all.mFeedAdapter.getFeedItemPositionFromId(contentId) != -1);
        int position = all.mFeedAdapter.getFeedItemPositionFromId(contentId);
        RecyclerView list = all.getListView();
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((DataBoundViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The bottom bar of a card: like, comments, share, bookmark and menu. */
    static ScActionLayoutBinding actions(ViewDataBinding card) throws Exception {
        return (ScActionLayoutBinding) card.getClass().getField("bottomactionbar").get(card);
    }

    /** The next screen an activity starts. */
    static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> intent = new AtomicReference<>();
        await(() -> {
            if (intent.get() == null) {
                intent.set(shadowOf(from).getNextStartedActivity());
            }
            return intent.get() != null;
        });
        return intent.get();
    }

    static <T extends Fragment> T sheet(ShareIntentBlankActivity host, Class<T> type) throws Exception {
        await(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        return type.cast(host.getSupportFragmentManager().getFragments().get(0));
    }

    /** An installed app that takes shared text. */
    static void installApp(String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Share";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        // a share made for the app names it
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName), app);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
    }

    static void pickFirstApp(BottomSheetShareDialog sheet) {
        RecyclerView apps = sheet.mViewBinder.shareList;
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 1000);
        apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
    }

    /** Shares the item from its card to the one app the share sheet lists; what that app gets. */
    Intent shareToTheOnlyApp(String contentId) throws Exception {
        return shareToTheOnlyApp(mSession, mSession.openMainScreen(), contentId);
    }

    static Intent shareToTheOnlyApp(StubSession session, MainActivity activity, String contentId) throws Exception {
        actions(card(activity, contentId)).shareIcon.performClick();
        ShareIntentBlankActivity host = session.open(ShareIntentBlankActivity.class, started(activity));
        BottomSheetShareDialog sheet = sheet(host, BottomSheetShareDialog.class);
        assertEquals("Share via", sheet.mViewBinder.textShare.getText().toString());
        assertEquals(1, sheet.getShareAdapter().getItemCount());
        pickFirstApp(sheet);
        return started(host);
    }

    /** The menu of the item's card, opened from its action bar. */
    BottomSheetOverFlowMenu menu(MainActivity activity, String contentId) throws Exception {
        actions(card(activity, contentId)).overflowIcon.performClick();
        return sheet(open(started(activity), ShareIntentBlankActivity.class), BottomSheetOverFlowMenu.class);
    }

    /** A browser's custom tabs service, as the main screen binds to it: it counts the sessions asked for. */
    static class Browser extends CustomTabsService {
        int mSessions;

        /** Installs a browser that offers this service. */
        Browser install() {
            ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new android.content.pm.ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
            ResolveInfo tabs = new ResolveInfo();
            tabs.serviceInfo = new android.content.pm.ServiceInfo();
            tabs.serviceInfo.packageName = "org.example.browser";
            Intent connect = new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.example.browser");
            packages.addResolveInfoForIntent(connect, tabs);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(connect,
                    new ComponentName("org.example.browser", "Tabs"), onBind(connect));
            return this;
        }

        @Override
        protected boolean warmup(long flags) {
            return true;
        }

        @Override
        protected boolean newSession(CustomTabsSessionToken token) {
            return ++mSessions > 0;
        }

        @Override
        protected boolean mayLaunchUrl(CustomTabsSessionToken token, Uri url, Bundle extras, List<Bundle> others) {
            return true;
        }

        @Override
        protected Bundle extraCommand(String name, Bundle args) {
            return null;
        }

        @Override
        protected boolean updateVisuals(CustomTabsSessionToken token, Bundle bundle) {
            return true;
        }

        @Override
        protected boolean requestPostMessageChannel(CustomTabsSessionToken token, Uri origin) {
            return false;
        }

        @Override
        protected int postMessage(CustomTabsSessionToken token, String message, Bundle extras) {
            return 0;
        }

        @Override
        protected boolean validateRelationship(CustomTabsSessionToken token, int relation, Uri origin, Bundle extras) {
            return false;
        }
    }

    /**
     * An article opens in the web view on the page the server serves for it, with the session,
     * and the server marks it viewed; a browser with custom tabs gets a session for it, but the
     * card always opens the app's own web view. Turned, the page opens again; in a new process,
     * which has lost the item, it closes.
     */
    @Test
    public void anArticleOpensOnTheServersPageAndIsMarkedViewed() throws Exception {
        Browser browser = new Browser().install();
        MainActivity activity = mSession.openMainScreen();
        ArticleCardPortraitViewModelV2 card = (ArticleCardPortraitViewModelV2) card(activity, "402");
        card.cardBase.performClick();

        FeedWebViewActivity page = open(started(activity), FeedWebViewActivity.class);
        assertEquals(1, browser.mSessions);
        assertEquals(api() + "web/101/contents/402?program=101", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.webView).getLastAdditionalHttpHeaders().get("Authorization").contains("sessionId="));
        await(() -> item("402").get("is_viewed").getAsBoolean());

        page = mSession.recreate(page);
        assertEquals(api() + "web/101/contents/402?program=101", shadowOf(page.webView).getLastLoadedUrl());
        Cache.getInstance().getLru().evictAll();
        assertTrue(mSession.recreate(page).isFinishing());
    }

    /** A like counts on the card and on the server, and a new main screen still shows it. */
    @Test
    public void aLikeCountsOnTheCardAndTheServerAndSurvivesAReload() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ScActionLayoutBinding bar = actions(card(activity, "401"));
        bar.likeIcon.performClick();
        assertTrue(bar.likeIcon.isliked());
        await(() -> "1".equals(bar.likeCount.getText().toString()));
        await(() -> item("401").get("is_liked").getAsBoolean());
        assertEquals(1, item("401").getAsJsonObject("reaction_counts").get("likes").getAsInt());
        assertTrue(mSession.mServer.mState.mData.getAsJsonObject("likes").getAsJsonArray("401").toString().contains("\"201\""));

        activity.finish();
        ScActionLayoutBinding again = actions(card(mSession.openMainScreen(), "401"));
        assertTrue(again.likeIcon.isliked());
        assertEquals("1", again.likeCount.getText().toString());
    }

    /** A like the server refuses (the item went meanwhile) is taken back on the card. */
    @Test
    public void aLikeTheServerRefusesIsTakenBack() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ScActionLayoutBinding bar = actions(card(activity, "401"));
        item("401").addProperty("id", "401-removed");
        bar.likeIcon.performClick();
        await(() -> "1".equals(bar.likeCount.getText().toString()));
        await(() -> "0".equals(actions(card(activity, "401")).likeCount.getText().toString()));
        assertFalse(actions(card(activity, "401")).likeIcon.isliked());
    }

    /** A bookmark shows on the card and on the server, and a new main screen still shows it. */
    @Test
    public void aBookmarkShowsOnTheCardAndTheServerAndSurvivesAReload() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ViewDataBinding card = card(activity, "401");
        actions(card).bookmarkIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.bookmark_on, shadowOf(actions(card).bookmarkIcon.getDrawable()).getCreatedFromResId());
        await(() -> item("401").get("is_bookmarked").getAsBoolean());

        activity.finish();
        ScActionLayoutBinding again = actions(card(mSession.openMainScreen(), "401"));
        assertTrue(again.mBottomBarData.getFeedItem().getAttributes().getIsBookmarked());
    }

    /** The card's menu lists the item's channel; tapping it opens the channel through a link. */
    @Test
    public void theMenuOpensTheItemsChannel() throws Exception {
        BottomSheetOverFlowMenu menu = menu(mSession.openMainScreen(), "401");
        assertEquals(1, menu.mViewBinder.channelList.getChildCount());

        // a member's second tap comes after the click interval the menu keeps
        Thread.sleep(EventQueue.CARD_CLICK.interval);
        menu.mViewBinder.channelList.getChildAt(0).performClick();
        Intent link = started(menu.getActivity());
        assertEquals(DeeplinkHandler.class.getName(), link.getComponent().getClassName());
        assertEquals("sc://explore/c1", link.getDataString());
    }

    /** The menu lists the members who like the item, from the server; tapping one opens their profile. */
    @Test
    public void theMenuListsTheLikersAndOpensTheirProfiles() throws Exception {
        BottomSheetOverFlowMenu menu = menu(mSession.openMainScreen(), "425");
        LinearLayout likers = menu.mViewBinder.contentList;
        await(() -> likers.getChildCount() == 2);
        // the server lists them in the order they liked it: Ana, then Ben
        View ben = likers.getChildAt(1);
        assertEquals("Ben O", ((TextView) ben.findViewById(R.id.name)).getText().toString());

        ben.performClick();
        Intent profile = started(menu.getActivity());
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("202", profile.getStringExtra("user_id"));
    }

    /** A member's post shows its author's avatar colour; tapping the avatar opens her profile. */
    @Test
    public void aMembersPostOpensItsAuthorsProfile() throws Exception {
        assertAnasPostOpensHerProfile(mSession.openMainScreen(), "422");
    }

    /** Ana's post shows her avatar colour; tapping the avatar opens her profile. */
    public static void assertAnasPostOpensHerProfile(MainActivity activity, String contentId) throws Exception {
        ViewDataBinding card = card(activity, contentId);
        // a note's card has the avatar itself, the other cards in their text section
        ImageView avatar = card instanceof ArticleMessageCardViewModel ? ((ArticleMessageCardViewModel) card).userAvatar
                : ((ArticleBubbleTextSectionBinding) card.getClass().getField("bubbletextlayout").get(card)).userAvatar;
        ColorStateList tint = ReflectionHelpers.getField(ReflectionHelpers.getField(avatar.getDrawable(), "mGradientState"), "mTint");
        assertEquals(Color.parseColor("#1E5AA8"), tint.getDefaultColor());

        avatar.performClick();
        Intent profile = started(activity);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("201", profile.getStringExtra("user_id"));
    }

    /** The menu of a member's own post shows the post's stats from the server and opens it for editing. */
    @Test
    public void theMenuOfAnOwnPostShowsItsStatsAndOpensItForEditing() throws Exception {
        BottomSheetOverFlowMenu menu = menu(mSession.openMainScreen(), "422");
        await(() -> menu.mViewBinder.feedStatsContainer.getChildCount() == 3);
        assertEquals(View.VISIBLE, menu.mViewBinder.feedStats.getVisibility());

        Thread.sleep(EventQueue.CARD_CLICK.interval);
        menu.mViewBinder.articleEdit.performClick();
        SubmitContentActivity editor = open(started(menu.getActivity()), SubmitContentActivity.class);
        assertTrue(editor.mSubmissionHandler.model.isEditing);
        assertEquals("Canteen menu changes", editor.mSubmissionHandler.model.mPreviewCardTitle);
    }

    /**
     * The share sheet lists the apps that take a shared link; picking one hands it the item's
     * trackable link and the server records the share.
     */
    @Test
    public void aShareGoesToThePickedAppAndIsRecorded() throws Exception {
        installApp("org.example.chat");
        Intent shared = shareToTheOnlyApp("401");
        assertEquals("org.example.chat", shared.getPackage());
        assertEquals(api() + "web/101/contents/401", shared.getStringExtra(Intent.EXTRA_TEXT));
        // the server lists the app on the item after it records the share
        await(() -> item("401").getAsJsonArray("shared_to_social_networks").toString().contains("org.example.chat"));
        assertEquals("org.example.chat", mSession.mServer.mState.mData.getAsJsonArray("engagements").get(0)
                .getAsJsonObject().get("channel").getAsString());
    }

    /**
     * Shares the item from the main screen to the one app installed, a known one: it gets the
     * text before the item's trackable link, the server records the share and the card shows it.
     */
    public static void assertKnownAppGets(StubSession session, MainActivity activity, String contentId, String app, String text) throws Exception {
        installApp(app);
        Intent shared = shareToTheOnlyApp(session, activity, contentId);
        assertEquals(app, shared.getPackage());
        assertEquals(text + "http://127.0.0.1:" + session.mServer.port() + "/api/web/101/contents/" + contentId,
                shared.getStringExtra(Intent.EXTRA_TEXT));
        await(() -> session.item(contentId).getAsJsonArray("shared_to_social_networks").toString().contains(app));
        // the app takes the server's answer: the card shows the item as shared
        await(() -> actions(card(activity, contentId)).mBottomBarData.getFeedItem().isSharedToSocialNetworks());
    }

    /** An app the sheet knows gets a share made for it: here the item's text and its trackable link. */
    @Test
    public void aKnownAppGetsTheItemsTextAndTrackableLink() throws Exception {
        assertKnownAppGets(mSession, mSession.openMainScreen(), "401", "com.linkedin.android", "Two electric cranes start work on Monday. ");
    }

    /**
     * Twitter gets a tweet of a member's post, made from its text (the post has no hashtag, so an
     * empty one stands before the link).
     */
    @Test
    public void aTweetIsMadeFromTheItemAndRecorded() throws Exception {
        assertKnownAppGets(mSession, mSession.openMainScreen(), "422", "com.twitter.android", "Canteen menu changes: the details are on the notice board.  ");
    }

    /**
     * Inviting a friend from the drawer's sheet, also after the sheet was made again with its
     * screen, hands the picked app the link the server makes for the member, and that link opens
     * the server's invitation from her.
     */
    @Test
    public void anInvitationGoesToThePickedAppWithTheServersLink() throws Exception {
        installApp("org.example.chat");
        MainActivity activity = mSession.openMainScreen();
        ((NavigationDrawerViewModelImpl) activity.mViewBinder.navDrawerContent.mViewBinder).mboundView5.performClick();
        ShareIntentBlankActivity first = open(started(activity), ShareIntentBlankActivity.class);
        sheet(first, BottomSheetShareDialog.class);
        ShareIntentBlankActivity host = mSession.recreate(first);
        BottomSheetShareDialog sheet = sheet(host, BottomSheetShareDialog.class);
        Thread.sleep(EventQueue.CLICK.interval);
        pickFirstApp(sheet);
        Intent invite = started(host);
        assertEquals("org.example.chat", invite.getPackage());
        String link = api() + "web/101/invite/201";
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("Ana Lima invites you to join"));
        }
    }

    /** A long press on a card's text offers to copy it; copying puts it on the clipboard. */
    @Test
    public void aCardsTextIsCopied() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ArticleCardPortraitViewModelV2 card = (ArticleCardPortraitViewModelV2) card(activity, "402");
        card.descriptionText.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Portraits of the people"));
    }

    /** The comments open in the web view on the item's comments page, with the session. */
    @Test
    public void theCommentsOpenOnTheItemsCommentsPage() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        actions(card(activity, "401")).commentIcon.performClick();
        CommentsWebViewActivity comments = open(started(activity), CommentsWebViewActivity.class);
        assertTrue(shadowOf(comments.webView).getLastLoadedUrl().startsWith(api() + "web/101/contents/401/comments"));
        assertTrue(shadowOf(comments.webView).getLastAdditionalHttpHeaders().get("Authorization").contains("sessionId="));
    }

    /** A picture opens full screen with the item's action bar. */
    @Test
    public void aPictureOpensInTheImageViewer() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ViewDataBinding card = card(activity, "401");
        ((View) card.getClass().getField("cardBase").get(card)).performClick();
        SCImageViewer viewer = open(started(activity), SCImageViewer.class);
        assertEquals("401", viewer.mViewBinder.mData.getFeedItem().getId());
        assertFalse(viewer.isFinishing());
    }

    /** An uploaded video plays in the player, whose spinner goes once the video is ready. */
    @Test
    public void anUploadedVideoPlaysInThePlayer() throws Exception {
        MainActivity activity = mSession.openMainScreen();
        ((VideoCardViewModel) card(activity, "405")).getRoot().performClick();
        VideoPlayerActivity player = open(started(activity), VideoPlayerActivity.class);
        assertEquals("https://video.harbor.example/pilot.mp4?program=101", shadowOf(player.mVideoView).getVideoURIString());
        assertEquals(View.VISIBLE, player.mViewBinder.loading.getVisibility());
        shadowOf(player.mVideoView).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.mViewBinder.loading.getVisibility());
    }

    /**
     * A YouTube video opens the YouTube player when the YouTube app is there; without Google's
     * YouTube service here the player hands over to the web view.
     */
    @Test
    public void aYouTubeVideoOpensTheYouTubePlayer() throws Exception {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        MainActivity activity = mSession.openMainScreen();
        ((VideoCardViewModel) card(activity, "427")).getRoot().performClick();
        Intent intent = started(activity);
        assertEquals("pilotboat01", intent.getStringExtra("youtube_id"));
        YouTubeFullScreenActivity player = open(intent, YouTubeFullScreenActivity.class);
        Intent fallback = started(player);
        assertEquals(FeedWebViewActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=pilotboat01", fallback.getStringExtra("extra_url"));
    }
}
