/*
 * Uploads a user submission to one or more channels as a queued, persisted job that waits for a
 * network connection. The submission lives in a SubmitContentModel, built from a view model or
 * passed in directly, while the File handle stays transient. onRun resolves the image file for
 * image posts, injects the services and submits. Success deletes the image if it sits in the cache
 * directory, tracks a success metric and posts a SUCCESS event with a message naming the channels.
 * An error response tracks an error metric and posts FAILURE.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SubmitContentJob extends BaseJob {

    /**
     * Transient; set in onRun only for image posts and read afterwards by deleteFile.
     */
    public transient File image;
    public SubmitContentModel model;
    @Inject
    public transient UserActionService mUserActionService;
    @Inject
    public transient CacheManager mCacheManager;

    /**
     * Copies the view model's values into a model, so the job stores only the model and not the
     * view model.
     */
    public SubmitContentJob(SubmitContentViewModel viewModel) {
        super(createParams());
        this.model = new SubmitContentModel(
                viewModel.mSelectedChannelIds,
                viewModel.mContentType,
                viewModel.mPreviewCardTitle,
                viewModel.mDescriptionText,
                viewModel.getLinkUrl(),
                viewModel.mLinkPreviewThumbNail,
                viewModel.getImageUri(),
                viewModel.mSelectedColor,
                viewModel.canSubmitAsOwner());
    }

    public SubmitContentJob(SubmitContentModel model) {
        super(createParams());
        this.model = model;
    }

    private static Params createParams() {
        Params params = new Params(Priority.HIGH);
        params.requireNetwork();
        params.persist();
        params.groupBy("submit_content_action");

        return params;
    }

    /**
     * Each channel id is looked up in the cache and the names are joined with ",\n" into the
     * template. For example, names "News" and "Sports" give "News,\nSports". This needs
     * mCacheManager, so it only works after onRun has injected it.
     */
    public final String buildSuccessMessage() {
        List<String> channelNames = new ArrayList<>();
        for (int i = 0; i < model.channelIds.size(); i++) {
            channelNames.add(mCacheManager.getChannelName(model.channelIds.get(i)));
        }

        String successNotificationTemplate = getApplicationContext().getString(R.string.uploading_completed_message);

        return String.format(successNotificationTemplate, StringUtils.join(channelNames, ",\n"));
    }

    /**
     * Does nothing when image is null (non-image posts) or the file no longer exists. The boolean
     * result of delete() is not checked.
     */
    public final void deleteFile() {
        if (null != image) {
            if (image.exists()) {
                String deviceTempFile = CacheUtil.getCacheDir(getApplicationContext());

                // only delete files that live in the app's cache directory
                if (StringUtils.contains(image.getPath(), deviceTempFile)) {
                    image.delete();
                }
            }
        }
    }

    public final void onError() {
        trackSubmitPostMetric("ADV:Submit:error");
        EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.FAILURE));
    }

    @Override
    public void onRun() {
        // Only image posts need a local file. If it cannot be resolved, IMAGE_DELETED_ON_DEVICE is
        // posted and the job returns before injecting or calling the server.
        if (model.contentType == SubmitContentType.IMAGE) {
            image = FileUtil.parseFileFromUri(Uri.parse(model.photoUri));

            if (image == null) {
                EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
                return;
            }
        }

        // Injection comes after the image check, so the early return above skips it.
        WeldaTraApplication.getInstance().component().inject(this);
        mUserActionService.submitContent(model, response -> {
            deleteFile();

            trackSubmitPostMetric("ADV:Submit:success");
            EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.SUCCESS, buildSuccessMessage()));
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                SubmitContentJob.this.onError();
            }
        });
    }

    public final void trackSubmitPostMetric(String eventName) {
        BehaviorAnalytics.trackEvent(eventName);
    }
}
