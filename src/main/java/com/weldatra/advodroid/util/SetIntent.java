/*
 * Builds ACTION_SEND intents that share one Feed item with one target app, and each returned
 * intent is pinned to that app with setPackage. Text variants assemble a string from the feed's
 * share text, short URL, source URL and default hashtag, then hand it to getTextOnlyShareIntent.
 * Image variants attach a content Uri from Util.getUriFromFile together with a read grant.
 * getImageShareIntent first fetches the background image through GlideLoader, blocking the calling
 * thread, and writes it to a temp file. getEmailShareIntent instead builds a styled body that ends
 * with a link to the program.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SetIntent {

    /**
     * True only for a non-empty package that matches neither of the two resource-named packages
     * nor the device's default SMS package. StringUtils.equals compares nulls without throwing, so
     * a device with no default SMS app is handled. getImageShareIntent uses this result to decide
     * whether to attach the image stream.
     */
    public static boolean canShareImage(String packageName) {
        return !StringUtils.isEmpty(packageName) &&
                !StringUtils.equals(packageName, WeldaTraApplication.getInstance().getString(R.string.facebook_package_name)) &&
                !StringUtils.equals(packageName, WeldaTraApplication.getInstance().getString(R.string.gmail_package_name)) &&
                !StringUtils.equals(packageName, Telephony.Sms.getDefaultSmsPackage(WeldaTraApplication.getInstance()));
    }

    /**
     * The leading space lets callers append the result straight after other text, so tag "news"
     * gives " #news". Without a hashtag the result is an empty string, so nothing is added.
     */
    public static String defaultHashtag(Feed feed) {
        return TextUtils.isEmpty(feed.getDefaultHashtag()) ? "" : " #" + feed.getDefaultHashtag();
    }

    /**
     * Share text takes priority over the image. A valid background image URL is used only when
     * there is no text. If neither applies, the subject stays null and the body is empty. Both
     * branches end with the localized share-via line linking to the program URL.
     */
    public static Intent getEmailShareIntent(Context context, String packageName, Feed feed) {
        String app = StateManager.getProgramName(context);
        String link = StateManager.getProgramUrl(context);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        // fromHtml turns the anchor into a link span, and appending the Spanned to the builder
        // keeps that span, so the program name shows as a link.
        Spanned share_via = Html.fromHtml(context.getString(R.string.share_via, "<a href=\"" + link + "\">" + app + "</a>"));
        Intent emailIntent = new Intent(Intent.ACTION_SEND, null);
        String subject = null;
        emailIntent.setType("text/plain");

        if (feed.getTextToShare() != null) {
            subject = feed.getTextToShare();
            messageBuilder.append(feed.getTextToShare());
            if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
                // In the text branch a comma separates the hashtag: "Hello" with tag "x" becomes
                // "Hello, #x", and the short URL follows on its own line.
                messageBuilder.append(", ").append("#").append(feed.getDefaultHashtag());
            }
            if (!TextUtils.isEmpty(feed.getShortUrl())) {
                messageBuilder.append("\n").append(feed.getShortUrl());
            }
            messageBuilder.append("\n").append(share_via);
        } else if (feed.getBackgroundImageUrl() != null && Util.isValidUrl(feed.getBackgroundImageUrl())) {
            subject = context.getString(R.string.image_subject, feed.getSourceName());
            messageBuilder.append(feed.getBackgroundImageUrl());
            if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
                // In the image branch the hashtag follows the URL after a plain space rather than
                // a comma.
                messageBuilder.append(" ").append("#").append(feed.getDefaultHashtag());
            }
            messageBuilder.append("\n").append(share_via);
        }

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The builder goes in as a CharSequence extra, so the link span travels with the text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, messageBuilder);
        emailIntent.setPackage(packageName);
        return emailIntent;
    }

    /**
     * Saves the background image, scaled to screen size, into a new temp file named by a random
     * UUID, then shares that file's Uri. Any exception during fetch or save returns null, and so
     * does a file that is missing after saving, so callers must handle null.
     */
    public static Intent getImageShareIntent(PackageInfo packageInfo, Feed feed) {
        try {
            File file = Util.createImageTempFile(WeldaTraApplication.getInstance(), UUID.randomUUID().toString());
            // get() blocks until the bitmap has loaded, so this call waits on the download.
            Bitmap shareFeedBitmap = GlideLoader.loadBitmap(WeldaTraApplication.getInstance(), feed.getBackgroundImageUrl()).submit((int) UIUtil.getScreenWidthInPixels(WeldaTraApplication.getInstance()),
                    (int) UIUtil.getScreenHeightInPixels(WeldaTraApplication.getInstance())).get();

            Util.saveBitmapToFile(shareFeedBitmap, file);
            if (file.exists()) {
                Uri uri = Util.getUriFromFile(file);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND, null);
                // For packages refused by canShareImage the intent gets no MIME type and no
                // stream, so only the hashtag text, if any, is sent.
                if(canShareImage(packageInfo.packageName)){
                    sharingIntent.setType("image/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                if (!TextUtils.isEmpty(feed.getDefaultHashtag()))
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "#" + feed.getDefaultHashtag());
                sharingIntent.setPackage(packageInfo.packageName);
                return sharingIntent;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Order is text, hashtag, then URL: text "Hi", tag "x" and short URL "u" give "Hi #x u". A
     * null part is concatenated as the word null.
     */
    public static Intent getTextAndHashtagAndTrackableUrlShareIntent(PackageInfo packageInfo, Feed feed) {
        String shareText = feed.getTextToShare() + defaultHashtag(feed);
        shareText = shareText + " " + feed.getShortUrl();
        return getTextOnlyShareIntent(packageInfo, shareText);
    }

    public static Intent getTextAndSourceUrlAndHashtagShareIntent(PackageInfo packageInfo, Feed feed) {
        // Order here is text, source URL, then hashtag, giving "Hi src #x".
        String shareText = feed.getTextToShare() + " " + feed.getSourceUrl() + defaultHashtag(feed);
        return getTextOnlyShareIntent(packageInfo, shareText);
    }

    public static Intent getTextAndTrackableUrlAndHashtagAndLinkUrlIntent(PackageInfo packageInfo, Feed feed) {
        String shareText = feed.getTextToShare() + " " + feed.getShortUrl() + defaultHashtag(feed);
        // Null when the feed has no background image URI. The saved image's file is shared
        // through the app's file provider, with a read grant.
        String uri = feed.getBackgroundImageUri();

        if (!TextUtils.isEmpty(uri)) {
            Uri parsedUri = Util.getUriFromFile(new File(uri.replace("file://", "")));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND, null);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, parsedUri);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharingIntent.setPackage(packageInfo.packageName);
            return sharingIntent;
        }
        return null;
    }

    /**
     * Gives the same text as the image-bearing variant above ("Hi u #x") but sends it as plain
     * text with no stream.
     */
    public static Intent getTextAndTrackableUrlAndHashtagShareIntent(PackageInfo packageInfo, Feed feed) {
        String shareText = feed.getTextToShare() + " " + feed.getShortUrl() + defaultHashtag(feed);
        return getTextOnlyShareIntent(packageInfo, shareText);
    }

    /**
     * Every text-only variant ends here, and the intent is limited to the single package in
     * packageInfo.
     */
    public static Intent getTextOnlyShareIntent(PackageInfo packageInfo, String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND, null);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        sharingIntent.setPackage(packageInfo.packageName);
        return sharingIntent;
    }

    public static Intent getTrackableUrlShareIntent(PackageInfo packageInfo, Feed feed) {
        String shareText = feed.getShortUrl();
        return getTextOnlyShareIntent(packageInfo, shareText);
    }

    /**
     * When the feed has no stored background image URI, only text is sent. Otherwise it tries the
     * downloaded image first, then falls back to the stored file. The text is
     * TwitterFeedHelper.shareText followed by a space and the short URL.
     */
    public static Intent getTwitterShareIntent(PackageInfo packageInfo, Feed feed) {
        String uri = feed.getBackgroundImageUri();
        String shareText = TwitterFeedHelper.shareText(feed) + " " + feed.getShortUrl();

        if (StringUtils.isEmpty(uri)) {
            return getTextOnlyShareIntent(packageInfo, shareText);
        } else {
            Intent intent = getImageShareIntent(packageInfo, feed);
            if (intent != null) {
                // Replaces the hashtag-only text that getImageShareIntent set with the full share
                // text.
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
            } else {
                // The fallback path uses the locally stored image when the download or save
                // returned null.
                Uri parsedUri = Util.getUriFromFile(new File(uri.replace("file://", "")));
                intent = new Intent(Intent.ACTION_SEND, null);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, parsedUri);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage(packageInfo.packageName);
            }
            return intent;
        }
    }

    public static Intent getUniquifiedOriginalUrlShareIntent(PackageInfo packageInfo, Feed feed) {
        String shareText = feed.getUniquifiedOriginalUrl();
        return getTextOnlyShareIntent(packageInfo, shareText);
    }
}
