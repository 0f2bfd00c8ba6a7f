package com.weldatra.advodroid.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class CacheUtil {

    /**
     * Returns application cache directory. Cache directory will be created on SD card
     * ("/Android/data/[app_package_name]/cache") if card is mounted and app has appropriate permission. Else -
     * Android defines cache directory on device's file system.
     *
     * @param context Application context
     * @return Absolute path of the cache directory.
     */
    public static String getCacheDir(Context context){       
        return getCacheDirFile(context).getAbsolutePath();
    }

    /**
     * Tries three locations in order: the external cache if storage is mounted and permission is
     * granted, then the internal cache, then a path built under the files directory. Only the
     * first location is created here.
     */
    public static File getCacheDirFile(Context context) {
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) { // (sh)it happens
            externalStorageState = "";
        }
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = String.format("%s/%s/%s/", context.getFilesDir().getPath(), context.getPackageName(), "cache");
            Timber.e("Can't define system cache directory! '%s' will be used", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }


    /**
     * Returns the application cache directory on external storage ("/Android/data/[app_package_name]/cache"),
     * creating it together with a ".nomedia" file if it doesn't exist yet.
     *
     * @param context Application context
     * @return Cache {@link File directory}, or null if it can't be created.
     */
    public static File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Timber.e("Unable to create external cache directory");
                return null;
            }
            try {
                // The .nomedia file keeps the media scanner from indexing cached images. It is
                // only written when the directory is newly created, and a failure here still
                // returns the directory.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Timber.e(e, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
