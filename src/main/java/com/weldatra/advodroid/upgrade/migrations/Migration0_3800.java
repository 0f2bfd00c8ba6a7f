/*
 * Upgrades data left by earlier installs into a per-program storage layout. UpgradeHandler runs it
 * when the stored versionCode is below 3800, or when the preferences file named by
 * StateManager.getPrefsName("") still holds data. migrate first derives the old key from the
 * device serial and keeps it in a field. migratePersistedStorage uses that key to decrypt old
 * values, moves them into AppStateManger and the program-specific preferences file, and clears the
 * old file. It then clears the device token, fills in a default bootstrap JSON and copies
 * background images, and the last two steps rely on the session and program ids written earlier.
 */
package com.weldatra.advodroid.upgrade.migrations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.JobIntentService;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.upgrade.Migration;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.preferences.EncryptPreference;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Migration for versionCode 3800. Handles the upgrade process for a previously user and updated APK.
 * In general, will migrate persisted storage If a previous user exists
 */
public class Migration0_3800 implements Migration {

    /**
     * Keys of the old preferences files; those read through getDecryptedString were stored
     * encrypted under the old key, while KEY_EMAIL_LOOKUP and KEY_PUSH_NOTIFICATIONS are read as
     * plain values.
     */
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_SESSION_TYPE = "session_type";
    public static final String KEY_PROFILE_ID = "profile_id";
    public static final String KEY_PROGRAM_ID = "program_id";
    public static final String KEY_CURRENT_PROGRAM_MEMBERSHIP_ID = "program_membership_id";
    public static final String KEY_PROGRAM_LOOKUP = "program_lookup";
    public static final String KEY_PROGRAM_RESPONSE = "program_response";
    public static final String KEY_EMAIL_LOOKUP = "program_email_lookup";
    public static final String KEY_ADVOCATE_JSON = "advocate_json";
    public static final String KEY_BOOTSTRAP_JSON = "bootstrap_json";
    public static final String KEY_PUSH_NOTIFICATIONS = "sc_notifications";
    /**
     * Name of the separate old preferences file that held the bootstrap JSON, read but not cleared
     * by this migration.
     */
    public static final String PREFS_NAME_BOOTLOADER = "SCBOOTLOADER";
    /**
     * Old asset directories, resolved under context.getExternalFilesDir(null) and deleted after
     * their blurred image is copied.
     */
    public static final String DIR_PROGRAM_ASSETS = "program_assets";
    public static final String DIR_LOGIN_ASSETS = "login_assets";
    public static final String LANDING_BG_FILE_NAME = "login_landing_bg.png";
    public static final String LANDING_BG_BLURRED_IMAGE_FILE_NAME = "login_landing_blurred_bg.png";
    public static final String KEY_HOME_CHANNEL_ID = "home_channel_id";
    public static final String KEY_PROGRAM_MEMBERSHIP_STATUS = "program_membership_status";
    public static final String PROGRAM_LANDING_BG_FILE_NAME = "program_landing_bg.png";
    public static final String PROGRAM_LANDING_BG_BLURRED_FILE_NAME = "program_landing_blurred_bg.png";

    /**
     * Key used to decrypt old values; null when initEncryption caught an exception, and it is
     * passed to getDecryptedString as is.
     */
    public SecretKeySpec mOldkeySpec;

    @Override
    public void migrate(Context context) {
        // The key must exist before migratePersistedStorage decrypts with it, and storage must be
        // migrated before the validate steps, which read the session id and AppStateManger values
        // it writes.
        mOldkeySpec = initEncryption(context);
        migratePersistedStorage(context);
        updateDeviceToken(context);
        validateBootstrapJson(context);
        validateProgramAssets(context);
    }

    /**
     * UpgradeHandler feeds this number back into MigrationFactory.get; get(3800) returns null, so
     * the upgrade loop ends after this migration.
     */
    @Override
    public int getVersionCode() {
        return 3800;
    }

