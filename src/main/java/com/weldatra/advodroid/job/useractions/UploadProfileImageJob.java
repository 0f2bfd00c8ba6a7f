/*
 * Uploads a locally stored image as a user's profile picture in a persisted, network-bound,
 * high-priority job. The photo URI and ids are kept as strings so they survive persistence, and
 * the service is injected only after the local file has been found. Each outcome is reported
 * through an UploadAvatarEvent carrying the original URI and user id: the image was deleted on the
 * device, the upload succeeded, or it failed on a server error or time-out.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Util;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UploadProfileImageJob extends Job {

    transient public @Inject UserActionService mUserActionService;
    public String mUserId;
    public String mPhotoUri;
    public String mCurrentChannelProgramId;
    public String mSessionId;

    public UploadProfileImageJob(String photoUri,String currentChannelProgramId,String sessionId, String userId) {
        // The job shares the submit_content_action group, so it runs one after another with the
        // other jobs in that group instead of alongside them.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("submit_content_action"));
        this.mPhotoUri = photoUri;
        this.mCurrentChannelProgramId = currentChannelProgramId;
        this.mSessionId = sessionId;
        this.mUserId = userId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable{
        Uri uri = Uri.parse(mPhotoUri);
        //when the local image is already deleted return
        if(uri.getPath() == null || !new File(uri.getPath()).exists()){
            EventBus.getDefault().post(new UploadAvatarEvent(mPhotoUri,UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE,mUserId));
            return;
        }
        // Injection is needed here because the transient service field is null after the job is
        // restored from storage.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mUserActionService.submitProfileImage(mSessionId, mUserId, mCurrentChannelProgramId,
                uri, response -> {
                    // The local file is handed to Util.deleteIfTemp before the success event is
                    // posted.
                    deleteFile();
                    EventBus.getDefault().post(new UploadAvatarEvent(mPhotoUri,UploadAvatarEvent.Status.SUCCESS,mUserId));
                }, new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        super.handleServerError(errorResponse);
                        EventBus.getDefault().post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.FAILURE, mUserId));
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse errorResponse) {
                        EventBus.getDefault().post(new UploadAvatarEvent(mPhotoUri, UploadAvatarEvent.Status.FAILURE, mUserId));
                    }
                });
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Parses the stored string into a Uri again and passes it to Util.deleteIfTemp.
     */
    public final void deleteFile() {
        Uri uri = Uri.parse(mPhotoUri);
        Util.deleteIfTemp(uri);
    }
}
