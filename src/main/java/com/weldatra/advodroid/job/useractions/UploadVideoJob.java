/*
 * Runs one queued video submission: it either obtains an upload URL, optionally shrinks the local
 * file, uploads it and then submits the post, or, when a link URL is already known, goes straight
 * to the submit step. onRun starts this chain and then blocks on a one-count latch that a terminal
 * success or error callback releases, so the job does not finish before the asynchronous network
 * work does. Progress and outcomes are broadcast on the default EventBus through trackProgress.
 * The job record in JobRepository is saved on start, rewritten after compression, and removed on
 * success or on an API error response.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.Jobqueue.SCRJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pyxis.uzuki.live.mediaresizer.MediaResizer;
import pyxis.uzuki.live.mediaresizer.data.ResizeOption;
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption;
import pyxis.uzuki.live.mediaresizer.model.MediaType;
import pyxis.uzuki.live.mediaresizer.model.ScanRequest;
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType;

import rx.Observable;

import timber.log.Timber;

public class UploadVideoJob extends SCRJob {

    /**
     * Threshold in megabytes; compressVideo compresses only files strictly larger than this, so a
     * file of exactly 5 MB is uploaded as is.
     */
    public final int MAX_NOT_COMPRESSED_FILE_SIZE = 5; //MB
    public String mLinkUrl;
    public List<String> mChannelIds;
    public String mTitle;
    public String mDescription;
    public String mContentUri;
    public String mJobTag;
    /**
     * Created in onRun with a count of one; onRun waits on it, and the terminal callbacks count it
     * down: URL error, upload failure, submit success or failure, and cancellation seen during
     * upload.
     */
    public CountDownLatch latch;
    public File mFile;
    public boolean mCached;
    /**
     * Held so onCancel can cancel the upload while it is in flight.
     */
    public Request uploadVideoRequest;
    /**
     * Held so onCancel can cancel the submit call while it is in flight.
     */
    public ApiRequest submitRequest;
    /**
     * Output path of the compressed copy; after a successful compression mContentUri is switched
     * to it.
     */
    public String mCompressedUri;

    /**
     * The injected services are transient, so Java serialization of the job skips them; onRun
     * injects them first, and methods that use them must not be called before onRun.
     */
    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient ContentService mContentService;

    @Inject
    public transient ChannelCacheManager channelManager;

    @Inject
    public transient CacheManager mCacheManager;

    @Inject
    public transient JobRepository mJobRepository;

    /**
     * contentUri is resolved to a file path once here; jobTag is both the queue tag and the key
     * used for the repository record and in every posted event.
     */
    public UploadVideoJob(List<String> strings, String title, String description, String contentUri, String linkUrl, String jobTag, boolean isCached){
        super(new Params(Priority.HIGH).requireNetwork().addTags(jobTag));
        mLinkUrl = linkUrl;
        mContentUri = FileUtil.resolveFilePath(contentUri);
        mChannelIds = strings;
        mTitle = title;
        mDescription = description;
        mJobTag = jobTag;
        mCached = isCached;
    }

    /**
     * Looks only at the first channel id, so an empty list throws from get(0); an unknown channel
     * yields false.
     */
    public final boolean canPublishAsOwner(List<String> channelId) {
        final ContentChannel channel = channelManager.getChannelForChannelId(channelId.get(0));

        if (channel == null){
            return false;
        }

        return channel.canPublishAsOwner();
    }

    /**
     * Either compresses the file and uploads when the resizer reports back, or uploads at once; in
     * both cases uploadVideo is the next step.
     */
    public final void compressVideo(File file){
        Timber.d("COMPRESSING VIDEO");

        long compressAbove = MAX_NOT_COMPRESSED_FILE_SIZE; //if more than 5MB

        float sizeInMb = FileUtil.getFileSizeInMB(file);
        if (sizeInMb > compressAbove) {
            trackProgress(ApplicationConstants.VideoSubmissionState.COMPRESSION_VIDEO, getApplicationContext().getString(R.string.submission_state_compression_video));

            // The name is split on dots and the first two pieces are used, so "clip.mp4" gives
            // "/clip_compressed.mp4"; a name with no dot leaves no second piece, the index throws,
            // and the catch falls back to a timestamp-named .mp4.
            String[] fileNameAndExt = StringUtils.split(file.getName(), ".");
            try{
                mCompressedUri = Util.createVideoTempFile(getApplicationContext(), "/" + fileNameAndExt[0] + "_compressed." + fileNameAndExt[1]).getPath();
            }catch (Exception e){
                e.printStackTrace();
                mCompressedUri = Util.createVideoTempFile(getApplicationContext(), "/" + System.currentTimeMillis() + "_compressed." + "mp4").getPath();
            }

            // Output targets the AS960 resolution type with a 3,000,000 bps video bitrate and a
            // single 128,000 bps audio channel.
            VideoResizeOption videoResizeOption = new VideoResizeOption.Builder()
                    .setVideoResolutionType(VideoResolutionType.AS960)
                    .setVideoBitrate(3000000)
                    .setAudioBitrate(128000)
                    .setAudioChannel(1)
                    .setScanRequest(ScanRequest.TRUE)
                    .build();

            MediaResizer.process(new ResizeOption.Builder()
                    .setMediaType(MediaType.VIDEO)
                    .setVideoResizeOption(videoResizeOption)
                    .setTargetPath(mContentUri)
                    .setOutputPath(mCompressedUri)
                    .setCallback((integer, s) -> {
                        // A result of 1 counts as success: the source is deleted if FileUtil
                        // treats it as temporary, and the repository record is rewritten so it
                        // points at the compressed file.
                        if (integer == 1) {
                            FileUtil.deleteIfTempFile(mContentUri);
                            mContentUri = mCompressedUri;

                            mJobRepository
                                    .putJob(new UploadContentJobModel(mChannelIds, mTitle, mDescription, mLinkUrl, mContentUri, mJobTag))
                                    .subscribe();

                            Timber.i("Compression success. file : %s", mCompressedUri);
                        }else{
                            // On any other result the partial output is deleted and the original
                            // file is uploaded unchanged.
                            Timber.i("Temp compressed file deleted : " + new File(mCompressedUri).delete() + ". Compression faild");
                        }
                        // Runs after either outcome, so a failed compression never stops the
                        // upload.
                        uploadVideo();
                    })
                    .build());
        } else {
            uploadVideo();
        }
    }

    @Override
    public void onCancel(int i, Throwable throwable) {
        // Stops whichever network request is still pending.
        if(uploadVideoRequest != null){
            uploadVideoRequest.cancel();
        }

        if(submitRequest != null){
            submitRequest.cancel();
            submitRequest = null;
        }

        Timber.d("Job %s canceled", mJobTag);
    }

    @Override
    public void onRun() {
        // Injection has to come first, since the transient services are null until injected.
        WeldaTraApplication.get(getApplicationContext()).component().inject(this);

        // A job restored from the repository is already stored, so only a new job writes its
        // record.
        if(!mCached) {
            mJobRepository
                    .putJob(new UploadContentJobModel(mChannelIds, mTitle, mDescription, mLinkUrl, mContentUri, mJobTag))
                    .subscribe();
        }

        // No link yet means a local file must be uploaded first; with a link the file steps are
        // skipped and only the post is submitted.
        if(StringUtils.isEmpty(mLinkUrl)) {
            mFile = new File(mContentUri);

            // A missing source file cannot be uploaded, so the stored record is dropped and the
            // job ends before any latch is created.
            if (!mFile.exists()) {
                mJobRepository.removeJob(mJobTag, null).subscribe();
                return;
            }

            latch = new CountDownLatch(1);

            if (StringUtils.isEmpty(mLinkUrl)) {
                trackProgress(ApplicationConstants.VideoSubmissionState.GETTING_LINK, getApplicationContext().getString(R.string.submission_state_getting_link));

                mContentService.getVideoUploadUrl(StateManager.getSessionId(getApplicationContext()),
                        StateManager.getProfileId(getApplicationContext()),
                        StateManager.getCurrentProgramId(getApplicationContext()),
                        mFile.getName(),
                        new Response.Listener<VideoUploadUrlResponse>() {
                            @Override
                            public void onResponse(VideoUploadUrlResponse url) {
                                // The returned URL becomes mLinkUrl, which uploadVideo uses as the
                                // destination and submitPost sends as the post link.
                                mLinkUrl = url.getUrl();

                                compressVideo(mFile);
                            }
                        }, new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                super.onErrorResponse(volleyError);
                                Timber.d("Job %s error : %s", mJobTag, volleyError.getMessage());
                                trackProgress(ApplicationConstants.VideoSubmissionState.GETTING_LINK, volleyError);
                                latch.countDown();
                            }
                        });
            } else {
                compressVideo(mFile);
            }
        }else{
            latch = new CountDownLatch(1);
            submitPost();
        }

        try {
            // Blocks the job thread until a callback counts the latch down; an interrupt is only
            // printed and onRun returns normally.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void submitPost(){
        Timber.d("SUBMITTING VIDEO");

        trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING, getApplicationContext().getString(R.string.submission_state_submitting));

        String sessionId = StateManager.getSessionId(getApplicationContext());
        String profileId = StateManager.getCurrentProgramId(getApplicationContext());
        // Computed once and reused both in the request and in the SubmitContentEvent.
        final boolean onlyOwnerPost = canPublishAsOwner(mChannelIds);

        submitRequest = mUserActionService
                .submitVideoContent(sessionId, profileId, mTitle, mDescription, mChannelIds, mLinkUrl, onlyOwnerPost,
                        response -> {
                            Timber.d("Submitting video for jod %s response", mJobTag);

                            // Channel ids are mapped to cached names synchronously and in order
                            // for the completion message; two channels named A and B give "A,\nB".
                            List<String> channelNames = Observable.from(mChannelIds)
                                    .map(channelId -> mCacheManager.getChannelName(channelId))
                                    .toList()
                                    .toBlocking()
                                    .first();

                            trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING, String.format(getApplicationContext().getString(R.string.uploading_completed_message), StringUtils.join(channelNames, ",\n")));

                            EventBus.getDefault().post(new UploadingContentEvent(true, mJobTag));
                            EventBus.getDefault().post(new SubmitContentEvent(new SubmitContentModel(mChannelIds, SubmitContentType.VIDEO, mTitle, mDescription, mLinkUrl, "", "", "", onlyOwnerPost),
                                    SubmitContentEvent.Status.SUCCESS));

                            // Success is the only path in this method that removes the record,
                            // passing the current content path.
                            mJobRepository.removeJob(mJobTag, mContentUri).subscribe();
                            latch.countDown();
                        }, new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError res) {
                                super.onErrorResponse(res);
                                Timber.d("Submitting video for jod %s error : %s", mJobTag, res.getMessage());
                                trackProgress(ApplicationConstants.VideoSubmissionState.SUBMITTING, res);
                                latch.countDown();
                            }
                        });
    }

    /**
     * Dispatches on the message type: an ApiErrorResponse posts a verification error and deletes
     * the job record, any other Exception such as a VolleyError posts a generic error and keeps
     * the record, and anything else is posted as status text via toString.
     */
    public final void trackProgress(ApplicationConstants.VideoSubmissionState submissionState, Object message){

        if (message instanceof ApiErrorResponse) {
            EventBus.getDefault().post(new UploadingContentEvent(true,
                    getApplicationContext().getString(R.string.parameters_verification),
                    false,
                    mJobTag, mLinkUrl, mContentUri, mTitle, mDescription, mChannelIds, submissionState));

            mJobRepository.removeJob(mJobTag, mContentUri).subscribe();

        } else if (message instanceof Exception){
            EventBus.getDefault().post(new UploadingContentEvent(true,
                    getApplicationContext().getString(R.string.uploading_error_message),
                    true, mJobTag, mLinkUrl, mContentUri, mTitle, mDescription, mChannelIds, submissionState));
        } else {
            EventBus.getDefault().post(new UploadingContentEvent(false, message.toString(),
                    mJobTag, mTitle, mContentUri, submissionState));
        }
    }

    /**
     * Sends the file at mContentUri, which may by now be the compressed copy, to mLinkUrl; a 200
     * response chains into submitPost, so the latch stays held across both requests.
     */
    public final void uploadVideo(){
        Timber.d("UPLOADING VIDEO");

        trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO, getApplicationContext().getString(R.string.uploading_in_progress_message));
        uploadVideoRequest = mUserActionService.uploadVideo(mLinkUrl, new File(mContentUri), (bytesWritten, totalSize, onDone) -> {
                    // Cancellation is noticed only at a progress tick: pending requests are
                    // cancelled, the latch is released, and an exception is thrown out of the
                    // callback.
                    if (isCancelled()) {
                        onCancel(3, null);
                        latch.countDown();
                        throw new RuntimeException();
                    }

                    long totalBytesTransferred = totalSize;
                    float bytesTransferred = bytesWritten;

                    EventBus.getDefault().post(new UploadingContentEvent(totalBytesTransferred, bytesWritten, mTitle, mContentUri, mJobTag, ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO));

                    // Percentage used only for the log, e.g. 2,500,000 of 10,000,000 bytes gives
                    // 25.
                    float progress = (bytesTransferred / totalBytesTransferred) * 100;
                    Timber.d("Video upload progress: %d", (int) (progress));
                }, response -> {
                    // Any non-200 status is wrapped as an ApiErrorResponse, so trackProgress also
                    // deletes the job record.
                    if (response.statusCode == 200) {
                        submitPost();
                    } else {
                        trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO, new ApiErrorResponse(response.toString(), response.statusCode));
                        latch.countDown();
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        // A VolleyError is an Exception, so the record is kept and a generic
                        // upload error is posted.
                        trackProgress(ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO, volleyError);
                        Timber.d("Job " + mJobTag + " error : " + volleyError.getMessage());
                        latch.countDown();
                    }
                });
    }
}
