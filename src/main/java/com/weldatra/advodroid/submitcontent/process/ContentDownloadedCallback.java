package com.weldatra.advodroid.submitcontent.process;

import android.net.Uri;

/**
 * Told where the downloaded content was stored, or null when the download failed.
 */
public interface ContentDownloadedCallback {
    void contentDownloaded(Uri uri);
}