    /**
     * Migrates the data persisted to disk into the versioned data storage.
     * @param context
     */
    private void migratePersistedStorage(Context context) {
        // Source file of the old scheme; it is the same file UpgradeHandler.forceMigration checks
        // for entries.
        SharedPreferences oldPrefs = context.getSharedPreferences(StateManager.getPrefsName(""),
                Context.MODE_PRIVATE);
        SharedPreferences bootLoaderPrefs = context.getSharedPreferences(PREFS_NAME_BOOTLOADER, Context.MODE_PRIVATE);

        // Missing keys decrypt to the "" default, which the isNotEmpty checks below treat as no
        // old data.
        String programId = StateManagerUtils.getDecryptedString(KEY_PROGRAM_ID, oldPrefs,"", mOldkeySpec);
        String sessionId = StateManagerUtils.getDecryptedString(KEY_SESSION_ID, oldPrefs,"",mOldkeySpec);
        // The target file name depends on the program id, so each program gets its own preferences
        // file.
        String newPrefName = StateManager.getPrefsName(programId);

        // old scheme found
        if (StringUtils.isNotEmpty(programId) && StringUtils.isNotEmpty(sessionId)) {
            // Both ids must be present; otherwise nothing is copied and the old file keeps its
            // entries, so forceMigration still returns true on the next upgrade.
            Timber.d("Found old shared preferences scheme, starting migration");

            // migrate those persisted to SCBOOTLOADER shared preferences
            AppStateManger.setCurrentProgramId(programId);
            // The bootstrap JSON comes from the bootloader file rather than oldPrefs; a missing
            // value becomes "", which validateBootstrapJson later replaces.
            AppStateManger.setBootstrapJson(StateManagerUtils.getDecryptedString(KEY_BOOTSTRAP_JSON, bootLoaderPrefs,"", mOldkeySpec));
            AppStateManger.setProgramLookupInfo(StateManagerUtils.getDecryptedString(KEY_PROGRAM_LOOKUP, oldPrefs,"",mOldkeySpec));
            AppStateManger.setProgramJson(StateManagerUtils.getDecryptedString(KEY_PROGRAM_RESPONSE, oldPrefs,"",mOldkeySpec));
            AppStateManger.setLoginLookupEmail(oldPrefs.getString(KEY_EMAIL_LOOKUP,""));
            // Defaults to null when the old file holds no notification set.
            AppStateManger.setPushNotificationList(oldPrefs.getStringSet(KEY_PUSH_NOTIFICATIONS, null));

            // migrate those persisted the StateManager (general SharedPreferences instance maintained)
            SharedPreferences programPrefs = context.getSharedPreferences(newPrefName, Context.MODE_PRIVATE);
            // The editor is written to twice: first the raw copy, then the cleanup removals.
            SharedPreferences.Editor editor = programPrefs.edit();

            // Each entry is copied with the putter matching its runtime type, so encrypted values
            // are copied as the old ciphertext strings; a Set is assumed to hold Strings.
            Map<String, ?> keys = oldPrefs.getAll();
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                if (entry.getValue().getClass().equals(Boolean.class) )
                    editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                else if (entry.getValue().getClass().equals(Float.class) )
                    editor.putFloat(entry.getKey(), (Float) entry.getValue());
                else if (entry.getValue().getClass().equals(Integer.class) )
                    editor.putInt(entry.getKey(), (Integer) entry.getValue());
                else if (entry.getValue().getClass().equals(Long.class) )
                    editor.putLong(entry.getKey(), (Long) entry.getValue());
                else if (entry.getValue().getClass().equals(String.class) )
                    editor.putString(entry.getKey(), (String) entry.getValue());
                else if (entry.getValue() instanceof Set)
                    editor.putStringSet(entry.getKey(), (Set<String>) entry.getValue());

            }
            // Applied before the setEncryptedString calls below, so their re-encrypted values
            // overwrite the raw copies of the same keys.
            editor.apply();

            // update ones that need to be encrypted
            StateManagerUtils.setEncryptedString(KEY_PROGRAM_ID, programId, programPrefs);
            // setEncryptedString takes no key argument, unlike the decrypting reads, so these
            // values are rewritten in the new encrypted form.
            StateManagerUtils.setEncryptedString(KEY_SESSION_ID, sessionId, programPrefs);

            String sessionType = StateManagerUtils.getDecryptedString(KEY_SESSION_TYPE, oldPrefs, "", mOldkeySpec);
            StateManagerUtils.setEncryptedString(KEY_SESSION_TYPE, sessionType, programPrefs);

            String programMembershipID = StateManagerUtils.getDecryptedString(KEY_CURRENT_PROGRAM_MEMBERSHIP_ID, oldPrefs, "", mOldkeySpec);
            StateManagerUtils.setEncryptedString(KEY_CURRENT_PROGRAM_MEMBERSHIP_ID, programMembershipID, programPrefs);

            String homeChannelId = StateManagerUtils.getDecryptedString(KEY_HOME_CHANNEL_ID, oldPrefs, "", mOldkeySpec);
            StateManagerUtils.setEncryptedString(KEY_HOME_CHANNEL_ID, homeChannelId, programPrefs);

            String programMembershipStatus = StateManagerUtils.getDecryptedString(KEY_PROGRAM_MEMBERSHIP_STATUS, oldPrefs, "", mOldkeySpec);
            StateManagerUtils.setEncryptedString(KEY_PROGRAM_MEMBERSHIP_STATUS, programMembershipStatus, programPrefs);

            String profileId = StateManagerUtils.getDecryptedString(KEY_PROFILE_ID, oldPrefs, "", mOldkeySpec);
            StateManagerUtils.setEncryptedString(KEY_PROFILE_ID, profileId, programPrefs);

            // cleanup
            editor.remove(KEY_BOOTSTRAP_JSON);
            // Drops these keys from the program file: the bootstrap JSON now lives in
            // AppStateManger.
            editor.remove(KEY_ADVOCATE_JSON);
            editor.apply();
            // Counts every old entry, including any whose type matched no branch above.
            Timber.d("Migrated %s fields", keys.size());

            // remove the old preferences once they are migrated
            SharedPreferences.Editor refresh = oldPrefs.edit();
            // Emptying the old file makes forceMigration return false afterwards, so this
            // migration is not forced again.
            refresh.clear();
            refresh.apply();
        }

