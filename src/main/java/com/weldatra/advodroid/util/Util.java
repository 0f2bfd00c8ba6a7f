package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.weldatra.advodroid.ActivityLifeCycleHandler;
import com.weldatra.advodroid.WeldaTraApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class Util {

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * An http or https address of web form; null, blank and other schemes are not valid.
     */
    public static boolean isValidUrl(String url) {
        return url != null && URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * The text's first word, as a shared text may go on after its link, with the characters an
     * address can't hold quoted when it isn't one as it stands; null for a blank text.
     */
    public static URI URIFromString(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        String word = url.trim().split("\\s+")[0];
        try {
            return new URI(word);
        } catch (URISyntaxException e) {
            Timber.w(e, "Not a URI as it stands: %s", url);
        }
        try {
            return new URI(null, word, null);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * True when the path of the address ends in ".gif", whatever its query.
     */
    public static boolean isLink2AnimatedImage(String url) {
        return url != null && StringUtils.endsWithIgnoreCase(Uri.parse(url).getPath(), ".gif");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * When offline and showOfflineMessage is set, the offline snackbar is shown; its OK button
     * finishes the activity when finishActivity is set.
     */
    public static boolean isConnectedToNetwork(Context context, boolean showOfflineMessage, boolean finishActivity) {
        boolean connected = isNetworkConnected(context);
        if (!connected && showOfflineMessage) {
            SnackBarUtils.showOfflineSnackBar(context, finishActivity);
        }
        return connected;
    }

    public static boolean checkPlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * The launcher badge counts the notifications that are showing; opening a screen clears them.
     */
    public static void clearAppBadge(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static int getRunningActivityCount() {
        return ActivityLifeCycleHandler.sRunningActivityCount;
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the HTML with its links clickable.
     */
    public static void renderHtmlTextView(TextView textView, String html) {
        textView.setText(Html.fromHtml(StringUtils.defaultString(html)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A content uri other apps can read, through the app's FileProvider (see file_provider_paths).
     */
    public static Uri getUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUriFromFile(File file) {
        return getUriFromFile(WeldaTraApplication.getInstance(), file);
    }

    /** Holds the audio focus the app takes while its own video plays. */
    private static final AudioManager.OnAudioFocusChangeListener sAudioFocusListener = focusChange -> { };

    /**
     * Takes the audio focus, so other apps pause their playback while the app's video plays.
     */
    public static void turnOffPlayingOutside() {
        AudioManager audioManager = (AudioManager) WeldaTraApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(sAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Gives back the audio focus taken by turnOffPlayingOutside.
     */
    public static void releasePlayingOutside() {
        AudioManager audioManager = (AudioManager) WeldaTraApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(sAudioFocusListener);
    }

    public static File getCacheDir(Context context) {
        return CacheUtil.getCacheDirFile(context);
    }

    public static File createImageTempFile(Context context, String name) {
        return new File(getCacheDir(context), name + ".jpg");
    }

    /**
     * The name starts with a slash, e.g. "/clip_compressed.mp4".
     */
    public static File createVideoTempFile(Context context, String name) {
        return new File(getCacheDir(context).getPath() + name);
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Timber.e(e, "Could not save the image to %s", file);
        } finally {
            FileUtil.closeSilently(out);
        }
    }

    /**
     * Saves what the image view shows as the feed item's image file in the cache, so the content
     * page and the share sheet can use it. Returns its file uri, or null when there is no image.
     */
    public static String setBackgroundImagePath(Context context, Drawable drawable, String feedItemId) {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        File file = createImageTempFile(context, "background_" + feedItemId);
        saveBitmapToFile(bitmap, file);
        return file.exists() ? Uri.fromFile(file).toString() : null;
    }

    public static void deleteIfTemp(Uri uri) {
        if (uri != null) {
            FileUtil.deleteIfTempFile(uri.getPath());
        }
    }

    /**
     * Binary units, e.g. 1536 gives "1.5 KB" and 5242880 gives "5 MB".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * Plain file:// uris are handed to the camera and to other apps; from Nougat on the default
     * VM policy would kill the app for that, so a policy without that check replaces it.
     */
    public static void disableDeathOnFileUriExposureViaVmPolicy() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public static void setDisableDeathOnFileUriExposure() {
        disableDeathOnFileUriExposureViaVmPolicy();
    }
}
