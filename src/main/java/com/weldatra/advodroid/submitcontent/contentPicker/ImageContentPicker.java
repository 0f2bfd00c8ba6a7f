/*
 * Picks an image from the gallery or camera and leads it through a crop screen before handing it
 * to the processor. launchPicker starts the gallery or capture intent, and handleResult takes each
 * result by request code. A picked or captured uri goes through handleSelectedContentUri, which
 * ends in processContent or, for remote uris, onContentDownloaded. processContent checks that the
 * uri is an image, remembers it and opens CropFragmentActivity. The crop result then goes to the
 * processor, falling back to the remembered uncropped uri when no cropped uri comes back. Errors
 * go to the message handler and are logged as analytics events.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class ImageContentPicker extends BaseContentPicker {


    /**
     * The uncropped image last sent to the crop screen, kept as the fallback if cropping returns
     * no uri.
     */
    private Uri mCropSourceUri;

    public ImageContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    /**
     * Builds a new download task on each call and stores it in mDownloadContentTask; the task's
     * messages go to this picker's showError and showSuccess, so they reach the user like any
     * other picker message.
     */
    public DownloadContentTask getDownloadContentTask() {
        mDownloadContentTask = new DownloadContentTask(
                mContext,
                new MessageHandler() {

                    @Override
                    public void onErrorMessage(int messageId) {
                        super.onErrorMessage(messageId);
                        showError(messageId);
                    }

                    @Override
                    public void onSucessMessage(int messageId) {
                        super.onSucessMessage(messageId);
                        showSuccess(messageId);
                    }
                },
                mContext.getString(R.string.downloading_image_), false, SubmitContentType.IMAGE
        );
        return mDownloadContentTask;
    }


    /**
     * Request codes match those used in launchPicker and processContent: 8761 gallery pick, 8762
     * camera capture, 8763 crop result, and 8764 reads a stream extra. Any other code is ignored.
     */
    public void handleResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 8761: {
                Uri selectedContentUri = data.getData();
                // When the intent has no data uri, the action string, if present, is parsed as the
                // uri instead.
                if (selectedContentUri == null && data.getAction() != null) {
                    selectedContentUri = Uri.parse(data.getAction());
                }
                setSelectedContentUri(selectedContentUri);
                break;
            }
            case 8762: {
                // The camera was told in launchPicker to write to mOutputFileUri; the file is
                // indexed for the gallery and then handled like a picked uri.
                if (mOutputFileUri != null) {
                    galleryAddMediaContent(mOutputFileUri);
                    setSelectedContentUri(mOutputFileUri);
                } else {
                    showError(R.string.could_not_retrieve_photo);
                }
                break;
            }
            case 8763: {
                Uri result = (Uri) data.getExtras().getParcelable("croppedimageuri");
                // If cropping returns no uri, the error is shown and the uncropped image that was
                // sent to the crop screen is processed instead.
                if (result == null) {
                    showError(R.string.could_not_crop_picture);
                    mContentPickerProcessor.processContent(mCropSourceUri);

                } else {
                    mContentPickerProcessor.processContent(result);
                }
                break;
            }

            case 8764: {
                Bundle extras = data.getExtras();
                // The uri comes from the EXTRA_STREAM extra and goes straight to processContent,
                // skipping the download and resolver checks.
                Uri scannedPdfUri = (Uri) extras.get(Intent.EXTRA_STREAM);
                if (scannedPdfUri != null) {
                    processContent(scannedPdfUri);
                } else {
                    showError(R.string.could_not_retrieve_photo);
                }
                break;
            }
        }
    }

    /**
     * Gallery mode asks for any openable image; camera mode creates a jpg in the images directory
     * named user_photo_ plus the current time in milliseconds, so each capture gets its own file.
     */
    public void launchPicker(boolean fromGallery) {
        final Intent intent = new Intent();
        if (fromGallery) {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.processRequestIntent(intent, 8761);
        } else {
            final String imageName = "/user_photo_" + System.currentTimeMillis() + ".jpg";
            File file = new File(FileUtil.getImagesContentDir() + imageName);
            // From Nougat on, another app may get only a content uri, as the video picker does.
            mOutputFileUri = Util.isNougatOrHigher() ? Util.getUriFromFile(file) : Uri.fromFile(file);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            // Before Lollipop the output uri is also placed in the clip data, so the read and
            // write grant flags below cover it.
            if (!Util.isLollipopOrHigher()) {
                intent.setClipData(ClipData.newRawUri("", mOutputFileUri));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.processRequestIntent(intent, 8762);
            // Sets an application-wide flag before leaving for the camera app, named for skipping
            // the keyguard login.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }

    @Override
    public void onContentDownloaded(Uri uri) {
        if (uri != null) {
            showSuccess(R.string.image_downloaded);
            processContent(uri);
        } else {
            showError(R.string.unable_to_download_image);
        }
    }

    public void processContent(Uri selectedContentUri) {
        if (selectedContentUri != null) {
            // The converted uri is used only for the image type check; the original uri is the one
            // remembered and cropped.
            Uri uri = FileUtil.getUriFromPath(selectedContentUri, mContext);
            if (FileUtil.isImageContent(uri)) {
                mCropSourceUri = selectedContentUri;
                Intent i = CropFragmentActivity.createIntent(mContext, selectedContentUri);
                mContentPickerProcessor.processRequestIntent(i, 8763);
            } else {
                showError(R.string.wrong_content_type);
            }
        } else {
            showError(R.string.could_not_retrieve_photo);
        }
    }


    @Override
    public void setSelectedContentUri(Uri selectedContentUri) {
        // The same event is logged whether the uri came from the gallery or the camera.
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
        super.handleSelectedContentUri(selectedContentUri, SubmitContentType.IMAGE);
    }

    /**
     * Each image error is both shown to the user and logged as an analytics event.
     */
    public void showError(int messageId) {
        messageHandler.onErrorMessage(messageId);
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    public void showSuccess(int messageId) {
        messageHandler.onSucessMessage(messageId);
    }
}
