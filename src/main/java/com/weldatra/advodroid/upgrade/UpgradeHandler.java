package com.weldatra.advodroid.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldatra.advodroid.StateManager;

import java.util.Map;

/**
 * Responsible for initiating the migration process complexities of upgrading the APK from one version to the next
 */
public class UpgradeHandler {

    /**
     * Forces a migration when persisted data already exists (prior to the first versioned migration) to be migrated
     */
    public static boolean forceMigration(Context context) {
        // Any entry in this unscoped prefs file means data from before versioned migrations.
        // Migration0_3800 clears this file once it finds both a program id and a session id, so
        // later launches stop forcing.
        SharedPreferences sp = context.getSharedPreferences(StateManager.getPrefsName(""), Context.MODE_PRIVATE);
        Map<String, ?> map = sp.getAll();
        return map.size() > 0;
    }

    public static void upgrade(Context context) {
        int currentVersionCode = VersionRepository.getVersionCode(context);
        // The stored code is read before it is overwritten. On a fresh install the default 22597
        // comes back, so the method returns early unless old data forces a migration.
        VersionRepository.updateVersionCode(context);

        boolean isForceMigration = forceMigration(context);

        // no migration necessary if we are at the migrator versionCode and we are not forcing our way through the
        // migration firehose
        if (currentVersionCode == 22597 && !isForceMigration) {
            return;
        }

        // if forceMigration, start from the first migration
        if (isForceMigration) currentVersionCode = 0;

        int version = currentVersionCode;
        Migration migration;
        // Each migration's getVersionCode() becomes the next lookup key, and the loop ends when
        // the factory returns null. Example: 0 -> Migration0_3800, which returns 3800 -> null, so
        // one migration runs.
        do {
            migration = MigrationFactory.get(version);
            if (migration != null) {
                migration.migrate(context);
                version = migration.getVersionCode();
            }
        } while (migration != null);
    }
}
