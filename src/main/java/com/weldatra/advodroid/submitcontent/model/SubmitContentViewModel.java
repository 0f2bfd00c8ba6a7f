/*
 * Holds the state of the content submission form (chosen channels, attached image, video or link,
 * text fields and content type) and turns it into the strings, flags and placeholder the screen
 * shows. The content type drives most decisions: setContentType also refreshes the default
 * placeholder, and the visibility, action, validity and title getters all switch on it. Channel
 * lists are filled by setContentChannelsData and emptied only by clearContentChannelsData.
 * clearData deletes temporary media and resets link fields, and uploadVideo hands the current
 * selection to the background job manager.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SubmitContentViewModel {

    /**
     * Full channel objects in insertion order; canSubmitAsOwner reads only the first one.
     */
    public ArrayList<ContentChannel> mContentChannels = new ArrayList<ContentChannel>();
    /**
     * Channel names, kept sorted after each setContentChannelsData call; showExitDialog and
     * validateContentBeforeSubmit test this list, not the ids.
     */
    public ArrayList<String> mPreSelectedChannels = new ArrayList<>();
    /**
     * Channel ids in insertion order, passed as-is to the video upload job.
     */
    public ArrayList<String> mSelectedChannelIds = new ArrayList<>();
    public URI         mAddLinkUrl;
    public Uri         mImageUri;
    public Uri         mVideoUri;

    public String      mDescriptionHint;
    public String      mDescriptionText;
    public String      mLinkPreviewThumbNail;
    public String      mPreviewCardTitle;
    public String      mPreviewCardHostText;
    public String      mTitleHint;
    public String      mAttachmentTitle;
    public String      mSelectedColor;

    public int         mDefaultImageRes;

    /**
     * Defaults to UNKNOWN; assign it through setContentType so mDefaultImageRes stays in step.
     */
    public SubmitContentType mContentType = SubmitContentType.UNKNOWN;
    public boolean forceHideContentPreview;

    public boolean isEditing;
    public String contentId;
    public boolean isAllowedToEditChannels;
    public String mContentInfo;

    /**
     * Only the first channel decides, so with channels A (can publish as owner) and B (cannot) the
     * result depends on which was added first; an empty list gives false.
     */
    public boolean canSubmitAsOwner() {
        if (mContentChannels.isEmpty()) {
            return false;
        }
        return mContentChannels.get(0).canPublishAsOwner();
    }

    /**
     * Clears channels data.
     */
    public void clearContentChannelsData() {
        mContentChannels.clear();
        mPreSelectedChannels.clear();
        mSelectedChannelIds.clear();
    }

    /**
     * Media URIs are passed to Util.deleteIfTemp before being dropped. Text and link fields are
     * reset only for LINK or UNKNOWN, so an IMAGE or VIDEO form keeps its type and description
     * after clearing.
     */
    public void clearData() {
        if (mImageUri != null) {
            Util.deleteIfTemp(mImageUri);
            mImageUri = null;
        }
        if (mVideoUri != null) {
            Util.deleteIfTemp(mVideoUri);
            mVideoUri = null;
        }
        if (mContentType == SubmitContentType.LINK || mContentType == SubmitContentType.UNKNOWN) {
            // Going through setContentType rather than the field also sets mDefaultImageRes to -1.
            setContentType(SubmitContentType.UNKNOWN);
            mDescriptionText     = "";
            mPreviewCardTitle    = "";
            mPreviewCardHostText = "";
            mAddLinkUrl          = null;
            mLinkPreviewThumbNail = "";
        }
    }

    /*
     * Return appropriate action to the content type
     * @return: NonNull action depending on content type
     */
    public String getAction() {
        // Reads strings through the application instance, so no Activity context is needed; NOTE
        // and UNKNOWN fall to the empty string.
        final Context context = WeldaTraApplication.getInstance();
        switch (mContentType) {
            case IMAGE:
                return context.getString(R.string.submission_action_change_image);
            case VIDEO:
                return context.getString(R.string.submission_action_change_video);
            case LINK:
                return context.getString(R.string.submission_action_change_url);
            case ARTICLE:
                return context.getString(R.string.submission_action_upload_cover);
            default:
                return "";
        }
    }

    /**
     * An explicit mContentInfo wins; otherwise the size of the file at the image path, then the
     * video path, is formatted, and File.length yields 0 when no file exists at that path.
     */
    public String getContentInfo() {
        if (StringUtils.isNotEmpty(mContentInfo)) {
            return mContentInfo;
        }
        if (mImageUri != null) {
            return Util.readableFileSize(new File(mImageUri.getPath()).length());
        } else if (mVideoUri != null) {
            return Util.readableFileSize(new File(mVideoUri.getPath()).length());
        }
        return "";
    }

    /**
     * Precedence is attachment title, link text, image file name, then video file name, e.g. an
     * image at /cache/abc.jpg gives "abc.jpg".
     */
    public String getContentTitle() {
        if (mAttachmentTitle != null) {
            return mAttachmentTitle;
        }
        if (mAddLinkUrl != null) {
            return mAddLinkUrl.toString();
        }
        if (mImageUri != null) {
            return new File(mImageUri.getPath()).getName();
        }
        if (mVideoUri != null) {
            return new File(mVideoUri.getPath()).getName();
        }
        return "";
    }

    public SubmitContentType getContentType() {
        return mContentType;
    }

    public int getDefaultImageRes() {
        return mDefaultImageRes;
    }

    public String getImageUri() {
        if (mImageUri != null) {
            return mImageUri.toString();
        }
        return "";
    }

    public String getLinkUrl() {
        if (mAddLinkUrl != null) {
            return mAddLinkUrl.toString();
        } else {
            return "";
        }
    }

    /**
     * @return image path, link thumbnail, video Uri in string format or empty string
     */
    public String getPreviewUrl() {
        // The image branch returns only the URI path, while the video branch returns the whole URI
        // string including its scheme; a non-blank link thumbnail outranks a video.
        if (mImageUri != null) {
            return mImageUri.getPath();
        } else if (StringUtils.isNotBlank(mLinkPreviewThumbNail)) {
            return mLinkPreviewThumbNail;
        } else if (mVideoUri != null) {
            return mVideoUri.toString();
        } else {
            return "";
        }
    }

    public boolean isArticleFieldVisible() {
        return mContentType == SubmitContentType.ARTICLE;
    }

    public boolean isDescriptionVisible() {
        return mContentType != SubmitContentType.ARTICLE;
    }

    /**
     * Used to check if media is valid for submission
     *
     * @return true if model is valid and false otherwise
     */
    public boolean isModelValid() {
        // Only IMAGE and VIDEO are checked, by requiring FileUtil.parseFileFromUri to resolve a
        // file; LINK, NOTE, ARTICLE and UNKNOWN always pass.
        switch (mContentType) {
            case IMAGE:
                return FileUtil.parseFileFromUri(mImageUri) != null;
            case VIDEO:
                return FileUtil.parseFileFromUri(mVideoUri) != null;
            default:
                return true;
        }
    }

    /**
     * Can be forced off with forceHideContentPreview
     *
     * @return true if preview can be displayed, false otherwise
     */
    public boolean isPreviewVisible() {
        if (forceHideContentPreview) {
            return false;
        }
        return mContentType != SubmitContentType.NOTE;
    }

    public boolean isTitleVisible() {
        return mContentType != SubmitContentType.IMAGE;
    }

    /**
     * Adds the channels available for submission and pre-selects them
     *
     * @param contentChannels List of content contentChannels
     */
    public void setContentChannelsData(List<ContentChannel> contentChannels) {
        // Appends without clearing, so calling twice without clearContentChannelsData duplicates
        // every channel.
        for (ContentChannel channel : contentChannels) {
            mContentChannels.add(channel);
            mPreSelectedChannels.add(channel.getName());
            mSelectedChannelIds.add(channel.getId());
        }
        // Only the names are sorted, so after this the index of a name no longer matches the index
        // of its id in mSelectedChannelIds.
        Collections.sort(mPreSelectedChannels);
    }

    public void setContentType(SubmitContentType contentType) {
        mContentType = contentType;
        updateDefaultPlaceholder();
    }

    /**
     * Indicates if the exit dialog needs to be shown
     *
     * @return true if there are channels added or description or a
     * link is entered or if an image is added
     */
    public boolean showExitDialog() {
        // The && binds first, so this is true when at least one channel name exists, any text is
        // non-blank, or any link or media is attached.
        return mPreSelectedChannels != null && mPreSelectedChannels.size() != 0 ||
            StringUtils.isNotBlank(mDescriptionText) || StringUtils.isNotBlank(mPreviewCardTitle) ||
            mAddLinkUrl != null || mImageUri != null || mVideoUri != null;
    }

    public final void updateDefaultPlaceholder() {
        // Guards against a null type being assigned directly to the field; the previous resource
        // is then left unchanged.
        if (mContentType != null) {
            switch (mContentType) {
                // ARTICLE shares the photo placeholder; NOTE and UNKNOWN reach the default and get
                // -1.
                case ARTICLE:
                case IMAGE:
                    mDefaultImageRes = R.drawable.submit_photo_placeholder;
                    break;
                case VIDEO:
                    mDefaultImageRes = R.drawable.submit_video_placeholder;
                    break;
                case LINK:
                    mDefaultImageRes = R.drawable.submit_link_placeholder;
                    break;
                default:
                    mDefaultImageRes = -1;
                    break;
            }
        }
    }

    public void uploadVideo(ApiJobManager jobManager) {
        // Does nothing when no video is attached; otherwise each call builds a new job with a
        // fresh random UUID string, so two calls queue two separate uploads.
        if (mVideoUri != null) {
            UploadVideoJob job = new UploadVideoJob(
                    mSelectedChannelIds,
                    mPreviewCardTitle,
                    mDescriptionText,
                    mVideoUri.toString(),
                    null,
                    UUID.randomUUID().toString(),
                    false);
            jobManager.addJobInBackground(job);
        }
    }

    /**
     * Only channel selection is checked here; media validity is the separate isModelValid.
     */
    public boolean validateContentBeforeSubmit() {
        return mPreSelectedChannels != null && mPreSelectedChannels.size() != 0;
    }
}
