/*
 * Shared base for the image and video pickers, holding the message handler, processor, context and
 * the capture and download state that subclasses fill in. handleSelectedContentUri sorts a chosen
 * uri by its scheme and authority into one of three paths: download it first, check a local file,
 * or query the content resolver. Each path ends in the subclass's processContent or
 * onContentDownloaded, which receive null when the content can't be reached.
 * galleryAddMediaContent lets the media scanner index a newly captured file, and trackEvent
 * forwards to the analytics helper.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;

public abstract class BaseContentPicker implements ContentPicker {

    /**
     * Receives user-facing error and success messages; subclasses call it from showError and
     * showSuccess.
     */
    public MessageHandler messageHandler;
    /**
     * Latest download task; set by getDownloadContentTask, which handleSelectedContentUri calls
     * before it uses this field.
     */
    public DownloadContentTask mDownloadContentTask;
    /**
     * Target uri given to the camera app when capturing, read back when the capture result
     * arrives; null until a capture is launched.
     */
    public Uri mOutputFileUri;
    /**
     * Starts activities for a result and takes the finished content uri.
     */
    public ContentPickerProcessor mContentPickerProcessor;
    public Context mContext;

    public BaseContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        this.messageHandler = messageHandler;
        this.mContentPickerProcessor = contentPickerProcessor;
        this.mContext = context;
    }
    /**
     * Sends an application-wide broadcast asking the media scanner to index the given file so the
     * gallery lists it.
     */
    public void galleryAddMediaContent(Uri contentUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        WeldaTraApplication.getInstance().sendBroadcast(mediaScanIntent);
    }

    /**
     * contentType is not read here; the subclass's own processContent decides how the uri is
     * handled.
     */
    public void handleSelectedContentUri(Uri selectedContentUri, SubmitContentType contentType) {
        if (selectedContentUri != null) {
            // Used only by the resolver query below, to check that the uri resolves to at least
            // one row.
            String[] projection = { MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME };
            String uri = selectedContentUri.toString();
            // Only selectedContentUri is rewritten; the checks below still test the original
            // string, so such a uri skips the download path and reaches the resolver query with
            // the rewritten authority.
            if (uri.startsWith("content://com.android.gallery3d.provider")) {
                selectedContentUri = Uri.parse(uri.replace("com.android.gallery3d", "com.google.android.gallery3d"));
            }
            // Remote or document-provider content is downloaded before processing
            if (uri.startsWith("content://com.sec.android.gallery3d.provider")
                    || uri.startsWith("content://com.google.android.gallery3d")
                    || uri.startsWith("content://com.google.android.apps.photos.content")
                    || uri.startsWith("content://com.android.providers.media.documents")
                    || uri.startsWith("content://com.android.providers.downloads.documents")
                    || uri.startsWith("content://com.google.android.apps.docs.storage")) {
                // The task reports back through onContentDownloaded; a null task skips the
                // download and reports failure the same way, with a null uri.
                if(getDownloadContentTask() != null) {
                    mDownloadContentTask.setContentDownloadedCallback(this::onContentDownloaded);
                    mDownloadContentTask.execute(uri);
                } else {
                    onContentDownloaded(null);
                }
            } else if (uri.startsWith("file:")) {
                // A file uri is turned into a path and accepted only if that file exists, then
                // rebuilt with Uri.fromFile from the path.
                String filePath = FileUtil.resolveFilePath(uri);
                File file = new File(filePath);
                if (!file.exists()) {
                    processContent(null);
                } else {
                    selectedContentUri = Uri.fromFile(new File(filePath));
                    processContent(selectedContentUri);
                }
            } else {
                Cursor cursor = mContext.getContentResolver().query(selectedContentUri, projection, null,
                        null, null);
                // The cursor only probes whether the uri is reachable: it is closed in both
                // branches, and a null or empty result sends null onward.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.close();
                    processContent(selectedContentUri);
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    processContent(null);
                }
            }
        } else {
            processContent(null );
        }
    }
    /**
     * Lets subclasses log an analytics event by name.
     */
    public void trackEvent(String eventName){
        BehaviorAnalytics.trackEvent(eventName);
    }
}
