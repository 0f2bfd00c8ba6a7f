/*
 * Drives a content submission screen: it fills a SubmitContentViewModel from the launching intent,
 * binds the preview's title, description and rich text editor to it, and hands the finished post
 * to a background job. The constructor registers a lifecycle observer, injects dependencies and
 * calls setupUI. updateData then routes to initializeContentCreation or initializeContentEditing.
 * Each prepare method resets the editable fields, fills the model and calls updateUI, which pushes
 * the model into the view and re-runs checkPostAvailability to enable or disable the post button.
 * The activity forwards back presses, activity results, permission results and keyboard changes to
 * the matching methods here. Posting goes through sendPost, which either edits a cached feed item
 * and queues an update job, or checks the profile and queues a submit or video upload before
 * finishing the activity.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.eltalor.mricheditor.RichEditorView;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AnalyticsTextWatcher;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.ContentPickerSheetView;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.NewLineInputFilter;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the URL entry dialog's result through onLinkEntered, and observes the activity's
 * lifecycle so that onActivityDestroy runs when the activity is destroyed.
 */
public class SubmissionHandler implements LifecycleObserver, UrlEntryDialogFragment.OnLinkEnteredListener {
    public SubmitContentActivity activity;
    public SubmitContentNewViewModel viewBinder;
    /**
     * Built once, lazily, by whichever of showImagePickerSheetView or showVideoPickerSheetView
     * runs first; later calls to either method show that same sheet.
     */
    public ContentPickerSheetView sheetView;
    /**
     * Holds all submission state. It is created once in the constructor and then mutated in place
     * by the prepare and update methods.
     */
    public SubmitContentViewModel model;
    /**
     * The rich text view inside submitPreview. Article HTML is read from it and written to it, and
     * its text drives checkPostAvailability for articles.
     */
    public RichEditorView articleView;
    @Inject
    public EventQueue mEventQueue;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public CacheManager cacheManager;
    @Inject
    public FeedsActionRepository feedsActionRepository;
    @Inject
    public ChannelCacheManager channelManager;
    @Inject
    public UserActionService userActionService;
    /**
     * Created by fetchSubmittedFeedData. Its error path sets the field back to null; its success
     * path only cancels the dialog.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Created on first use by getContentPickerManager. setupUI calls that method, so later code
     * that reads the field directly, such as handleSharedContent and the tile listeners, finds it
     * set.
     */
    public ContentPickerManager contentPickerManager;
    /**
     * Subscription of the most recent local feed update. It is disposed before being replaced and
     * again when the activity is destroyed.
     */
    public Disposable updateContentDisposable;
    /**
     * One shared watcher instance, so that resetEditableFields can remove it again. The prepare
     * methods attach it to the title or the description, depending on which field decides whether
     * the post is valid.
     */
    public TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            checkPostAvailability();
        }
    };

    /**
     * The order matters: injection must run before setupUI, and articleView must be assigned
     * first, because setupUI ends with checkPostAvailability, which reads the model and the
     * article view.
     */
    public SubmissionHandler(SubmitContentActivity activity, SubmitContentNewViewModel viewBinder) {
        activity.getLifecycle().addObserver(this);
        WeldaTraApplication.getInstance().component().inject(this);
        this.activity = activity;
        this.viewBinder = viewBinder;
        model = new SubmitContentViewModel();
        articleView = viewBinder.submitPreview.getRichTextView();
        setupUI();
    }

    /**
     * Back handling has three cases. An open picker sheet is only dismissed. A model that asks for
     * an exit dialog gets a discard confirmation. Anything else finishes the activity at once.
     */
    public void onBackPressed() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Back:tap");
        if (viewBinder.contentPickerBottomsheet.isSheetShowing()) {
            viewBinder.contentPickerBottomsheet.dismissSheet();
        } else if (model.showExitDialog()) {
            // When editing, the button gets the generic discard label; for a new post it gets the
            // discard-post label.
            int discardButtonRes = model.isEditing ? R.string.common_discard : R.string.submission_discard_post;
            AlertDialog.Builder discardDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            discardDialog.setTitle(R.string.submission_leaving_editor);
            discardDialog.setMessage(R.string.submission_discard_changes);
            discardDialog.setPositiveButton(discardButtonRes, (dialog, which) -> {
                BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:Yes:tap");
                // Temporary image or video files are deleted before finishing, and only on this
                // confirmed-discard path.
                deleteTemporaryContent();
                activity.finish();
            });
            discardDialog.setNegativeButton(R.string.cancel, (dialog, which) ->
                    BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:No:tap"));

            discardDialog.show();
        } else {
            activity.finish();
        }
    }

    /**
     * Decides from the current content type whether the post has enough content, and combines that
     * with a non-empty channel list. Text watchers and the article change listener call it, so it
     * runs on every keystroke. For example, a LINK with a URL but a blank title stays disabled,
     * and a NOTE with text but no channel also stays disabled.
     */
    public final void checkPostAvailability() {
        boolean canSubmit = false;
        switch (model.getContentType()) {
            case IMAGE:
                // In edit mode there is no local image URI. initializeContentEditing fills
                // mLinkPreviewThumbNail from the cached feed instead, so that is the field
                // checked.
                if (model.isEditing ? model.mLinkPreviewThumbNail != null : model.mImageUri != null) {
                    canSubmit = true;
                }
                break;
            case ARTICLE:
                Editable articleTitle = viewBinder.submitPreview.getTitle().getText();
                // An article needs both non-blank editor HTML and a non-blank title.
                if (StringUtils.isNotBlank(articleView.getHtml()) && StringUtils.isNotBlank(articleTitle)) {
                    canSubmit = true;
                }
                break;
            case VIDEO:
                // Video follows the same rule as image: a thumbnail when editing, a local video
                // URI when creating.
                if (model.isEditing ? model.mLinkPreviewThumbNail != null : model.mVideoUri != null) {
                    canSubmit = true;
                }
                break;
            case LINK:
                Editable linkTitle = viewBinder.submitPreview.getTitle().getText();
                // A link needs a parsed URL and a non-blank title. After a non-401 preview error,
                // clearData removes the URL, so the button stays off.
                if (model.mAddLinkUrl != null && StringUtils.isNotBlank(linkTitle)) {
                    canSubmit = true;
                }
                break;
            case NOTE:
                Editable text = viewBinder.submitPreview.getDescription().getText();
                // A note only requires description text; its title is optional.
                if (StringUtils.isNotBlank(text)) {
                    canSubmit = true;
                }
                break;
        }
        // Content types not handled above leave canSubmit false, and even valid content is blocked
        // while no channel is selected.
        updatePostButton(canSubmit && !model.mContentChannels.isEmpty());
    }

    /**
     * Dismisses every DialogFragment in the activity's fragment manager. dismissAllowingStateLoss
     * lets this run even after the activity has saved its state. initializeContentCreation calls
     * it so that a new intent starts without dialogs left over from the previous flow.
     */
    public final void closeDialogs() {
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        if (fragmentList == null) {
            return;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Only the discard confirmation in onBackPressed calls this; the submit and upload paths do
     * not.
     */
    public final void deleteTemporaryContent() {
        Util.deleteIfTemp(model.mImageUri);
        Util.deleteIfTemp(model.mVideoUri);
    }

    /**
     * Loads the full stored body of an item being edited and replaces the article text with it,
     * behind a progress dialog the user cannot cancel. On timeout, the snackbar's retry calls this
     * method again, which creates and shows a new dialog. On any other error response the dialog
     * is dismissed and the editor hint shows an edit error.
     */
    public final void fetchSubmittedFeedData(String contentId) {
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(activity.getResources().getString(R.string.awaiting_awesomeness));
        mProgressDialog.show();
        userActionService.getUserSubmittedItemData(activity, contentId, response -> {
            // The server body replaces the cached body that initializeContentEditing may already
            // have shown.
            articleView.setText(response.getAttributes().getBody());
            mProgressDialog.cancel();
        }, new ApiErrorListener() {
            @Override
            public void handleNoNetwork(ApiErrorResponse errorResponse) {
                super.handleNoNetwork(errorResponse);
                SnackBarUtils.showOfflineSnackBar(activity, true);
            }

            @Override
            public void handleTimeOut(ApiErrorResponse errorResponse) {
                super.handleTimeOut(errorResponse);
                SnackBarUtils.showTimeoutSnackBar(activity, () -> fetchSubmittedFeedData(contentId));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                mProgressDialog.dismiss();
                mProgressDialog = null;
                articleView.setHint(activity.getString(R.string.article_edit_error));
            }
        });
    }

    /**
     * Returns the single picker manager, creating it on the first call. Its processor sends the
     * picker's intents out through the activity, so their results come back through the fallback
     * branch of handleOnActivityResult. A picked URI is passed to prepareModel under the current
     * content type.
     */
    public final ContentPickerManager getContentPickerManager() {
        if (contentPickerManager != null) {
            return contentPickerManager;
        }
        contentPickerManager = new ContentPickerManager(activity, new ContentPickerProcessor() {
            @Override
            public void processRequestIntent(Intent intent, int requestCode) {
                // Runs right before each picker or camera intent is started for a result.
                Util.setDisableDeathOnFileUriExposure();
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void processContent(Uri uri) {
                if (uri != null) {
                    // The model's current type decides how the URI is used: prepareModel sends it
                    // to the image, article or video preparer.
                    prepareModel(model.getContentType(), uri);
                } else {
                    // A null URI means the pick produced nothing usable, so the manager's loading
                    // error is shown and the model is left unchanged.
                    ToastUtil.showShort(contentPickerManager.getLoadingContentErrorMessage());
                }
            }

            @Override
            public void processRemoveContent() {
            }
        });
        return contentPickerManager;
    }

    public final String getLinkFromIntent(final Intent intent) {
        String type = intent.getType();
        final String textTypePrefix = "text/";
        if (type != null && type.startsWith(textTypePrefix)) {
            String link = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (link != null && link.contains("http")) {
                link = link.substring(link.indexOf("http"));
            }
            return link;
        }
        return "";
    }

    /**
     * Asks the service for a preview of model.mAddLinkUrl, which must already be set because
     * toString is called on it. Every callback first checks whether the activity is gone or
     * finishing, because the response can arrive after the screen has closed.
     */
    public final void getLinkPreview() {
        viewBinder.submitPreview.setLoadingState(true);
        userActionService.getLinkPreview(StateManager.getSessionId(activity),
                StateManager.getCurrentProgramId(activity),
                model.mAddLinkUrl.toString(),
                response -> {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:success");
                    viewBinder.submitPreview.setLoadingState(false);
                    // On success the preview fields fill the model and the UI refreshes with them.
                    handleGenerateLinkPreviewSuccess(response);
                }, new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse errorResponse) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        viewBinder.submitPreview.setLoadingState(false);
                        UIUtil.showOfflineDialog(activity, false);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // A 401 keeps the entered link and only shows a toast. Any other server
                        // error resets the model to an empty LINK and shows a centered
                        // invalid-link snackbar on the failure color.
                        super.handleServerError(errorResponse);
                        BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:error");
                        viewBinder.submitPreview.setLoadingState(false);
                        if (errorResponse.errorCode == 401) {
                            showError(R.string.error_loading_link);
                        } else {
                            // clearData drops the rejected URL, and the type is set back to LINK
                            // so that the link layout stays on screen with posting disabled.
                            model.clearData();
                            model.setContentType(SubmitContentType.LINK);
                            updateUI();
                            checkPostAvailability();

                            final View root = viewBinder.getRoot();
                            final Snackbar snackbar = Snackbar.make(root, R.string.invalid_link, Snackbar.LENGTH_SHORT);
                            final View snackbarRoot = snackbar.getView();
                            snackbarRoot.setBackgroundColor(activity.getResources().getColor(R.color.post_submission_failure));
                            // snackbar_text is the message view inside the support library's
                            // Snackbar layout; it is centered here.
                            TextView textView = (TextView) snackbarRoot.findViewById(R.id.snackbar_text);
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse errorResponse) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        viewBinder.submitPreview.setLoadingState(false);
                        showError(R.string.error_loading_link);
                    }
                }
        );
    }

    /**
     * Turns stored HTML into one line of plain text for the cached feed description. All newlines
     * are removed without a replacement, so paragraphs "Hi" and "there" come out as "Hithere". A
     * RuntimeException during parsing yields "".
     */
    public final String getParsedDescription(String htmlCode) {
        try {
            // API 24 and later take the flag-based overload in compact mode; older versions only
            // have the single-argument form.
            Spanned htmlSpanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(htmlCode, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(htmlCode);
            String description = htmlSpanned.toString();
            return description.replace("\n", "");
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Opens the content-specific action after hiding the keyboard. ARTICLE shares the image picker
     * with IMAGE, and LINK opens the URL dialog. NOTE has no case, so it does nothing.
     */
    public final void handleActionButton() {
        UIUtil.hideKeyboard(activity);
        switch (model.mContentType) {
            case IMAGE:
            case ARTICLE:
                trackAddingImage();
                showImagePickerSheetView();
                break;
            case VIDEO:
                showVideoPickerSheetView();
                break;
            case LINK:
                showLinkChangeDialog();
                break;
        }
    }

    /**
     * A null response shows an error and keeps the model as it is. Otherwise the URL is replaced
     * by the one the server returned, together with its image, title and description.
     */
    public final void handleGenerateLinkPreviewSuccess(LinkPreviewResponse response) {
        if (response != null) {
            model.mAddLinkUrl = Util.URIFromString(response.getUrl());
            model.mLinkPreviewThumbNail = response.getImageUrl();
            model.mPreviewCardTitle = response.getTitle();
            model.mDescriptionText = response.getDescription();
            updateUI();
            checkPostAvailability();
        } else {
            showError(R.string.error_loading_link);
        }
    }

    public void handleKeyboardChanged(final boolean isKeyboardVisible) {
        viewBinder.submitPreview.handleKeyboardChanged(isKeyboardVisible);
    }

    /**
     * The && pairs bind tighter than ||, so each request and result pair is tested as one unit;
     * for example, request 8762 with result 0 (Activity.RESULT_CANCELED) reopens the image sheet.
     * 9764 is the code used by launchEditProfileActivity and 3452 the code used by
     * launchArticleEditActivity. Every other result falls through to the content picker manager.
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8763 && resultCode == 8761 || requestCode == 8762 && resultCode == 0) {
            showImagePickerSheetView();
        } else if (requestCode == 8767 && resultCode == 8765
                || (requestCode == 8765 || requestCode == 8766) && resultCode == 0) {
            showVideoPickerSheetView();
        } else if (requestCode == 9764) {
            // Only a successful return from the profile screen retries the post. Any other result
            // leaves the user on the editor.
            if (resultCode == Activity.RESULT_OK) {
                sendPost();
            }
        } else if (requestCode == 3452 && resultCode == Activity.RESULT_OK) {
            Intent intent = data;
            // A RESULT_OK from the article editor is expected to carry "extra_html", which
            // replaces the whole editor body.
            articleView.setText(intent.getStringExtra("extra_html"));
        } else {
            getContentPickerManager().handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only request code 0 is handled. An empty results array counts as a denial, and a single
     * denied entry fails the whole request.
     */
    public void handleRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 0) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                // After a grant the picker for the current type is reopened; ARTICLE uses the
                // image picker, as in handleActionButton.
                switch (model.mContentType) {
                    case IMAGE:
                    case ARTICLE:
                        showImagePickerSheetView();
                        break;
                    case VIDEO:
                        showVideoPickerSheetView();
                        break;
                }
                SnackBarUtils.showSnackBar(activity, R.string.permission_granted, true);
            } else {
                final Snackbar snackbar = Snackbar.make(viewBinder.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.common_launch, view -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI with this app's package name opens this app's details
                    // page in system settings, where the permission can be switched on.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                });
                snackbar.show();
            }
        }
    }

    /**
     * prepareModel gets a null URI here, so only the type-specific layout and hints are set up.
     * The shared URI then goes to the picker manager, which the constructor created through
     * setupUI.
     */
    public final void handleSharedContent(SubmitContentType type, Uri contentUri) {
        prepareModel(type, null);
        contentPickerManager.setContentType(type);
        contentPickerManager.getContentPicker().setSelectedContentUri(contentUri);
    }

    /**
     * Both picker sheets are gated on this single storage permission.
     */
    public final boolean hasPermissions() {
        return PermissionManager.checkIfPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity);
    }

    /**
     * A null intent shows a share failure. A null MIME type is the app's own launch with a
     * "submit_content_type" extra. text/, image/ and video/ types are treated as shares from other
     * apps. Any other type shows a share failure.
     */
    public final void initializeContentCreation(Intent intent) {
        if (intent != null) {
            String type = intent.getType();
            closeDialogs();

            if (type == null) {
                SubmitContentType contentType = (SubmitContentType) intent.getSerializableExtra("submit_content_type");
                getContentPickerManager().setContentType(contentType);
                prepareModel(contentType, null);
                // An article opens straight into its editor, so the picker or link dialog is
                // opened only for the other types.
                if (contentType != SubmitContentType.ARTICLE) {
                    handleActionButton();
                }
                return;
            }

            if (type.startsWith("text/")) {
                String link = getLinkFromIntent(intent);
                // Shared text without any link leaves the screen unprepared, with no error shown.
                if (StringUtils.isNotEmpty(link)) {
                    prepareLinkModel(link);
                }
            } else if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                handleSharedContent(SubmitContentType.IMAGE, imageUri);
            } else if (type.startsWith("video/")) {
                Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                handleSharedContent(SubmitContentType.VIDEO, videoUri);
            } else {
                showError(R.string.share_fail);
            }

            return;
        }

        showError(R.string.share_fail);
    }

    /**
     * Rebuilds the model from the cached Feed named by "feed_item_id". Each missing precondition
     * (bound view, id, or cached item) throws IllegalArgumentException. The per-type branches set
     * the attachment preview; the shared code after them switches the screen into edit mode and
     * locks the channel choice.
     */
    public final void initializeContentEditing(Intent intent) {
        if (viewBinder == null) {
            throw new IllegalArgumentException("You must init view before to create UI");
        }
        String feedItemId = intent.getStringExtra("feed_item_id");
        if (StringUtils.isEmpty(feedItemId)) {
            throw new IllegalArgumentException("You must provide feed item id in order to edit content");
        }

        Feed currentFeed = (Feed) Cache.getInstance().getLru().get(feedItemId);
        if (currentFeed == null) {
            throw new IllegalArgumentException("Feed item should be stored in cache");
        }
        // prepareModel runs in each branch before isEditing is set further down, so the prepare
        // methods still see the creation state.
        switch (currentFeed.getAttributes().getContentType()) {
            case IMAGE:
                prepareModel(SubmitContentType.IMAGE, null);
                viewBinder.submitPreview.hideActionButton();
                model.mLinkPreviewThumbNail = currentFeed.getBackgroundImageUrl();
                model.mAttachmentTitle = activity.getString(R.string.submission_image_from,
                        DateUtil.format(currentFeed.getUpdatedAt(), "d MMM"));
                break;
            case ARTICLE:
                prepareModel(SubmitContentType.ARTICLE, null);
                // prepareArticleModel has just set the creation placeholder because isEditing was
                // still false; it is blanked here instead.
                articleView.setHint("");
                // The body can only be set once the rich editor page has loaded. The cached body
                // is shown first, then fetchSubmittedFeedData replaces it with the server copy.
                articleView.setOnPageLoadedListener(() -> {
                    if (StringUtils.isNotBlank(currentFeed.getAttributes().getBody())) {
                        articleView.setText(currentFeed.getAttributes().getBody());
                    }
                    fetchSubmittedFeedData(currentFeed.getId());
                });
                viewBinder.submitPreview.hideActionButton();
                if (StringUtils.isEmpty(currentFeed.getBackgroundImageUrl())) {
                    // An article without a background image has nothing to preview, so the preview
                    // area is forced hidden.
                    model.forceHideContentPreview = true;
                } else {
                    model.mLinkPreviewThumbNail = currentFeed.getBackgroundImageUrl();
                    model.mAttachmentTitle = activity.getString(R.string.submission_image_from,
                            DateUtil.format(currentFeed.getUpdatedAt(), "d MMM"));
                }
                break;
            case VIDEO:
                prepareModel(SubmitContentType.VIDEO, null);
                viewBinder.submitPreview.hideActionButton();
                model.mLinkPreviewThumbNail = currentFeed.getBackgroundImageUrl();
                model.mAttachmentTitle = activity.getString(R.string.submission_video_from,
                        DateUtil.format(currentFeed.getUpdatedAt(), "d MMM"));
                break;
            case LINK:
                prepareModel(SubmitContentType.LINK, null);
                viewBinder.submitPreview.hideActionButton();
                model.mAddLinkUrl = Util.URIFromString(currentFeed.getSourceUrl());
                model.mLinkPreviewThumbNail = currentFeed.getBackgroundImageUrl();
                model.mContentInfo = activity.getString(R.string.submission_link_from,
                        DateUtil.format(currentFeed.getUpdatedAt(), "d MMM"));
                break;
            case NOTE:
                prepareModel(SubmitContentType.NOTE, null);
                model.mSelectedColor = currentFeed.getAttributes().getBorderColor();
                break;
        }
        // The button reads "update". updateSendButtonText returns early while isEditing is true,
        // so later UI refreshes keep this label.
        viewBinder.contentPost.setText(R.string.common_update);
        // Set before populateChannelsFromFeed so that the refresh it triggers already uses the
        // edit-mode "sent to" channel text.
        model.isEditing = true;
        model.mPreviewCardTitle = currentFeed.getTitle();
        model.mDescriptionText = currentFeed.getDescription();
        model.contentId = currentFeed.getId();
        populateChannelsFromFeed(currentFeed);
        // The saved channels are displayed, but the click listener and the add icon are removed so
        // they cannot be changed.
        model.isAllowedToEditChannels = false;
        viewBinder.contentChannels.setOnClickListener(null);
        viewBinder.addChannelsIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the full-screen article editor with the current HTML. Both the touch and focus
     * listeners from prepareArticleModel call it, and EventQueue.trigger drops the call when it
     * returns false.
     */
    public final void launchArticleEditActivity() {
        final EventQueue eventQueue = EventQueue.getInstance();
        if (!eventQueue.trigger(EventQueue.CLICK)) {
            return;
        }

        // While editing without a network connection, the editor is not opened; the hint and the
        // offline dialog explain why.
        if (model.isEditing && !Util.isNetworkConnected(activity)) {
            articleView.setHint(activity.getString(R.string.article_edit_error));
            UIUtil.showOfflineDialog(activity, false);
            return;
        }

        Intent intent = new Intent(activity, ActivityEditArticle.class);
        intent.putExtra("extra_html", articleView.getHtml());
        // The edited HTML comes back through handleOnActivityResult under this request code.
        activity.startActivityForResult(intent, 3452);
    }

    /**
     * Reached from sendContent when the cached profile has no first or last name. A RESULT_OK for
     * 9764 in handleOnActivityResult then calls sendPost again.
     */
    public final void launchEditProfileActivity() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Profile:prompt");
        Toast error = Toast.makeText(activity, R.string.submit_no_first_last_name, Toast.LENGTH_LONG);
        error.show();
        Intent submitIntent = new Intent(activity, ConfirmIdentityActivity.class);
        activity.startActivityForResult(submitIntent, 9764);
    }

    /**
     * The injected EventQueue gates repeated taps before the type-specific action runs.
     */
    public void onActionButtonClicked() {
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        handleActionButton();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (updateContentDisposable != null && !updateContentDisposable.isDisposed()) {
            updateContentDisposable.dispose();
        }
        activity.getLifecycle().removeObserver(this);
    }

    @Override
    public void onLinkEntered(UrlLinkModel linkModel) {
        prepareLinkModel(linkModel.url);
    }

    @Override
    public void onLinkCancel() {
    }

    /**
     * Resolves the feed's channel ids through the channel cache. Ids the cache cannot resolve are
     * skipped without any error, and the resolved list replaces the whole selection.
     */
    public final void populateChannelsFromFeed(Feed currentFeed) {
        ArrayList<ContentChannel> allChannels = new ArrayList<>();
        for (String channelId : currentFeed.getContentChannelIds()) {
            final ContentChannel channel = channelManager.getChannelForChannelId(channelId);
            if (channel != null) {
                allChannels.add(channel);
            }
        }

        updateSelectedChannels(allChannels);
    }

    /**
     * The touch listener returns true for every event, so the rich view never takes input itself:
     * any touch-down or focus opens the full editor instead. Unlike the other preparers this one
     * does not call clearData, so earlier model fields are kept. The title is limited to 150
     * characters on a single line.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void prepareArticleModel(Uri imageUri) {
        model.mImageUri = imageUri;
        model.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        articleView.setHint(model.isEditing ? "" : activity.getString(R.string.submission_write_your_article));
        articleView.setOnTextChangeListener(text -> {
            // Every text change in the article view is stored as the description and re-checks the
            // post button.
            model.mDescriptionText = text;
            checkPostAvailability();
        });
        EditText title = viewBinder.submitPreview.getTitle();
        title.addTextChangedListener(textWatcher);
        title.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(150),
                new NewLineInputFilter()
        });
        articleView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                launchArticleEditActivity();
            }
            return true;
        });
        articleView.setFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                launchArticleEditActivity();
            }
        });
        updateUI();
    }

    /**
     * Starts a fresh image post. The type is set again after clearData, and the refresh that
     * follows enables the button only if the URI is non-null and a channel is selected.
     */
    public final void prepareImageModel(Uri imageUri) {
        model.clearData();
        model.mImageUri = imageUri;
        model.setContentType(SubmitContentType.IMAGE);
        updateUI();
        checkPostAvailability();
    }

    /**
     * prepareModel passes null here, which sets up the empty link layout without fetching
     * anything. The title gets the shared watcher because a link needs a title before it can be
     * posted.
     */
    public final void prepareLinkModel(String url) {
        model.clearData();
        model.setContentType(SubmitContentType.LINK);
        model.mAddLinkUrl = Util.URIFromString(url);
        model.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        viewBinder.submitPreview.getTitle().addTextChangedListener(textWatcher);
        updateUI();
        // A preview is requested only for a non-blank URL, such as one from a share intent or the
        // URL dialog.
        if (StringUtils.isNotBlank(url)) {
            getLinkPreview();
        }
    }

    /**
     * The central switch between content types. resetEditableFields first removes the listeners,
     * filters and IME actions left by the previous type. Then the type and default hints are set,
     * and each preparer may override them. The URI argument is used for image, article and video,
     * and ignored for link and note.
     */
    public final void prepareModel(SubmitContentType submitContentType, Uri imageUri) {
        resetEditableFields();

        model.setContentType(submitContentType);
        model.mDescriptionHint = activity.getString(R.string.edittext_description_hint);
        model.mTitleHint = activity.getString(R.string.edittext_title_hint);

        switch (submitContentType) {
            case IMAGE:
                prepareImageModel(imageUri);
                break;
            case ARTICLE:
                prepareArticleModel(imageUri);
                break;
            case VIDEO:
                prepareVideoModel(imageUri);
                break;
            case LINK:
                prepareLinkModel(null);
                break;
            case NOTE:
                prepareNoteModel();
                break;
        }
    }

    /**
     * A note's validity depends only on the description, so the shared watcher goes on the
     * description. The IME actions chain the title to the description and finish there. Title and
     * description are limited to 40 and 140 characters, each on a single line.
     */
    public final void prepareNoteModel() {
        model.clearData();
        model.mDescriptionHint = activity.getString(R.string.note_description);
        updateUI();
        checkPostAvailability();
        EditText title = viewBinder.submitPreview.getTitle();
        EditText description = viewBinder.submitPreview.getDescription();
        description.addTextChangedListener(textWatcher);
        title.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        description.setImeOptions(EditorInfo.IME_ACTION_DONE);
        title.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(40),
                new NewLineInputFilter()}
        );
        description.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(140),
                new NewLineInputFilter()
        });
    }

    /**
     * Same flow as prepareImageModel, with the video URI deciding whether posting is possible.
     */
    public final void prepareVideoModel(Uri videoUri) {
        model.clearData();
        model.mVideoUri = videoUri;
        model.setContentType(SubmitContentType.VIDEO);
        updateUI();
        checkPostAvailability();
    }

    /**
     * Shows a custom dialog asking for storage access. The grant callback reopens the image sheet
     * for IMAGE and the video sheet for every other type; showImagePickerSheetView passes IMAGE
     * for articles as well. Cancelling shows a denial snackbar.
     */
    public final void requestPermissions(final SubmitContentType contentType) {
        // The permission dialog is shown after a short delay
        new Handler().postDelayed(() -> {
            Map<String, String> permissionsMap = new HashMap<String, String>();
            permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));
            PermissionManager.askPermissionCustomDialog(
                    permissionsMap,
                    activity.getString(R.string.file_access),
                    activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name)),
                    R.drawable.permissions_file,
                    null,
                    0,
                    new PermissionManager.PermissionGrantedCallback() {
                        @Override
                        public void takeAction(int resultCode) {
                            if (contentType == SubmitContentType.IMAGE) {
                                showImagePickerSheetView();
                            } else {
                                showVideoPickerSheetView();
                            }
                        }

                        @Override
                        public void takeCancelAction(int resultCode) {
                            SnackBarUtils.showSnackBar(activity, R.string.write_to_external_storage_denied, true);
                        }
                    },
                    activity);
        }, 500);
    }

    /**
     * Undoes what the preparers add: the shared watcher comes off both fields, IME actions are
     * cleared, the title goes back to a 150-character limit without the newline filter, and the
     * description has no filters. The analytics watchers from setupUI are not removed.
     */
    public final void resetEditableFields() {
        viewBinder.submitPreview.getDescription().removeTextChangedListener(textWatcher);
        viewBinder.submitPreview.getTitle().removeTextChangedListener(textWatcher);
        viewBinder.submitPreview.getTitle().setImeOptions(EditorInfo.IME_NULL);
        viewBinder.submitPreview.getDescription().setImeOptions(EditorInfo.IME_NULL);
        viewBinder.submitPreview.getTitle().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(150),
        });
        viewBinder.submitPreview.getDescription().setFilters(new InputFilter[]{});
    }

    /**
     * Sends a new post. If the private-user dialog preference is set, it first queues a membership
     * update with the private profile warning. A note without a stored color takes the color
     * currently selected in the view. A profile missing a first or last name is sent to the
     * profile screen instead. Video goes through the upload path; every other type is submitted
     * directly.
     */
    public final void sendContent() {
        if (StateManager.getPrivateUserDialogShowState(activity)) {
            ProgramMembership membership = new ProgramMembership();
            membership.setPrivateProfileWarning(true);
            ProgramMembershipRequestResponse models = new ProgramMembershipRequestResponse();
            models.getProgramMemberships().add(membership);
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UpdateProgramMemberShipJob(StateManager.getSessionId(activity), "",
                    "ignore",
                    JsonUtil.objToString(models),
                    StateManager.getCurrentProgramMembershipId(activity)));
        }
        if (model.getContentType() == SubmitContentType.NOTE && model.mSelectedColor == null) {
            model.mSelectedColor = viewBinder.submitPreview.getSelectedColor();
        }
        ProfileData data = cacheManager.getProfileData();
        if (StringUtils.isEmpty(data.getName()) || StringUtils.isEmpty(data.getLastName())) {
            launchEditProfileActivity();
        } else {
            if (model.getContentType() == SubmitContentType.VIDEO) {
                uploadVideo();
            } else {
                submit();
            }
        }
    }

    /**
     * The common entry for posting, reached from the post button, the private-user dialog and the
     * profile screen's result. It is gated by the click queue. Edits always update the existing
     * item. A new post that fails isModelValid posts an IMAGE_DELETED_ON_DEVICE event instead of
     * being sent.
     */
    public final void sendPost() {
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }

        if (model.isEditing) {
            updateContent();
        } else {
            if (model.isModelValid()) {
                sendContent();
            } else {
                EventBus.getDefault().post(new SubmitContentEvent(null, SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
            }
        }


    }

    /**
     * Runs once from the constructor. The post button sends the user to channel selection when
     * validateContentBeforeSubmit fails. A private profile whose dialog preference is not yet set
     * gets the confirmation dialog; otherwise the post is sent at once. The picker manager is
     * created early, and the final check disables the button while nothing is selected.
     */
    public final void setupUI() {
        viewBinder.submitPreview.getDescription().addTextChangedListener(new AnalyticsTextWatcher("description"));
        viewBinder.submitPreview.getTitle().addTextChangedListener(new AnalyticsTextWatcher("title"));
        viewBinder.submitPreview.setClickHandler(this);

        viewBinder.contentPost.setOnClickListener(v -> {
            if (model.validateContentBeforeSubmit()) {
                if (cacheManager.getProfileData().isPrivateProfile() && !StateManager.getPrivateUserDialogShowState(activity)) {
                    showPrivateUserPostDialog();
                } else {
                    sendPost();
                }
            } else {
                showChannelsSelectDialog();
            }
        });

        viewBinder.contentChannels.setOnClickListener(v -> {
            BehaviorAnalytics.trackEvent("ADV:Submit:SelectChannels:tap");
            showChannelsSelectDialog();
        });
        getContentPickerManager();
        checkPostAvailability();
    }

    /**
     * Opens channel selection with the current pre-selected channels. The chosen list comes back
     * through updateSelectedChannels.
     */
    public final void showChannelsSelectDialog() {
        UIUtil.hideKeyboard(activity);
        DialogFragment channelSelectionDialogFragment =
                ChannelSelectionDialogFragment.createInstance(model.mPreSelectedChannels,
                        this::updateSelectedChannels);
        channelSelectionDialogFragment.show(activity.getSupportFragmentManager(), "ChannelSelectionDialogFragment");
    }

    public final void showError(@StringRes int resourceId) {
        ToastUtil.show(activity, resourceId, Toast.LENGTH_LONG);
    }

    /**
     * Without storage permission, the permission flow runs and reopens this sheet after a grant.
     * Each tile tap triggers the click queue (its result is not checked), closes the sheet, and
     * then starts the camera, starts the file picker, or hands the tapped thumbnail's URI to the
     * content picker.
     */
    public final void showImagePickerSheetView() {
        UIUtil.hideKeyboard(activity);
        if (!hasPermissions()) {
            requestPermissions(SubmitContentType.IMAGE);
            return;
        }
        if (sheetView == null) {
            final ContentPickerSheetView.Builder builder = new ContentPickerSheetView.Builder(activity);
            builder.setMaxItems(100);
            builder.setShowCameraOption(true);
            builder.setShowPickerOption(true);
            builder.setCameraDrawable(R.drawable.camera_small);
            builder.setPickerDrawable(R.drawable.folder_small);
            builder.setCameraBackgroundColor(R.color.content_picker_item_bg);
            builder.setGridSpacing(R.dimen.bottomsheet_image_tile_spacing);
            builder.setTitlePadding(R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing);
            // Thumbnails are loaded by Glide from each URI's string form into the tile's image
            // view.
            builder.setContentProvider((imageView, uri, size) -> GlideLoader.load(activity, uri.toString(), imageView));
            builder.setOnTileSelectedListener(tile -> {
                mEventQueue.trigger(EventQueue.CLICK);
                viewBinder.contentPickerBottomsheet.dismissSheet();
                if (tile.isCameraTile()) {
                    contentPickerManager.onTakePhotoClicked();
                } else if (tile.isPickerTile()) {
                    contentPickerManager.onSelectPhotoClicked();
                } else if (tile.isContentTile()) {
                    contentPickerManager.getContentPicker().setSelectedContentUri(tile.getContentUri());
                }
            });
            builder.setTitle(activity.getResources().getString(R.string.select_photo_to_upload));
            builder.setBottomSheet(viewBinder.contentPickerBottomsheet);
            sheetView = builder.create(4);
        }
        sheetView.show();
    }

    /**
     * The URL dialog is prefilled with the model's current link and reports back to onLinkEntered
     * or onLinkCancel.
     */
    public final void showLinkChangeDialog() {
        UrlEntryDialogFragment.createInstance(model.getLinkUrl())
                .setOnLinkEnteredListener(this)
                .show(activity.getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
    }

    /**
     * Asks a private-profile user to confirm posting. The checkbox writes its preference on every
     * toggle, and Cancel resets it to false, so ticking the box and then cancelling does not hide
     * the prompt next time. Post calls sendPost, and sendContent then sees the stored preference
     * and queues the membership update.
     */
    public final void showPrivateUserPostDialog() {
        View checkBoxView = View.inflate(activity, R.layout.dialog_checkbox_view, null);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) checkBoxView.findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> StateManager.setPrivateUserDialogShowState(activity, isChecked));
        final AlertDialog.Builder privateDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        privateDialog.setTitle(R.string.submit_private_user_title);
        privateDialog.setMessage(R.string.submit_private_user_message);
        privateDialog.setView(checkBoxView);
        privateDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            // reset pref value
            StateManager.setPrivateUserDialogShowState(activity, false);
            dialog.dismiss();
        });
        privateDialog.setPositiveButton(R.string.post, (dialog, which) -> {
            sendPost();
            dialog.dismiss();
        });
        privateDialog.show();
    }

    /**
     * Same structure as the image sheet, with the video drawable, video title and video camera or
     * picker actions. Both methods share the sheetView field.
     */
    public final void showVideoPickerSheetView() {
        UIUtil.hideKeyboard(activity);
        if (!hasPermissions()) {
            requestPermissions(SubmitContentType.VIDEO);
            return;
        }
        if (sheetView == null) {
            final ContentPickerSheetView.Builder builder = new ContentPickerSheetView.Builder(activity);
            builder.setMaxItems(100);
            builder.setShowCameraOption(true);
            builder.setShowPickerOption(true);
            builder.setCameraDrawable(R.drawable.video_selector);
            builder.setPickerDrawable(R.drawable.folder_small);
            builder.setCameraBackgroundColor(R.color.content_picker_item_bg);
            builder.setGridSpacing(R.dimen.bottomsheet_grid_text_spacing);
            builder.setTitlePadding(R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing, R.dimen.bottomsheet_grid_text_spacing);
            builder.setContentProvider((imageView, uri, size) -> GlideLoader.load(activity, uri.toString(), imageView));
            builder.setOnTileSelectedListener(tile -> {
                mEventQueue.trigger(EventQueue.CLICK);
                viewBinder.contentPickerBottomsheet.dismissSheet();
                if (tile.isCameraTile()) {
                    contentPickerManager.onTakeVideoClicked();
                } else if (tile.isPickerTile()) {
                    contentPickerManager.onSelectVideoClicked();
                } else if (tile.isContentTile()) {
                    contentPickerManager.getContentPicker().setSelectedContentUri(tile.getContentUri());
                }
            });
            builder.setTitle(activity.getResources().getString(R.string.select_video_to_upload));
            builder.setBottomSheet(viewBinder.contentPickerBottomsheet);
            sheetView = builder.create(5);
        }
        sheetView.show();
    }

    /**
     * Queues the whole model in a submit job and closes the screen; the job runs in the background
     * after the activity has finished.
     */
    public void submit() {
        trackPostSubmissionEvent();
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new SubmitContentJob(model));
        activity.finish();
    }

    public final void trackAddingImage() {
        if (model.mContentType == SubmitContentType.ARTICLE) {
            BehaviorAnalytics.trackEvent("ADV:Submit:AddArticle:AddImage:tap");
        }
    }

    /**
     * Only photo, video and link get a type value. Articles and notes are tracked with a null
     * type.
     */
    public final void trackPostSubmissionEvent() {
        String contentType = null;
        switch (model.mContentType) {
            case IMAGE:
                contentType = "photo";
                break;
            case VIDEO:
                contentType = "video";
                break;
            case LINK:
                contentType = "link";
                break;
        }
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        builder.put("type", contentType);
        builder.track("ADV:Submit:Submit:tap");
    }

    /**
     * The cached feed item is updated first so the feed can show the edit immediately. The server
     * update is then queued as a job and the screen closes.
     */
    public final void updateContent() {
        updateContentLocal(model);

        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UpdateContentJob(model));

        activity.finish();
        BehaviorAnalytics.trackEvent("ADV:Submit:save");
    }

    /**
     * Applies the edited title, channels and plain-text description to the cached Feed, then
     * broadcasts it as JSON through EventBus. If no cached item exists, nothing happens locally,
     * although updateContent still queues the server job. A previous save subscription is disposed
     * before the new one replaces it.
     */
    public final void updateContentLocal(SubmitContentViewModel model) {
        Feed feed = (Feed) Cache.getInstance().getLru().get(model.contentId);
        if (feed == null) {
            return;
        }
        feed.setTitle(model.mPreviewCardTitle);
        feed.setContentChannelIds(model.mSelectedChannelIds);
        feed.setDescription(getParsedDescription(model.mDescriptionText));
        EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT,
                JsonUtil.objToString(feed),
                true));
        if (updateContentDisposable != null && !updateContentDisposable.isDisposed()) {
            updateContentDisposable.dispose();
        }
        updateContentDisposable = feedsActionRepository.updateFeed(feed).subscribe();
    }

    /**
     * An intent without "submit_action_type" is treated as creation; this covers shares from other
     * apps. The create and edit values route to their initializers, and any other value throws
     * IllegalArgumentException.
     */
    public void updateData(Intent intent) {
        if (intent == null) {
            showError(R.string.share_fail);
            return;
        }

        String type = intent.getStringExtra("submit_action_type");
        if (type == null) {
            initializeContentCreation(intent);
            return;
        }

        switch (type) {
            case "submit_action_type_create":
                initializeContentCreation(intent);
                break;
            case "submit_action_type_edit":
                initializeContentEditing(intent);
                break;
            default:
                throw new IllegalArgumentException("Unknown action type - " + type);
        }
    }

    /**
     * Enables or disables the post button and tints its background. SRC mode replaces the
     * drawable's own color with the active or inactive color.
     */
    public final void updatePostButton(boolean isEnabled) {
        final int buttonBackgroundColor = isEnabled ? R.color.submit_post_active : R.color.submit_post_inactive;
        int color = activity.getResources().getColor(buttonBackgroundColor);

        viewBinder.contentPost.setEnabled(isEnabled);
        viewBinder.contentPost.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
    }

    /**
     * Replaces the model's channel data with the given list and refreshes the whole UI, which also
     * re-checks the post button.
     */
    public final void updateSelectedChannels(List<ContentChannel> contentChannels) {
        model.clearContentChannelsData();
        model.setContentChannelsData(contentChannels);
        updateUI();
        checkPostAvailability();
    }

    /**
     * With no channels the label is just "Send to", or "Sent to" while editing. Otherwise the
     * names are joined with ", " and colored with the active post color; for example, channels A
     * and B give the prefix, a space, then "A, B" in color.
     */
    public final void updateSelectedChannelsText(SubmitContentViewModel model) {
        int textResId = model.isEditing ? R.string.sent_to : R.string.send_to;
        if (model.mPreSelectedChannels.isEmpty()) {
            viewBinder.contentChannelsText.setText(activity.getString(textResId));
        } else {
            SpannableStringBuilder builder;
            String joinedChannels = StringUtils.join(model.mPreSelectedChannels, ", ");


            SpannableStringBuilder spanSendTo = new SpannableStringBuilder(activity.getString(textResId));
            SpannableStringBuilder spanSelectedChannel = new SpannableStringBuilder(joinedChannels);

            spanSelectedChannel.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(R.color.submit_post_active)),
                    0,
                    spanSelectedChannel.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            CharSequence full = TextUtils.concat(spanSendTo, " ", spanSelectedChannel);
            builder = new SpannableStringBuilder(full);
            viewBinder.contentChannelsText.setText(builder);
        }
    }

    /**
     * Only the first selected channel decides the label: "post" if it allows publishing as owner,
     * "submit" otherwise. Edit mode and an empty selection keep the current text.
     */
    public final void updateSendButtonText(SubmitContentViewModel model) {
        if (model == null || model.isEditing || model.mContentChannels.isEmpty()) {
            return;
        }
        boolean isOwner = model.mContentChannels.get(0).canPublishAsOwner();
        viewBinder.contentPost.setText(isOwner ? R.string.post : R.string.submit);
    }


    /**
     * The preview is bound to the model first, then the channel text and button label follow it.
     * The closing availability check keeps the button's state in line with the refreshed fields.
     */
    public final void updateUI() {
        viewBinder.submitPreview.setModel(model);
        updateSelectedChannelsText(model);
        updateSendButtonText(model);
        checkPostAvailability();

    }

    /**
     * The model runs the upload through the job manager, and the screen closes straight away, as
     * in submit.
     */
    public void uploadVideo() {
        model.uploadVideo(mApiJobManagerHandler.getApiJobManager());
        activity.finish();
    }

}
