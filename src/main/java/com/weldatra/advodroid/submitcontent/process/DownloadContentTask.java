package com.weldatra.advodroid.submitcontent.process;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

/**
 * Responsible for downloading content from network or local content provider.
 * <p>
 * Store on sd card either in app cache or the gallery.
 */
public class DownloadContentTask extends AsyncTasker<File> {
        public Context mContext;
        /**
         * Chooses both the storage directory in doTask and, after scanning, whether a VIEW intent
         * is started or the callback is notified.
         */
        public boolean mViewInGallery = true; // True if storing in public place.
        public SubmitContentType contentType;
        /**
         * Holds a leading dot, such as ".jpg", and is written by the download methods rather than
         * by the caller.
         */
        public String fileExtention;
        public ContentDownloadedCallback mContentDownloadedCallback;
        public MessageHandler mMessageHandler;

        /**
         * Download content and optionally view it in the gallery.
         *
         * @param viewInGallery   True if the content should be view in gallery.
         */
        public DownloadContentTask(
                Context context,
                MessageHandler messageHandler,
                String message,
                boolean viewInGallery,
                SubmitContentType contentType
        ) {
            super(context, message);
            this.mContext = context;
            this.mViewInGallery = viewInGallery;
            this.contentType = contentType;

            mMessageHandler = messageHandler;
        }

    public final InputStream downloadContent(String url) {
        InputStream stream;

        if (url.startsWith("content://")) {
            stream = downloadContentUri(url);
        }
        else
        {
            stream = downloadContentHttp(url);
        }

        return stream;
    }

    public final InputStream downloadContentHttp(String url) {
        InputStream stream;
        HttpEntity entity = null;

        try {
            HttpGet get = new HttpGet(url);
            HttpClient httpClient = new DefaultHttpClient();

            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            // Leave the extension unset so the content type default is used instead
            fileExtention = StringUtils.isEmpty(extension) ? null : String.format(".%s", extension);

            HttpResponse httpResponse2 = (HttpResponse)HttpInstrumentation.execute(httpClient,get);
            int statusCode = httpResponse2.getStatusLine().getStatusCode();

            // Only a 200 response returns a stream, which stays open for the caller to read. Any
            // other status drains the entity and shuts the client down, then returns null.
            if (statusCode == HttpStatus.SC_OK) {
                entity = httpResponse2.getEntity();

                // May throw IOException
                stream = entity.getContent();
            }
            else {
                Timber.e("Error downloading file. Status code: " + statusCode + ", URL: " + url);
                HttpUtils.consumeQuietly(httpResponse2.getEntity());
                httpClient.getConnectionManager().shutdown();
                return null;
            }
        } catch (IllegalStateException | IOException | NullPointerException e) {
            // entity is still null if the failure happened before the response was read, so the
            // consume call may receive null here.
            Timber.e(e, "Error downloading file from url: %s", url);
            // Release the entity resource since its content is not handed out.
            HttpUtils.consumeQuietly(entity);
            return null;
        }

        return stream;
    }

    public final InputStream downloadContentUri(String url) {
        InputStream stream = null;

        if (url != null) {
            Uri uri = Uri.parse(url);


            try {
                ContentResolver cr = mContext.getContentResolver();
                String mime = cr.getType(uri);
                // The MIME type must begin with the content type's type, so "image/png" passes for
                // a type of "image". A mismatch or unknown type leaves the stream null, and doTask
                // then yields no file.
                if (mime != null && mime.startsWith(this.contentType.getType())) {
                    // Takes the MIME subtype as the extension, e.g. "image/jpeg" becomes ".jpeg".
                    fileExtention = String.format(".%s", mime.split("/")[1]);

                    stream = cr.openInputStream(uri);
                }
            }
            catch (FileNotFoundException e) {
                Timber.e(e, "Error downloading content from URI: %s", url);
            }
        }

        return stream;
    }

    public void setContentDownloadedCallback(ContentDownloadedCallback callback) {
        mContentDownloadedCallback = callback;
    }


    @Override
    public File doTask(String... args) {
        // args[0] is the source URL or URI; a null stream means download failure, and null is
        // returned without touching storage.
        InputStream stream = downloadContent(args[0]);

        if(stream == null) {
            return null;
        }

            String storeDir = mViewInGallery ?
                    (Environment.getExternalStorageDirectory().toString() + "/SCNow")
                    : Util.getCacheDir(mContext).getAbsolutePath();

        // Covers both a null and an empty extension left by the download step.
        if (StringUtils.isEmpty(fileExtention)) {
            fileExtention = contentType.getDefaultExtension();
        }

        return  FileUtil.storeContent(stream, storeDir, fileExtention);
    }

    @Override
    public void onAsynTaskComplete(File file) {
        if(file != null) {
            final File storedLocalFile = file;

            // The completion lambda receives the scanner's own content Uri, which the VIEW intent
            // uses instead of a file Uri.
            MediaScannerConnection.scanFile(mContext, new String[]{storedLocalFile.getAbsolutePath()}, null, (path, uri) -> {

                if (mViewInGallery) {
                    Intent mediaScanIntent = new Intent();
                    mediaScanIntent.setAction(Intent.ACTION_VIEW);
                    mediaScanIntent.setData(uri);
                    mContext.startActivity(mediaScanIntent);
                }
                    else if (mContentDownloadedCallback != null) {

                        mContentDownloadedCallback.contentDownloaded(Uri.fromFile(storedLocalFile));
                    }
            });
        }

        else if (mContentDownloadedCallback != null) {
            // Null tells the callback that downloading or storing failed.
            mContentDownloadedCallback.contentDownloaded(null);
        }
    }
}