        Timber.d("Finished migration");
    }

    /**
     * Updates the push notification deviceToken by enqueuing work for the RegistrationIntentService
     */
    private void updateDeviceToken(Context context) {
        // clear the stored token and request a fresh one
        Intent intent = new Intent(context, RegistrationIntentService.class);
        // The stored token is cleared before the job runs, so a fresh one must be obtained; 1 is
        // the job id for the enqueue.
        StateManager.setDeviceToken(null);
        JobIntentService.enqueueWork(context, RegistrationIntentService.class, 1, intent);
    }


    /**
     * Validates the program assets and copies data into the new filesystem structure
     *
     * NOTE: We need to explicitly check for program assets instead of just calling to check that the new directory
     * exists, since files from the old location may be missing.
     *
     * @param context
     */
    private void validateProgramAssets(Context context) {

        // The program id is read back from AppStateManger, where migratePersistedStorage stored
        // it.
        String sessionId = StateManager.getSessionId(context);
        String programId = AppStateManger.getCurrentProgramId();

        // Assets are only moved for a signed-in session, matching validateBootstrapJson.
        if (StringUtils.isNotBlank(sessionId)) {
            // Copying is attempted when either program drawable is missing, and each file is still
            // checked on its own.
            if ( (AssetManager.getProgramBackGroundDrawable(context, programId) == null ||
                        AssetManager.getProgramBlurredBackGroundDrawable(context, programId) == null)) {
                File oldProgramAssetsDir = new File(context.getExternalFilesDir(null) + File.separator + DIR_PROGRAM_ASSETS);

                // program background image
                File oldProgramBackground = new File(oldProgramAssetsDir, File.separator + PROGRAM_LANDING_BG_FILE_NAME);
                // A missing old file is skipped, leaving that asset absent.
                if (oldProgramBackground.exists()) {
                    File newProgramBackGroundDir = new File(AssetManager.getProgramAssetsDir(context, programId) +
                            File.separator + PROGRAM_LANDING_BG_FILE_NAME);

                    // mkdirs creates the per-program directory before the copy.
                    if (!newProgramBackGroundDir.getParentFile().exists()) newProgramBackGroundDir.getParentFile().mkdirs();

                    try {
                        // A failed copy is ignored and the next asset is tried.
                        FileUtil.copyFile(oldProgramBackground, newProgramBackGroundDir);
                    } catch (IOException e) {
                        // copy failed, skip
                    }
                }

                // blurred background image
                File oldBlurredBackground = new File(oldProgramAssetsDir, File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);
                if (oldBlurredBackground.exists()) {
                    File newBlurredBackGroundDir = new File(AssetManager.getProgramAssetsDir(context, programId) +
                            File.separator + PROGRAM_LANDING_BG_BLURRED_FILE_NAME);

                    if (!newBlurredBackGroundDir.getParentFile().exists()) newBlurredBackGroundDir.getParentFile().mkdirs();

                    try {
                        FileUtil.copyFile(oldBlurredBackground, newBlurredBackGroundDir);
                        // The whole old program directory is deleted only after the blurred image
                        // copies without an exception; if it is missing or the copy fails, the
                        // directory stays.
                        FileUtil.deleteRecursive(oldProgramAssetsDir);
                    } catch (IOException e) {
                        // copy failed, skip
                    }
                }

                // Login images move into a per-program login directory taken from
                // AssetManager.getLoginAssetsDir.
                File oldLoginBgDir = new File(context.getExternalFilesDir(null) + File.separator + DIR_LOGIN_ASSETS);

                // login background image
                File oldBackground = new File(oldLoginBgDir, File.separator + LANDING_BG_FILE_NAME);
                if (oldBackground.exists()) {
                    File newBackGroundDir = new File(AssetManager.getLoginAssetsDir(context, programId) +
                            File.separator + LANDING_BG_FILE_NAME);
                    if (!newBackGroundDir.getParentFile().exists()) newBackGroundDir.getParentFile().mkdirs();

                    try {
                        FileUtil.copyFile(oldBackground, newBackGroundDir);
                    } catch (IOException e) {
                        // copy failed, skip
                    }
                }

                // blurred login background image
                File oldBlurredLoginBackground = new File(oldLoginBgDir, File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);
                if (oldBlurredLoginBackground.exists()) {
                    File newBlurredLoginBackGroundDir = new File(AssetManager.getLoginAssetsDir(context, programId) +
                            File.separator + LANDING_BG_BLURRED_IMAGE_FILE_NAME);

                    // Unlike the other three copies, this one does not create the parent directory
                    // first.
                    try {
                        FileUtil.copyFile(oldBlurredLoginBackground, newBlurredLoginBackGroundDir);
                        // As with program assets, the old login directory is removed only after
                        // the blurred copy succeeds.
                        FileUtil.deleteRecursive(oldLoginBgDir);
                    } catch (IOException e) {
                        // copy failed, skip
                    }
                }
            }
        }
    }

    /**
     * Verifies valid json exists for bootstrap data, and if not, set's it
     *
     * @param context
     */
    private void validateBootstrapJson(Context context) {
        String sessionId = StateManager.getSessionId(context);

        if (StringUtils.isNotBlank(sessionId)) {
            String bootstrapStr = AppStateManger.getBootstrapJson();
            if (StringUtils.isBlank(bootstrapStr)) {
                AppStateManger.setBootstrapJson(JsonUtil.objToString(new BootStrapResponse(false,"")));
            }
        }
    }

    /**
     * Builds the key the previous version used to encrypt persisted data, derived from the device serial number
     * @param context
     * @return SecretKeySpec used to encrypt persisted data, or null on failure
     */
    private SecretKeySpec initEncryption(Context context) {
        try {
            // The serial, or ANDROID_ID as a fallback, is the seed for the key.
            return EncryptPreference.generateKey(getDeviceSerialNumber(context));
        } catch(Exception e) {
            // Any exception from key generation or serial lookup ends here, and migrate continues
            // with a null key.
            Timber.d("initEncryption: Failed");
        }

        return null;
    }

    @SuppressLint("HardwareIds")
    private String getDeviceSerialNumber(Context context) {
        String serial;

        try {
            // Build.SERIAL is tried first; a blank value, or any exception while reading it, falls
            // back to ANDROID_ID.
            serial = Build.SERIAL;
            if (StringUtils.isBlank(serial)) {
                // fall back to ANDROID_ID when no serial is available
                serial =  Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

        } catch(Exception e) {
            return Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return serial;
    }
}
