package com.weldatra.advodroid.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Responsible for the state associated with migrating the versionCode of the APK
 */

public class VersionRepository {
    public static final String NAME = "version_prefs";
    public static final String VERSION = "version";

    /**
     * Returns the stored versionCode of the APK. On a fresh install nothing is stored yet and 22597 is returned.
     *
     * @param context
     * @return stored versionCode of the installed APK
     */
    public static int getVersionCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // The default equals the code updateVersionCode writes, so a missing entry reads the same
        // as an install that is already current.
        return preferences.getInt(VERSION, 22597);
    }

    /**
     * Updates the stored versionCode of the installed APK to 22597
     * @param context
     */
    public static void updateVersionCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // apply() persists asynchronously, but later reads in this process see the new value at
        // once.
        preferences.edit().putInt(VERSION, 22597).apply();
    }
}
