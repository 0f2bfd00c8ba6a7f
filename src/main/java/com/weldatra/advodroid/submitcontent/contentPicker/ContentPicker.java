package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;

/**
 * Picks one image or video: launches the gallery or camera, takes the result back and hands the
 * chosen content on to the submission.
 */
public interface ContentPicker {

    /**
     * @param fromGallery true for the gallery, false for the camera
     */
    void launchPicker(boolean fromGallery);

    void handleResult(int requestCode, Intent data);

    /**
     * Starts processing a uri chosen outside the picker, such as a tile of the picker sheet or a
     * shared file.
     */
    void setSelectedContentUri(Uri selectedContentUri);

    void processContent(Uri selectedContentUri);

    /**
     * A new task that copies remote or provider content to a local file.
     */
    DownloadContentTask getDownloadContentTask();

    /**
     * @param uri the local copy, or null when the download failed
     */
    void onContentDownloaded(Uri uri);
}
