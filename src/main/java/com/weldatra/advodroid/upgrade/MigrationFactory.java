package com.weldatra.advodroid.upgrade;

import com.weldatra.advodroid.upgrade.migrations.Migration0_3800;

/**
 * Responsible for delivering the migrations required at upgrade time, based on differences between previous
 * versionCode data and current versionCode data.
 */
public class MigrationFactory {

    /**
     * Returns the migration for a stored versionCode, or null when none applies; null ends
     * UpgradeHandler's loop.
     */
    public static Migration get(int versionCode) {
        if (versionCode < 3800) {
            return new Migration0_3800();
        }

        // no migration necessary for versionCode 3800 and higher
        return null;
    }
}
