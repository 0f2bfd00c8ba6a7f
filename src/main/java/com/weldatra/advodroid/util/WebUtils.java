package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WebUtils {
    public static boolean canHandleIntentNatively(Activity activity, String url) {
        if (url.startsWith("sc://")) {
            return true;
        } else {
            List<ResolveInfo> activities = activity.getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
            for (ResolveInfo activityInfo: activities) {
                if (StringUtils.equals(activityInfo.activityInfo.packageName, activity.getPackageName())) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void handleDeeplink(Activity activity, String url) {
        // Only URLs that RouteHelper maps to a route model start the deeplink activity; others are
        // dropped, although handleUrlLoading still returns true for them.
        if (RouteHelper.getRouteModelFromRoute(url) != null) {
            Intent intent = DeeplinkHandler.createIntent(activity);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    public static boolean handleUrlLoading(Activity activity, String url) {
        if (url.startsWith("intent://")) {
            Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }

            // Adding BROWSABLE and clearing the component limits delivery to activities that
            // accept browser-originated links, instead of a component named in the URI; the
            // selector gets the same treatment.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE);
                selector.setComponent(null);
            }

            // Tags the intent with this app's package name.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fall back to the store page of the target package
                try {
                    Intent marketIntent = Intent.parseUri("market://details?id=" + intent.getPackage(), 0);
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(marketIntent);
                } catch (Exception marketException) {
                    // Returning false hands the URL back to the caller when neither launch works.
                    return false;
                }
            }
            return true;
        } else if (url.startsWith("mailto:") ||
                url.startsWith("tel:") ||
                url.startsWith("geo:0,0?q=") ||
                url.startsWith("market://details?id=") ||
                url.startsWith("sms:") ||
                url.startsWith("whatsapp://") ||
                url.startsWith("wbx://")) {
            // If the app that can handle the intent used in not present, it throws
            // android.content.ActivityNotFoundException which cause the app to crash so
            // checking whether the intent can be resolved or now before invoking it
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(WeldaTraApplication.getInstance().getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(WeldaTraApplication.getInstance(),
                        WeldaTraApplication.getInstance().getString(R.string.application_not_installed),
                        Toast.LENGTH_SHORT).show();
            }

            // Returns true even when only the toast is shown, so the caller never tries to load
            // these schemes itself.
            return true;
        } else if (canHandleIntentNatively(activity, url)) {
            handleDeeplink(activity, url);
            return true;
        } else {
            return false;
        }
    }
}
