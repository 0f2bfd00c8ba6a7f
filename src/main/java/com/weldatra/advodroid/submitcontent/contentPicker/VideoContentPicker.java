/*
 * Picks a video from the gallery or camera and sends it to a crop screen before handing it to the
 * processor. launchPicker starts the gallery or capture intent, and handleResult takes each result
 * by request code. A picked or captured uri goes through handleSelectedContentUri, which ends in
 * processContent or, for remote uris, onContentDownloaded. processContent maps the uri to a local
 * file, checks that it is non-empty video content and opens CropFragmentActivity with it. The uri
 * that comes back from that screen goes to the processor.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;

public class VideoContentPicker extends BaseContentPicker {


    public VideoContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    /**
     * Creates a new download task on each call and stores it in mDownloadContentTask; its error
     * and success messages feed back into showError and showSuccess.
     */
    public DownloadContentTask getDownloadContentTask() {
        mDownloadContentTask =  new DownloadContentTask(
                mContext,
                new MessageHandler() {

                    @Override
                    public void onErrorMessage(int progressDialogText) {
                        super.onErrorMessage(progressDialogText);
                        showError(progressDialogText);
                    }

                    @Override
                    public void onSucessMessage(int progressDialogText) {
                        super.onSucessMessage(progressDialogText);
                        showSuccess(progressDialogText);
                    }
                },
                mContext.getString(R.string.downloading_video), false, SubmitContentType.VIDEO
        );
        return mDownloadContentTask;
    }


    /**
     * 8765 is the gallery pick, 8766 the camera capture and 8767 the crop result, matching
     * launchPicker and processContent; a null intent on 8765 or 8767 is reported as an error.
     */
    public void handleResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 8765: {
                if (data != null) {
                    Uri selectedContentUri = data.getData();
                    setSelectedContentUri(selectedContentUri);
                } else{
                    showError(R.string.could_not_retrieve_video);
                }
                break;
            }
            case 8767: {
                if(data != null) {
                    // The edited video returns in the videoUri extra, the same key processContent
                    // used to send it; a null value is still passed on to the processor.
                    Uri croppedVideoUri = (Uri) data.getExtras().getParcelable("videoUri");
                    mContentPickerProcessor.processContent(croppedVideoUri);
                } else
                    showError(R.string.could_not_trim_video);
                break;
            }
            case 8766: {
                // mOutputFileUri was set by launchPicker before the capture began; the new file is
                // indexed for the gallery, then handled like a picked video.
                if (mOutputFileUri != null) {
                    galleryAddMediaContent(mOutputFileUri);
                    setSelectedContentUri(mOutputFileUri);
                } else {
                    showError(R.string.could_not_retrieve_video);
                }
                break;
            }
        }
    }

    /**
     * Camera mode names the file user_video_ plus the current time in milliseconds with an mp4
     * extension in the video directory; from Nougat on it is shared through Util.getUriFromFile
     * instead of as a plain file uri.
     */
    public void launchPicker(boolean fromGallery) {
        final Intent intent = new Intent();
        if (fromGallery) {
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.processRequestIntent(intent, 8765);
        } else {
            if (Util.isNougatOrHigher()) {
                File file = new File(FileUtil.getVideoContentDir() + "/user_video_" + System.currentTimeMillis() + ".mp4");
                mOutputFileUri = Util.getUriFromFile(file);
            } else mOutputFileUri = Uri.fromFile(new File(FileUtil.getVideoContentDir() + "/user_video_" + System.currentTimeMillis() + ".mp4"));
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            // Before Lollipop the uri also goes into the clip data, so the read and write grants
            // below cover it.
            if (!Util.isLollipopOrHigher()) {
                intent.setClipData(ClipData.newRawUri("", mOutputFileUri));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.processRequestIntent(intent, 8766);
            // Sets an application-wide flag before leaving for the camera app, named for skipping
            // the keyguard login.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }

    @Override
    public void onContentDownloaded(Uri uri) {
        if (uri != null) {
            showSuccess(R.string.video_downloaded);
            processContent(uri);
        } else {
            showError(R.string.unable_to_download_video);
        }
    }

    public void processContent(Uri selectedContentUri) {
        if (selectedContentUri != null) {
            Uri uri = FileUtil.getUriFromPath(selectedContentUri, mContext);
            // Uris from the app's own provider are mapped to the local video directory
            if(uri.toString().contains("com.weldatra.geb.android.googleplay")) {
                // For example, a uri whose last segment is clip.mp4 becomes the video directory
                // path followed by /clip.mp4.
                uri = Uri.parse(FileUtil.getVideoContentDir() + "/" + selectedContentUri.getLastPathSegment());
            }
            File videoFile = new File(uri.getPath());
            float size = FileUtil.getFileSize(videoFile);
            // Content is rejected unless FileUtil reports video content and a size above zero, so
            // an empty file is refused even when its type is video.
            if (!FileUtil.isVideoContent(uri)|| size <= 0) {
                showError(R.string.wrong_content_type);
            } else {
                // The crop screen receives the content type and the local uri; its result comes
                // back under request code 8767.
                Intent i = new Intent(mContext, CropFragmentActivity.class);
                i.putExtra("submit_content_type", SubmitContentType.VIDEO);
                i.putExtra("videoUri", uri);
                mContentPickerProcessor.processRequestIntent(i, 8767);
            }
        } else {
            showError(R.string.could_not_retrieve_video);
        }
    }

    @Override
    public void setSelectedContentUri(Uri selectedContentUri) {
        // Logged for both gallery picks and camera captures, before the uri is resolved.
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectVideo:ExistingVideo:tap");
        super.handleSelectedContentUri(selectedContentUri, SubmitContentType.VIDEO);
    }

    /**
     * Each video error is both shown to the user and logged as an analytics event.
     */
    public void showError(int message) {
        messageHandler.onErrorMessage(message);
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    public void showSuccess(int message) {
        messageHandler.onSucessMessage(message);
    }

}
