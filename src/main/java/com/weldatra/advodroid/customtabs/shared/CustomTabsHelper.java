package com.weldatra.advodroid.customtabs.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the browser that opens custom tabs.
 */
public class CustomTabsHelper {

    /**
     * The default browser when it offers the custom tabs service, else the first browser that
     * does; null when none does (the caller then opens its fallback).
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultHandler = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultHandler != null ? defaultHandler.activityInfo.packageName : null;

        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(viewIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                supporting.add(info.activityInfo.packageName);
            }
        }
        if (supporting.contains(defaultPackage)) {
            return defaultPackage;
        }
        return supporting.isEmpty() ? null : supporting.get(0);
    }
}
