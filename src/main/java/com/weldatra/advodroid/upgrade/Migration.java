package com.weldatra.advodroid.upgrade;

import android.content.Context;

/**
 * Part of the APK upgrade process. It is a versioned migration of specific items necessary for an upgrade
 */
public interface Migration {
    /**
     * Provides the versionCode of this migration.
     *
     * @return versionCode of this migration
     */
    public int getVersionCode();

    /**
     * Specific migration logic necessary between one versionCode and the next
     *
     * @param context
     */
    public void migrate(Context context);
}
