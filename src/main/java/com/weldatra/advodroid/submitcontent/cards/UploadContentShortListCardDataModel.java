/*
 * Holds the observable state of a single upload job that is shown as one row of the upload card.
 * Each UploadingContentEvent is copied into the fields through update, which also derives the
 * percentage progress and calls notifyChange so that every bound view refreshes together.
 * getDisplayedProgress turns the current submission state into the row's status text. The static
 * helpers take a view plus a model so that a layout can set the card title and load the row's
 * preview image.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UploadContentShortListCardDataModel extends BaseObservable {

    public String title;
    public String filePath;
    public String jobTag;
    public boolean error;
    public String url;
    public String description;
    public List<String> channelIds;
    public boolean finished;
    public boolean repeatable;
    public ApplicationConstants.VideoSubmissionState submissionState;
    public long totalSize;
    public long completed;
    public float progress;

    /**
     * Every field is overwritten on each call, so a partial event also replaces earlier values.
     */
    public void update(long totalSize, long completed, String title, String filePath, boolean error, String jobTag,
                       String url, String description, List<String> channelIds,
                       boolean finished, ApplicationConstants.VideoSubmissionState submissionState, boolean repeatable) {
        this.totalSize = totalSize;
        this.title = title;
        this.filePath = filePath;
        this.error = error;
        this.jobTag = jobTag;
        this.url = url;
        this.description = description;
        this.channelIds = channelIds;
        this.finished = finished;
        this.submissionState = submissionState;
        this.repeatable = repeatable;
        this.completed = completed;
        // The cast applies to completed before the division, so the division is done in floating
        // point. For example, 25 of 200 bytes gives 12.5. A totalSize of 0 produces NaN or
        // Infinity instead of throwing.
        this.progress = (float) completed / totalSize * 100f;
        notifyChange();
    }

    /**
     * Unpacks the event field by field into the full update, which is the path used both for new
     * rows and for updates to existing rows.
     */
    public void update(UploadingContentEvent model) {
        update(
                model.getTotalSize(),
                model.getCompleated(),
                model.getTitle(),
                model.getFilePath(),
                model.isError(),
                model.getJobTag(),
                model.getUrl(),
                model.getDescription(),
                model.getChannelIds(),
                model.isFinished(),
                model.getSubmissionState(),
                model.isRepeatable());
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getJobTag() {
        return jobTag;
    }

    public boolean isError() {
        return error;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    /**
     * A row can only be retried while its source file is still on disk.
     */
    public boolean isModelValid() {
        return contentFileExist();
    }

    public ApplicationConstants.VideoSubmissionState getSubmissionState() {
        return submissionState;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Returns an empty string when no state has been set. While uploading, it shows the bytes done
     * over the total with units from FileUtil. The other named states use their own strings, and
     * any remaining state falls back to a generic submission string.
     */
    public String getDisplayedProgress() {
        if (submissionState == null) {
            return "";
        }

        switch (submissionState) {
            case UPLOADING_VIDEO:
                return String.format("%s / %s", FileUtil.getFileSizeWithUnits(completed), FileUtil.getFileSizeWithUnits(totalSize));
            case GETTING_LINK:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link);
            case COMPRESSION_VIDEO:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_compression_video);
            case SUBMITTING:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_submitting);
            default:
                return WeldaTraApplication.getInstance().getString(R.string.submission_state);
        }
    }

    public boolean contentFileExist() {
        // Returns false for a null or empty path without touching the file system.
        return StringUtils.isNotEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * Always sets the same icon and text; the card model argument does not affect the result.
     */
    public static void uploadingContentShortlistTitle(TextView textView, ImageView iconView, UploadContentShortListCardModel cardModel) {
        iconView.setImageResource(R.drawable.ic_content_uploading);
        textView.setText(R.string.uploading_in_progress);
    }

    public static void uploadingContentPreviewImage(ImageView imageView, UploadContentShortListCardDataModel model) {
        // The image is loaded from the row's local file path. A placeholder color is shown while
        // it loads, and an error drawable is shown if loading fails.
        GlideRequest<Drawable> request = GlideLoader.load(imageView.getContext(), model.getFilePath());
        request.placeholder(R.color.article_card_overlay);
        request.error(R.drawable.empty_shortlist_image_drawable);
        request.into(imageView);
    }
}
