package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionBinding;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.geb.android.googleplay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Posts from the submit tab through channel selection to the backend stand-in, and a link shared
 * from another app.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitContentTest {

    @Rule
    public final StubSession mSession = new StubSession();

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Ana signed in to program 101 with her profile; the program's channels are known. */
    void signIn() throws Exception {
        // Android starts the manifest's providers with the process; Robolectric on first use. This
        // one starts ProcessLifecycleOwner, whose start lets the channel cache fill; it starts once
        // a JVM, as its statics stay.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient("com.weldatra.geb.android.googleplay.lifecycle-trojan").close();
        }
        mSession.login("101");
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        StateManager.setProfileId(app, "201");
        // The graph's services were made with the application, before this test's server had a port
        ServiceInfo graph = app.mServiceInfo;
        ServiceInfo now = new ServiceInfo(app);
        graph.mServiceApiPrefix = now.mServiceApiPrefix;
        graph.mV1ApiPath = now.mV1ApiPath;
        graph.mV2ApiPath = now.mV2ApiPath;
        graph.mV3ApiPath = now.mV3ApiPath;
        shadowOf((RestrictionsManager) app.getSystemService(RestrictionsManager.class)).setApplicationRestrictions(new Bundle());
        ProfileData profile = new ProfileData("201");
        profile.setName("Ana");
        profile.setLastName("Lima");
        app.component().cacheManager().updateUserProfile(profile);
    }

    /** The submit tab (as BottomNavigationManager makes it) on a screen of its own. */
    SubmissionStatsFragment openSubmitTab() throws Exception {
        AppCompatActivity main = mSession.open(AppCompatActivity.class, new Intent());
        SubmissionStatsFragment tab = SubmissionStatsFragment.createFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CacheManager cache = WeldaTraApplication.getInstance().component().cacheManager();
        // the tab's buttons answer once data binding has drawn a frame
        StubSession.await(() -> cache.getChannelContentById("c1") != null && tab.mViewBinder.addNoteBtn.hasOnClickListeners());
        return tab;
    }

    SubmitContentActivity next(android.app.Activity from) {
        return next(from, SubmitContentActivity.class);
    }

    /** The screen the given one started, opened with its intent. */
    <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return mSession.open(screen, intent);
    }

    /** Ticks the channel in the given row of the channel chooser and confirms. */
    static void chooseChannel(SubmitContentActivity submit, int row) {
        submit.mViewBinder.contentChannels.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelSelectionDialogFragment dialog = fragment(submit, ChannelSelectionDialogFragment.class);
        RecyclerView list = dialog.getDialog().findViewById(R.id.channels_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        DataBoundViewHolder holder = (DataBoundViewHolder) list.findViewHolderForAdapterPosition(row);
        ((ItemChannelSelectionBinding) holder.binding).channelName.performClick();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    JsonObject newest() {
        return mSession.mServer.mState.mData.getAsJsonObject("feed").getAsJsonArray("101").get(0)
                .getAsJsonObject().getAsJsonObject("attributes");
    }

    /** Ana had two posts out already (seed): the tab's summary counts a third. */
    static void assertThirdInSummary(SubmissionStatsFragment tab) throws Exception {
        StubSession.await(() -> tab.mStatsDataModel.mStatsListCardModels.get(0).getCount() == 3);
        assertEquals(3, tab.mAdapter.models.get(ApplicationConstants.ShortListType.PUBLISHED).getFeedItemCount());
    }

    /**
     * A note written on the submit tab, in a colour of the palette, goes to the channel chosen
     * (one that publishes at once) and shows in the tab's summary.
     */
    @Test
    public void aNoteGoesFromTheSubmitTabToItsChannelAndTheSummary() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tab.mViewBinder.addNoteBtn.performClick();
        SubmitContentActivity submit = next(tab.getActivity());
        SubmissionHandler handler = submit.mSubmissionHandler;

        handler.viewBinder.submitPreview.getDescription().setText("Crane 3 is back in service");
        RecyclerView palette = handler.viewBinder.submitPreview.dataBinding.notesColorPalette;
        palette.measure(0, 0);
        palette.layout(0, 0, 2000, 200);
        palette.findViewHolderForAdapterPosition(2).itemView.performClick();
        String colour = ((NoteColorPaletteAdapter) palette.getAdapter()).getSelectedColor();
        assertFalse(handler.viewBinder.contentPost.isEnabled());
        // a header for channels that publish at once, then Harbor news
        chooseChannel(submit, 1);
        assertTrue(handler.viewBinder.contentPost.isEnabled());
        handler.viewBinder.contentPost.performClick();

        StubSession.await(() -> "Crane 3 is back in service".equals(newest().get("description").getAsString()));
        assertEquals(colour, newest().get("border_color").getAsString());
        assertEquals("published", newest().get("publication_state").getAsString());
        assertThirdInSummary(tab);
    }

    /**
     * A link entered on the submit tab is previewed by the server; the post carries the
     * preview's title to its channel and shows in the tab's summary.
     */
    @Test
    public void aLinkIsPreviewedAndGoesToItsChannelAndTheSummary() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tab.mViewBinder.addLinkBtn.performClick();
        SubmitContentActivity submit = next(tab.getActivity());
        shadowOf(Looper.getMainLooper()).idle();
        UrlEntryDialogFragment entry = fragment(submit, UrlEntryDialogFragment.class);
        entry.mViewBinder.urlEntry.setText("https://news.harbor.example/401");
        ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText title = submit.mSubmissionHandler.viewBinder.submitPreview.getTitle();
        StubSession.await(() -> "New cranes arrive at berth 4".equals(title.getText().toString()));
        chooseChannel(submit, 1);
        submit.mViewBinder.contentPost.performClick();

        StubSession.await(() -> "link".equals(newest().get("content_type").getAsString()));
        assertEquals("https://news.harbor.example/401", newest().get("link_url").getAsString());
        assertEquals("New cranes arrive at berth 4", newest().get("title").getAsString());
        assertThirdInSummary(tab);
    }

    /**
     * A link shared from another app waits for the app to start, and the main screen opens the
     * submit screen with it, previewed.
     */
    @Test
    public void aLinkSharedFromAnotherAppOpensTheSubmitScreenFilled() throws Exception {
        signIn();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Worth a read https://news.harbor.example/401");
        // the system hands it to the manifest's receiver
        assertEquals(ShareIntentBlankActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ShareIntentBlankActivity share = mSession.open(ShareIntentBlankActivity.class, send);
        LauncherActivity launcher = next(share, LauncherActivity.class);
        AssetsLoadingActivity loading = next(launcher, AssetsLoadingActivity.class);
        StubSession.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = next(loading, MainActivity.class);
        SubmitContentActivity submit = next(main);

        EditText title = submit.mSubmissionHandler.viewBinder.submitPreview.getTitle();
        StubSession.await(() -> "New cranes arrive at berth 4".equals(title.getText().toString()));
        assertEquals("https://news.harbor.example/401", submit.mSubmissionHandler.model.getLinkUrl());
    }

    /** A note of blank text is not posted, even with its channel chosen. */
    @Test
    public void aBlankNoteIsNotPosted() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tab.mViewBinder.addNoteBtn.performClick();
        SubmitContentActivity submit = next(tab.getActivity());
        submit.mSubmissionHandler.viewBinder.submitPreview.getDescription().setText("   ");
        chooseChannel(submit, 1);
        assertFalse(submit.mViewBinder.contentPost.isEnabled());
    }
}
