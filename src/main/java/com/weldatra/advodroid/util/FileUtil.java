package com.weldatra.advodroid.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * File helpers for submitted media, the app's media folders and its temp files.
 */
public class FileUtil {

    /**
     * The public folder that camera captures are written to, beside the SCNow folder that
     * DownloadContentTask stores gallery downloads in.
     */
    private static String getMediaContentDir() {
        return Environment.getExternalStorageDirectory() + "/SCNow";
    }

    public static String getImagesContentDir() {
        return getMediaContentDir() + "/images";
    }

    public static String getVideoContentDir() {
        return getMediaContentDir() + "/videos";
    }

    public static void createMediaContentFolder() {
        new File(getImagesContentDir()).mkdirs();
        new File(getVideoContentDir()).mkdirs();
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void deleteRecursive(File fileOrDirectory) {
        File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.w(e, "Failed to close");
        }
    }

    /**
     * A "file:" uri string becomes its decoded path; anything else is taken as a path already.
     */
    public static String resolveFilePath(String uriOrPath) {
        if (uriOrPath != null && uriOrPath.startsWith("file:")) {
            return Uri.parse(uriOrPath).getPath();
        }
        return uriOrPath;
    }

    /**
     * Temp files are the ones the app writes straight into its cache directory (crops, compressed
     * videos, downloads, share images). Every form of that directory (see CacheUtil) is named
     * "cache", so a file counts as temp when its parent is. The user's own media is never deleted.
     */
    public static boolean deleteIfTempFile(String path) {
        if (StringUtils.isBlank(path)) {
            return false;
        }
        File file = new File(resolveFilePath(path));
        File parent = file.getParentFile();
        return parent != null && "cache".equals(parent.getName()) && file.delete();
    }

    /**
     * The file behind a uri, or null when the uri has no path or the file is gone.
     */
    public static File parseFileFromUri(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        File file = new File(uri.getPath());
        return file.exists() ? file : null;
    }

    /**
     * A content uri is mapped to the file the media store holds for it, so its size and type can
     * be read; a uri the store does not know is returned as it is.
     */
    public static Uri getUriFromPath(Uri uri, Context context) {
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (StringUtils.isNotBlank(path)) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (RuntimeException e) {
            Timber.e(e, "Could not resolve %s", uri);
        }
        return uri;
    }

    public static boolean isImageContent(Uri uri) {
        return StringUtils.startsWith(getMimeType(uri), "image/");
    }

    public static boolean isVideoContent(Uri uri) {
        return StringUtils.startsWith(getMimeType(uri), "video/");
    }

    /**
     * Read from the file extension, so "clip.MP4" gives "video/mp4".
     */
    private static String getMimeType(Uri uri) {
        String extension = StringUtils.substringAfterLast(uri.getLastPathSegment(), ".");
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringUtils.lowerCase(extension));
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static float getFileSize(File file) {
        return file.length();
    }

    public static float getFileSizeInMB(File file) {
        return getFileSize(file) / (1024f * 1024f);
    }

    public static String getFileSizeWithUnits(long size) {
        return Util.readableFileSize(size);
    }

    /**
     * Writes the stream to a new file in the directory, named by the time. The extension may come
     * with or without its dot ("png" or ".png"). Returns null when the file can't be written.
     */
    public static File storeContent(InputStream stream, String directory, String extension) {
        File dir = new File(directory);
        dir.mkdirs();
        String suffix = StringUtils.isEmpty(extension) ? "" : StringUtils.prependIfMissing(extension, ".");
        File file = new File(dir, System.currentTimeMillis() + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            copy(stream, out);
            return file;
        } catch (IOException e) {
            Timber.e(e, "Could not store content in %s", directory);
            file.delete();
            return null;
        } finally {
            closeSilently(stream);
        }
    }
}
