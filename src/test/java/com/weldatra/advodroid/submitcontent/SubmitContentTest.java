package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;

import com.eltalor.mricheditor.RichEditorAction;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.FeedItemActionsTest;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.PermissionDialogViewModel;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionBinding;
import com.weldatra.advodroid.submitcontent.crop.CropFragment;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment;
import com.weldatra.advodroid.submitcontent.process.ContentPickerSheetView;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.ui.common.permission.PermissionDialogFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;
import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmerTest;
import com.weldatra.geb.android.googleplay.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okio.Okio;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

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
        mSession.login("101");
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        StateManager.setProfileId(app, "201");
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

    /**
     * The app's double-tap guard outlives a test: one test's last tap must not swallow the next
     * test's first.
     */
    @After
    public void forgetTaps() {
        EventQueue.getInstance().queue.clear();
    }

    /** A person's taps come farther apart than the app's double-tap guard (EventQueue). */
    void tap(View view) {
        forgetTaps();
        view.performClick();
    }

    JsonObject newest() {
        return mSession.mServer.mState.mData.getAsJsonObject("feed").getAsJsonArray("101").get(0)
                .getAsJsonObject().getAsJsonObject("attributes");
    }

    /** Ana had two posts out already (seed): the tab's summary counts a third. */
    static void assertThirdInSummary(SubmissionStatsFragment tab) throws Exception {
        StubSession.await(() -> tab.mStatsDataModel.mStatsListCardModels.get(0).getCount() == 3);
        // the summary is a request of its own
        StubSession.await(() -> tab.mAdapter.models.get(ApplicationConstants.ShortListType.PUBLISHED).getFeedItemCount() == 3);
    }

    /**
     * A note written on the submit tab, in a colour of the palette, goes to the channel chosen
     * (one that publishes at once) and shows in the tab's summary; the feed shows it as Ana's.
     */
    @Test
    public void aNoteGoesFromTheSubmitTabToItsChannelAndTheSummary() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addNoteBtn);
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
        tap(handler.viewBinder.contentPost);

        StubSession.await(() -> "Crane 3 is back in service".equals(newest().get("description").getAsString()));
        assertEquals(colour, newest().get("border_color").getAsString());
        assertEquals("published", newest().get("publication_state").getAsString());
        assertThirdInSummary(tab);
        FeedItemActionsTest.assertAnasPostOpensHerProfile(mSession.openMainScreen(), newest().get("id").getAsString());
    }

    /**
     * A link entered on the submit tab is previewed by the server; the post carries the
     * preview's title to its channel and shows in the tab's summary; the feed shows it as Ana's,
     * and it can be tweeted with its link.
     */
    @Test
    public void aLinkIsPreviewedAndGoesToItsChannelAndTheSummary() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addLinkBtn);
        SubmitContentActivity submit = next(tab.getActivity());
        shadowOf(Looper.getMainLooper()).idle();
        UrlEntryDialogFragment entry = fragment(submit, UrlEntryDialogFragment.class);
        entry.mViewBinder.urlEntry.setText("https://news.harbor.example/401");
        ((AlertDialog) entry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText title = submit.mSubmissionHandler.viewBinder.submitPreview.getTitle();
        StubSession.await(() -> "New cranes arrive at berth 4".equals(title.getText().toString()));
        chooseChannel(submit, 1);
        tap(submit.mViewBinder.contentPost);

        StubSession.await(() -> "link".equals(newest().get("content_type").getAsString()));
        assertEquals("https://news.harbor.example/401", newest().get("link_url").getAsString());
        assertEquals("New cranes arrive at berth 4", newest().get("title").getAsString());
        assertThirdInSummary(tab);
        MainActivity main = mSession.openMainScreen();
        String id = newest().get("id").getAsString();
        FeedItemActionsTest.assertAnasPostOpensHerProfile(main, id);
        forgetTaps();
        FeedItemActionsTest.assertKnownAppGets(mSession, main, id, "com.twitter.android", "Two electric cranes start work on Monday.  ");
    }

    /** Text shared from another app waits for the app to start; the main screen opens the submit screen. */
    SubmitContentActivity share(String text) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // the system hands it to the manifest's receiver
        assertEquals(ShareIntentBlankActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ShareIntentBlankActivity share = mSession.open(ShareIntentBlankActivity.class, send);
        LauncherActivity launcher = next(share, LauncherActivity.class);
        AssetsLoadingActivity loading = next(launcher, AssetsLoadingActivity.class);
        StubSession.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return next(next(loading, MainActivity.class));
    }

    /**
     * A link shared from another app, words before and after it, opens the submit screen with the
     * link previewed; a text without a link opens it with an empty link form.
     */
    @Test
    public void textSharedFromAnotherAppOpensTheSubmitScreen() throws Exception {
        signIn();
        SubmitContentActivity submit = share("Worth a read https://news.harbor.example/401 via the rowing club");
        EditText title = submit.mSubmissionHandler.viewBinder.submitPreview.getTitle();
        StubSession.await(() -> "New cranes arrive at berth 4".equals(title.getText().toString()));
        assertEquals("https://news.harbor.example/401", submit.mSubmissionHandler.model.getLinkUrl());

        SubmissionHandler noLink = share("50% off the rowing club fees").mSubmissionHandler;
        StubSession.await(() -> noLink.model.mAddLinkUrl == null);
        assertEquals(SubmitContentType.LINK, noLink.model.mContentType);
        assertEquals("", noLink.viewBinder.submitPreview.getTitle().getText().toString());
    }

    /**
     * An article of a title and a text, without a cover picture, goes to its channel and shows in
     * the tab's summary.
     */
    @Test
    public void anArticleWithoutACoverIsPosted() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addArticleBtn);
        SubmitContentActivity submit = next(tab.getActivity());
        // the editor's page reports what is typed in it
        ((RichEditorAction) shadowOf(submit.mSubmissionHandler.articleView).getJavascriptInterface("MRichEditor"))
                .onChange("<p>Crane 3 worked until dawn.</p>");
        shadowOf(Looper.getMainLooper()).idle();
        submit.mSubmissionHandler.viewBinder.submitPreview.getTitle().setText("Night shift on the quay");
        chooseChannel(submit, 1);
        tap(submit.mViewBinder.contentPost);

        StubSession.await(() -> "Night shift on the quay".equals(newest().get("title").getAsString()));
        assertEquals("article", newest().get("content_type").getAsString());
        assertTrue(newest().get("background_image_url").isJsonNull());
        assertThirdInSummary(tab);
    }

    /** The camera is handed a file of the app's own, as a content uri, to write a new photo to. */
    @Test
    public void theCameraGetsAContentUriForANewPhoto() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addPhotoBtn);
        SubmitContentActivity submit = next(tab.getActivity());
        forgetTaps();
        ((GridView) submit.mSubmissionHandler.sheetView.getChildAt(1)).performItemClick(null, 0, 0);
        Intent camera = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    /** A note of blank text is not posted, even with its channel chosen. */
    @Test
    public void aBlankNoteIsNotPosted() throws Exception {
        signIn();
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addNoteBtn);
        SubmitContentActivity submit = next(tab.getActivity());
        submit.mSubmissionHandler.viewBinder.submitPreview.getDescription().setText("   ");
        chooseChannel(submit, 1);
        assertFalse(submit.mViewBinder.contentPost.isEnabled());
    }

    /**
     * Once storage is allowed, a photo picked from the sheet's gallery tile is cropped on the crop
     * screen and goes, as the cropped file, to a channel that takes posts for approval.
     */
    @Test
    public void aPickedAndCroppedPhotoGoesUpForApproval() throws Exception {
        signIn();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addPhotoBtn);
        // the app says why it needs storage, then Android asks, and Ana allows
        shadowOf(Looper.getMainLooper()).idle();
        Dialog why = fragment(tab.getActivity(), PermissionDialogFragment.class).getDialog();
        PermissionDialogViewModel whyView = DataBindingUtil.getBinding(((ViewGroup) why.findViewById(R.id.custom)).getChildAt(0));
        StubSession.await(whyView.permissionButton::hasOnClickListeners);
        whyView.permissionButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(tab.getActivity()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        tab.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        SubmitContentActivity submit = next(tab.getActivity());
        ContentPickerSheetView sheet = submit.mSubmissionHandler.sheetView;
        assertTrue(submit.mViewBinder.contentPickerBottomsheet.isSheetShowing());

        GridView tiles = (GridView) sheet.getChildAt(1);
        forgetTaps();
        tiles.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "quay.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(submit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadowOf(submit).getNextStartedActivityForResult().intent;
        CropFragmentActivity crop = mSession.open(CropFragmentActivity.class, cropIntent);
        CropFragment cropper = fragment(crop, CropFragment.class);
        StubSession.await(() -> cropper.mDoneMenuItem != null && cropper.mDoneMenuItem.isEnabled());
        // The cropper takes the picture's size in the layout after the one that loaded it, which
        // the screen's next change brings about on a device.
        cropper.mCropImageView.requestLayout();
        StubSession.await(() -> !cropper.mCropImageView.isLayoutRequested());
        shadowOf(crop).clickMenuItem(R.id.crop_done_menu_item);
        StubSession.await(crop::isFinishing);
        shadowOf(submit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        File cropped = new File(((Uri) shadowOf(crop).getResultIntent().getParcelableExtra("croppedimageuri")).getPath());
        byte[] upload = Files.readAllBytes(cropped.toPath());
        // after the header of channels that publish at once, Harbor news, the header of channels
        // that take posts for approval: Safety first
        chooseChannel(submit, 3);
        tap(submit.mViewBinder.contentPost);

        StubSession.await(() -> "image".equals(newest().get("content_type").getAsString()));
        assertEquals("pending", newest().get("publication_state").getAsString());
        String url = newest().get("background_image_url").getAsString().replace("{api}", "http://127.0.0.1:" + mSession.mServer.port() + "/api/");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(upload, Okio.buffer(Okio.source(in)).readByteArray());
        }
        // one of Ana's posts was waiting already (seed)
        StubSession.await(() -> tab.mStatsDataModel.mStatsListCardModels.get(1).getCount() == 2);
    }

    /**
     * A video picked from the sheet's gallery tile is trimmed by its first second; still over the
     * size limit, it goes to the transcoder, which has no codec here, so it is uploaded as it is
     * (bytes not zeros) to the upload URL the stand-in hands out and posted.
     */
    @Test
    public void aPickedAndTrimmedVideoIsUploadedAndPosted() throws Exception {
        signIn();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmissionStatsFragment tab = openSubmitTab();
        tap(tab.mViewBinder.addVideoBtn);
        SubmitContentActivity submit = next(tab.getActivity());
        forgetTaps();
        ((GridView) submit.mSubmissionHandler.sheetView.getChildAt(1)).performItemClick(null, 1, 1);
        Intent gallery = shadowOf(submit).getNextStartedActivityForResult().intent;
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File clip = K4LVideoTrimmerTest.soundClip(new File(movies, "quay.mp4"), 17, 8184);
        Uri clipUri = Uri.fromFile(clip);
        shadowOf(submit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(clipUri));

        Intent trimIntent = shadowOf(submit).getNextStartedActivityForResult().intent;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clipUri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "17000");
        CropFragmentActivity trim = mSession.open(CropFragmentActivity.class, trimIntent);
        K4LVideoTrimmer trimmer = fragment(trim, TrimVideoFragment.class).mViewBinder.videoTrimmer;
        trimmer.mStartBar.setProgress(1000);
        shadowOf(trim).clickMenuItem(R.id.crop_done_menu_item);
        StubSession.await(trim::isFinishing);
        shadowOf(submit).receiveResult(trimIntent, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());
        File trimmed = new File(submit.mSubmissionHandler.model.mVideoUri.getPath());
        assertTrue(trimmed.length() > 5 * 1024 * 1024 && trimmed.length() < clip.length());
        // the upload's copy in the cache is deleted once it is posted
        byte[] upload = Files.readAllBytes(trimmed.toPath());

        chooseChannel(submit, 1);
        tap(submit.mViewBinder.contentPost);
        StubSession.await(() -> "video".equals(newest().get("content_type").getAsString()));
        String url = newest().getAsJsonObject("video").get("url").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(upload, Okio.buffer(Okio.source(in)).readByteArray());
        }
        StubSession.await(() -> tab.mStatsDataModel.mStatsListCardModels.get(0).getCount() == 3);
    }
}
