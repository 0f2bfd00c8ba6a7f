/*
 * Keeps per-program app state in an Android SharedPreferences file whose name is a fixed prefix
 * plus the current program id. Every getter and setter resolves that file again through
 * programStatePreferences, so once the current program changes in AppStateManger, all later reads
 * and writes go to a different file. Lists are stored as JSON strings and parsed back with the
 * Gson instance from JsonUtil. Identifiers and session values go through StateManagerUtils'
 * encrypted string helpers, and the rest are stored as plain strings, booleans or string sets.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArraySet;

import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.model.Theme;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/** {@link SharedPreferences} for holding CScore mobile applications state.
 *
 *  Generalize the use of {@link SharedPreferences} to whoever need it.
 *
 *  @see StateManager#programStatePreferences()
 */
public class StateManager {

    /**
     * Editor for {@link #programStatePreferences()}
     *
     * @return editor the editor for holding CScore mobile applications permanent state
     */
    public static SharedPreferences.Editor programStateEditor() {
        // Each call creates a new editor over whichever file programStatePreferences resolves at
        // that moment. Its changes are held until the caller calls apply or commit.
        return programStatePreferences().edit();
    }

    /**
     * @return a {@link SharedPreferences} for holding CScore mobile applications permanent state
     */
    public static SharedPreferences programStatePreferences() {
        // The file name is worked out on every call, so cached results from this method go stale
        // when the current program changes. For example, program id 42 gives the file "SCSTATE42".
        // MODE_PRIVATE keeps the file private to this app.
        return WeldaTraApplication.getInstance().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }
    /**
     * Entry keys inside the per-program file. PREFS_NAME is the exception: it is the file-name
     * prefix, not an entry key. Changing any value here leaves data already saved under the old
     * string unreachable.
     */
    public static class Keys {
        public static final String DEVICE_TOKEN = "device_token";
        public static final String PREFS_NAME = "SCSTATE";
        public static final String BRAND_NAME = "brand_name";
        public static final String PROGRAM_NAME = "program_name";
        public static final String ASSISTANT_BOOTSTRAP = "assistant_bootstrap";
        /**
         * The stored string differs from the constant name. Its value is written encrypted, so it
         * can only be read back through the decrypting getter.
         */
        public static final String CURRENT_MEMBERSHIP_ID = "program_membership_id";
        public static final String BRAND_ID = "brand_id";
        public static final String TITLE_IMG_URL = "title_img_url";
        public static final String NAV_MENU_URL = "nav_menu_url";
        public static final String PROGRAM_URL = "program_url";
        public static final String PROGRAM_ICON = "program_icon";
        public static final String CONTENT_VIEWED_SERVER_STATUS = "content_viewed_server_status";
        public static final String PROGRAM_PRIMARY_COLOR = "program_primary_color";
        public static final String PROGRAM_SECONDARY_COLOR = "program_secondary_color";
        public static final String FEED_FILTERS = "feed_filters";
        public static final String REGISTERED_PUSH_NOTIFICATION_WITH_SERVER = "registered_push_notification_with_server";

        public static final String LOGIN_PRIMARY_COLOR ="login_primary_color";
        public static final String LOGIN_SECONDARY_COLOR = "login_secondary_color";
        /**
         * Read and written by getRootUrl and setRootUrl.
         */
        public static final String COMMENTS_THEME_ROOT_URL = "comments_root_url";
        public static final String NOTE_CARD_COLORS = "note_card_colors";
        public static final String NATIVE_LOGIN_ENABLED = "native_login_enabled";
        public static final String BIOMETRIC_AUTH = "biometric_auth";
        public static final String FINGERPRINT_LOCKOUT = "fingerprint_lockout";
        public static final String SESSION_GUARD_ENABLED = "session_guard_enabled";
        public static final String SESSION_GUARD_REMIND_ME_LATER = "session_guard_remind";
        public static final String PROGRAM_MEMBERSHIP_STATUS = "program_membership_status";
        public static final String HOME_CHANNEL_ID = "home_channel_id";
        public static final String PROFILE_ID = "profile_id";
        public static final String ALLOW_SUBMIT_CONTENT = "allow_submit_content";
        public static final String EMAIL_PREFERENCE_URL = "email_preference_url";
        public static final String ENABLE_GDPR = "enable_gdpr";
        public static final String GDPR_CONTACT_EMAILS = "gdpr_contact_emails";
        public static final String DONT_SHOW_PRIVATE_USER_DIALOG = "dont_show_private_user_dialog";
        public static final String SESSION_ID = "session_id";
        public static final String SESSION_TYPE = "session_type";
        public static final String PROFILE_HIDDEN_FIELDS = "profile_hidden_fields";
        /**
         * Written by setHideProgramNameOnLogin and read by getHideProgramNameOnLogin.
         */
        public static final String DISPLAY_PROGRAM_TITLE_LOGIN = "display_program_title_login";
    }

    /**
     * Plain string concatenation, so a null current program id yields "SCSTATEnull" rather than an
     * exception.
     */
    public static String getPrefsName() {
        return StateManager.Keys.PREFS_NAME + AppStateManger.getCurrentProgramId();
    }

    /**
     * Uses the same naming rule for any program id, which lets clearSharedPref(String) reach a
     * program that is not current.
     */
    public static String getPrefsName(String pid) {
        return StateManager.Keys.PREFS_NAME + pid;
    }

    /**
     * A null list is ignored and the previous value stays. An empty list is stored as "[]", which
     * getNoteCardColors parses to an empty list, not to the defaults.
     */
    public static void setNoteCardColors(List<String> colorsList) {
        if (colorsList != null) {
            String colors = JsonUtil.objToString(colorsList);
            programStateEditor().putString(StateManager.Keys.NOTE_CARD_COLORS, colors).apply();
        }
    }

    /**
     * Retrieve Note card default colors.
     *
     * @return note card colors
     */
    public static List<String> getNoteCardColors() {
        List<String> colorsList = null;
        // A missing or blank value skips parsing, so the defaults from ApplicationConstants are
        // returned.
        String colors = programStatePreferences().getString(StateManager.Keys.NOTE_CARD_COLORS, null);
        if (StringUtils.isNotBlank(colors)) {
            // The anonymous TypeToken subclass keeps the generic List<String> type, which erasure
            // would otherwise drop, so Gson builds a list of strings.
            Type type = new TypeToken<List<String>>() { }.getType();
            colorsList = JsonUtil.getGson().fromJson(colors, type);
        }
        // Arrays.asList is fixed-size and backed by the constant array. Callers must not add to or
        // remove from the default list.
        return colorsList != null ? colorsList : Arrays.asList(ApplicationConstants.NOTE_CARD_DEFAULT_COLORS);
    }

    /**
     * Set feed filters for the program.
     *
     * @param feedFilters
     *           List of feed filters
     */
    public static void setProgramFeedFilters(List<FeedFilter> feedFilters) {
        // Null is ignored and the earlier filters are kept. A non-null list replaces the whole
        // stored JSON string.
        if (feedFilters != null) {
            String filters = JsonUtil.objToString(feedFilters);
            programStateEditor().putString(StateManager.Keys.FEED_FILTERS, filters).apply();
        }
    }

    /**
     * Get list of feed filters.
     *
     * <p>
     * In case there is no preferences for feed filters associated to <br>
     * the program it will return an empty list.
     * </p>
     *
     * @return the list of feed filters
     */
    public static List<FeedFilter> getProgramFeedFilters() {
        List<FeedFilter>  filters    = null;
        String feedFilters = programStatePreferences().getString(StateManager.Keys.FEED_FILTERS, null);
        if (StringUtils.isNotBlank(feedFilters)){
            Type type = new TypeToken<List<FeedFilter>>() { }.getType();
            // Parses the JSON array back into FeedFilter objects, which must match the shape
            // written by setProgramFeedFilters.
            filters = JsonUtil.getGson().fromJson(feedFilters, type);
        }
        // Collections.emptyList is immutable, so callers that want to change the result must copy
        // it first.
        return filters != null ? filters : Collections.<FeedFilter>emptyList();
    }

    /**
     * Cache assistant bootstrap data.
     */
    public static void setAssistantBootstrap(String data) {
        // Stored as given, with no parsing or encryption.
        programStateEditor().putString(StateManager.Keys.ASSISTANT_BOOTSTRAP, data).apply();
    }

    public static void setDeviceToken(String token) {
        programStateEditor().putString(StateManager.Keys.DEVICE_TOKEN, token).apply();
    }

    public static String getProgramName(Context context) {
        // Returns "" when the name was never set.
        return programStatePreferences().getString(StateManager.Keys.PROGRAM_NAME, "");
    }

    public static void setProgramName(Context context, String name) {
        programStateEditor().putString(StateManager.Keys.PROGRAM_NAME, name).apply();
    }

    public static String getCurrentProgramId(Context context) {
        // This is the same id that selects the preferences file used by every other method here.
        return AppStateManger.getCurrentProgramId();
    }

    public static String getCurrentProgramMembershipId(Context context) {
        // The value is read through StateManagerUtils with null as the fallback. A plain getString
        // would return the stored encrypted form.
        return StateManagerUtils.getDecryptedString(StateManager.Keys.CURRENT_MEMBERSHIP_ID, programStatePreferences(), null);
    }

    public static void setCurrentProgramMembershipId(Context context, String membershipId) {
        // Stored encrypted under the program_membership_id key in the current program's file.
        StateManagerUtils.setEncryptedString(StateManager.Keys.CURRENT_MEMBERSHIP_ID, membershipId, programStatePreferences());
    }

    public static String getBrandId(Context context) {
        return programStatePreferences().getString(StateManager.Keys.BRAND_ID, "");
    }

    public static void setBrandId(Context context, String id) {
        programStateEditor().putString(StateManager.Keys.BRAND_ID, id).apply();
    }

    public static String getBrandName(Context context) {
        return programStatePreferences().getString(StateManager.Keys.BRAND_NAME, "");
    }

    public static void setBrandName(Context context, String name) {
        programStateEditor().putString(StateManager.Keys.BRAND_NAME, name).apply();
    }

    public static String getTitleImageUrl(Context context) {
        return programStatePreferences().getString(StateManager.Keys.TITLE_IMG_URL, "");
    }

    public static void setTitleImageUrl(Context context, String url) {
        programStateEditor().putString(StateManager.Keys.TITLE_IMG_URL, url).apply();
    }

    public static void setNavMenuImageUrl(Context context, String url) {
        programStateEditor().putString(StateManager.Keys.NAV_MENU_URL, url).apply();
    }

    public static String getNavMenuImageUrl(Context context) {
        return programStatePreferences().getString(StateManager.Keys.NAV_MENU_URL, "");
    }

    public static void setEmailPreferenceUrl(Context context, String subUrl) {
        programStateEditor().putString(StateManager.Keys.EMAIL_PREFERENCE_URL, subUrl).apply();
    }

    public static void setGDPREnabledState(Context context, boolean state) {
        programStateEditor().putBoolean(StateManager.Keys.ENABLE_GDPR, state).apply();
    }
    public static void setGDPRContactEmails(List<String> emails) {
        // A null list stores "", which getGDPRContactEmails treats as blank and replaces with its
        // built-in fallback address.
        String contactEmails = "";
        if (emails != null)
            contactEmails = JsonUtil.objToString(emails);
        programStateEditor().putString(StateManager.Keys.GDPR_CONTACT_EMAILS, contactEmails).apply();
    }

    /**
     * Example: a stored value of ["a@x","b@x"] returns a two-element array. An unset, blank or
     * "[]" value returns a one-element array holding the built-in fallback address.
     */
    public static String[] getGDPRContactEmails() {
        List<String> contactEmails = new ArrayList<>();
        String emailString = programStatePreferences().getString(StateManager.Keys.GDPR_CONTACT_EMAILS, null);
        if (StringUtils.isNotBlank(emailString)){
            Type type = new TypeToken<List<String>>() { }.getType();
            contactEmails = JsonUtil.getGson().fromJson(emailString, type);
        }
        // Handles both the unparsed case, where the empty ArrayList is kept, and a stored empty
        // JSON array.
        if (contactEmails.size() == 0) {
            contactEmails.add("help@company.example");
        }
        // The zero-length array argument only supplies the element type, and toArray allocates an
        // array of the right size.
        return contactEmails.toArray(new String[] {});
    }

    public static void setPrivateUserDialogShowState(Context context, boolean isPrivateUser) {
        // The flag is stored under the DONT_SHOW_PRIVATE_USER_DIALOG key. The getter defaults to
        // false when it was never written.
        programStateEditor().putBoolean(StateManager.Keys.DONT_SHOW_PRIVATE_USER_DIALOG, isPrivateUser).apply();
    }

    public static boolean getPrivateUserDialogShowState(Context context) {
        return programStatePreferences().getBoolean(StateManager.Keys.DONT_SHOW_PRIVATE_USER_DIALOG, false);
    }

    /**
     * Set the selected PROGRAM colors to the current {@link android.content.SharedPreferences}
     *
     * @param theme
     *          Selected colors for the PROGRAM
     * @param context
     *          The Context of the calling view
     */
    public static void setProgramColors(Theme theme, Context context) {
        // A null theme leaves the stored colors untouched. Both colors are put on one editor so a
        // single apply writes them together.
        if (theme != null) {
            SharedPreferences.Editor editor = programStateEditor();
            editor.putString(StateManager.Keys.PROGRAM_PRIMARY_COLOR, theme.getPrimaryColor());
            editor.putString(StateManager.Keys.PROGRAM_SECONDARY_COLOR, theme.getSecondaryColor());
            editor.apply();
        }
    }

    public static String getProgramUrl(Context context){
        return programStatePreferences().getString(StateManager.Keys.PROGRAM_URL, "");
    }

    public static void setProgramIconUrl(Context context, String url) {
        programStateEditor().putString(StateManager.Keys.PROGRAM_ICON, url).apply();
    }

    public static String getProgramIconUrl(Context context){
        return programStatePreferences().getString(StateManager.Keys.PROGRAM_ICON, "");
    }

    /**
     * The listener is attached to the current program's file only, so it does not hear changes
     * after a program switch. SharedPreferences keeps no strong reference to the listener, so the
     * caller must hold one.
     */
    public static synchronized void registerSharedPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        programStatePreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Must run while the same program is current as at registration. Otherwise it detaches from a
     * different file and the original registration remains.
     */
    public static synchronized void unRegisterSharedPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        programStatePreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static synchronized String getProgramPrimaryColor(Context context) {
        // Returns null, not "", when unset, so callers can tell that no theme color was saved.
        return programStatePreferences().getString(StateManager.Keys.PROGRAM_PRIMARY_COLOR, null);
    }

    public static synchronized String getProgramSecondaryColor(Context context) {
        return programStatePreferences().getString(StateManager.Keys.PROGRAM_SECONDARY_COLOR, null);
    }

    public static void setContentViewedFlag(Context context, boolean flag){
        programStateEditor().putBoolean(StateManager.Keys.CONTENT_VIEWED_SERVER_STATUS, flag).apply();
    }

    public static boolean getContentViewedFlag(Context context){
        // Defaults to true when the flag was never written.
        return programStatePreferences().getBoolean(StateManager.Keys.CONTENT_VIEWED_SERVER_STATUS, true);
    }

    public static void setRegisteredPushNotification(boolean registered) {
        programStateEditor().putBoolean(StateManager.Keys.REGISTERED_PUSH_NOTIFICATION_WITH_SERVER, registered).apply();
    }

    public static boolean getRegisteredPushNotification() {
        return programStatePreferences().getBoolean(StateManager.Keys.REGISTERED_PUSH_NOTIFICATION_WITH_SERVER, false);
    }

    public static void setHideProgramNameOnLogin(boolean hide) {
          // The hide flag is stored under the DISPLAY_PROGRAM_TITLE_LOGIN key, which
          // getHideProgramNameOnLogin reads back with a default of false.
          programStateEditor().putBoolean(StateManager.Keys.DISPLAY_PROGRAM_TITLE_LOGIN, hide).apply();
    }

    public static boolean getHideProgramNameOnLogin() {
          return programStatePreferences().getBoolean(StateManager.Keys.DISPLAY_PROGRAM_TITLE_LOGIN, false);
    }


    public static synchronized String getRootUrl(Context context){
        // Reads the comments_root_url entry and returns null when it is absent.
        return programStatePreferences().getString(Keys.COMMENTS_THEME_ROOT_URL, null);
    }

    public static void setRootUrl(Context context, String rootUrl){
        programStateEditor().putString(Keys.COMMENTS_THEME_ROOT_URL, rootUrl).apply();
    }

    public static synchronized String  getLoginPrimaryColor(Context context) {
        return programStatePreferences().getString(Keys.LOGIN_PRIMARY_COLOR, null);
    }

    public static synchronized String  getLoginSecondaryColor(Context context) {
        return programStatePreferences().getString(Keys.LOGIN_SECONDARY_COLOR, null);
    }
    /**
     * Set Mobile login Form colors,(including home page splash screen )based on current PROGRAM colors
     *
     * @param theme
     *          Selected colors for Login Components
     * @param context
     *          The Context of the calling view
     */
    public static void setLoginColors(Theme theme, Context context) {
        // Same pattern as setProgramColors, but it writes the login color keys. A null theme
        // changes nothing.
        if (theme != null) {
            SharedPreferences.Editor editor = programStateEditor();
            editor.putString(Keys.LOGIN_PRIMARY_COLOR, theme.getPrimaryColor());
            editor.putString(Keys.LOGIN_SECONDARY_COLOR, theme.getSecondaryColor());
            editor.apply();
        }
    }

    public static void setNativeLoginEnabled(Context context, boolean state){
        programStateEditor().putBoolean(StateManager.Keys.NATIVE_LOGIN_ENABLED, state).apply();
    }

    public static boolean getNativeLoginEnabled(Context context){
        // Defaults to true when never set.
        return programStatePreferences().getBoolean(StateManager.Keys.NATIVE_LOGIN_ENABLED, true);
    }

    public static void setBiometricAuthEnabled(Context context, boolean state){
        programStateEditor().putBoolean(StateManager.Keys.BIOMETRIC_AUTH, state).apply();
    }

    public static boolean getBiometricAuthEnabled(Context context){
        return programStatePreferences().getBoolean(StateManager.Keys.BIOMETRIC_AUTH, false);
    }

    public static void setFingerPrintLockoutState(Context context, boolean state){
        programStateEditor().putBoolean(StateManager.Keys.FINGERPRINT_LOCKOUT, state).apply();
    }

    public static boolean getFingerPrintLockoutState(Context context){
        return programStatePreferences().getBoolean(StateManager.Keys.FINGERPRINT_LOCKOUT, false);
    }

    public static void setSessionGuardState(Context context, boolean state){
        // Setting the session guard state, on or off, also resets the fingerprint lockout flag to
        // false in the same apply.
        programStateEditor().putBoolean(StateManager.Keys.SESSION_GUARD_ENABLED, state).putBoolean(Keys.FINGERPRINT_LOCKOUT, false).apply();
    }

    public static boolean getSessionGuardState(Context context){
        return programStatePreferences().getBoolean(StateManager.Keys.SESSION_GUARD_ENABLED, false);
    }

    public static void setRemindMeLaterSessionGuard(Context context, boolean state){
        programStateEditor().putBoolean(StateManager.Keys.SESSION_GUARD_REMIND_ME_LATER, state).apply();
    }

    public static boolean getRemindMeLaterSessionGuard(Context context){
        // Defaults to true when never set.
        return programStatePreferences().getBoolean(StateManager.Keys.SESSION_GUARD_REMIND_ME_LATER, true);
    }

    public static void setHomeChannelId(Context context, String  channelId) {
        // Stored encrypted, and read back only through getHomeChannelId.
        StateManagerUtils.setEncryptedString(StateManager.Keys.HOME_CHANNEL_ID, channelId, programStatePreferences());
    }

    public static String getHomeChannelId(Context context) {
        return StateManagerUtils.getDecryptedString(StateManager.Keys.HOME_CHANNEL_ID, programStatePreferences(), null);
    }

    public static void setProfileId(Context context, String  profileId) {
        StateManagerUtils.setEncryptedString(Keys.PROFILE_ID, profileId, programStatePreferences());
    }

    public static String getProfileId(Context context) {
        return StateManagerUtils.getDecryptedString(StateManager.Keys.PROFILE_ID, programStatePreferences(), null);
    }

    /**
     * Clear the shared preferences of the given program.
     *
     * @param pid Program Id that must be used for clearing shared pref
     */
    public static synchronized void clearSharedPref(String pid) {
        // Opens the named program's file directly, so the current program's file is untouched.
        // clear removes every entry, encrypted ones included, once apply runs.
        SharedPreferences.Editor editor = WeldaTraApplication.getInstance().getSharedPreferences(getPrefsName(pid), Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clear the shared preferences of the current program.
     */
    public static synchronized void clearSharedPref(Context context) {
        // Clears only the file of the program that is current at the time of the call.
        programStateEditor().clear().apply();
    }

    public static void setSessionId(Context context, String sessionId) {
        StateManagerUtils.setEncryptedString(Keys.SESSION_ID, sessionId, programStatePreferences());
    }

    public static void setSessionType(Context context, String sessionType) {
        StateManagerUtils.setEncryptedString(Keys.SESSION_TYPE, sessionType, programStatePreferences());
    }

    public static String getSessionId(Context context){
        return StateManagerUtils.getDecryptedString(Keys.SESSION_ID, programStatePreferences(), null);
    }

    public static String getSessionType(Context context){
        // Falls back to "email" when no session type is stored.
        return StateManagerUtils.getDecryptedString(Keys.SESSION_TYPE, programStatePreferences(), "email");
    }

    public static void setProgramMembershipStatus(Context context, String programMembershipStatus){
        StateManagerUtils.setEncryptedString(Keys.PROGRAM_MEMBERSHIP_STATUS, programMembershipStatus, programStatePreferences());
    }

    public static String getProgramMembershipStatus(Context context) {
        // Falls back to "unknown" when no status is stored.
        return StateManagerUtils.getDecryptedString(Keys.PROGRAM_MEMBERSHIP_STATUS, programStatePreferences(), "unknown");
    }

    public static void setProfileHiddenFields(Context context, List<String> hiddenFields){
        // Copying into an ArraySet drops duplicate field names and does not keep list order.
        // Storing a new set avoids sharing the caller's collection with the preferences cache.
        programStateEditor().putStringSet(Keys.PROFILE_HIDDEN_FIELDS, new ArraySet<>(hiddenFields)).apply();
    }

    public static Set<String> getProfileHiddenFields(Context context){
        // The returned set may be the instance the preferences hold, so callers should copy it
        // before changing it. A new empty set is returned when the key is absent.
        return programStatePreferences().getStringSet(Keys.PROFILE_HIDDEN_FIELDS, new ArraySet<String>());
    }

    public static boolean getAllowSubmitContent(Context context) {
        return programStatePreferences().getBoolean(Keys.ALLOW_SUBMIT_CONTENT, true);
    }

    public static void setAllowSubmitContent(Context context, boolean allowSubmitContent) {
        programStateEditor().putBoolean(Keys.ALLOW_SUBMIT_CONTENT, allowSubmitContent).apply();
    }

    public static synchronized String getEmailPreferenceUrl(Context context) {
        // Returns null, not "", when no URL was saved by setEmailPreferenceUrl.
        return programStatePreferences().getString(Keys.EMAIL_PREFERENCE_URL, null);
    }

    public static boolean getGDPREnabledState(Context context) {
        return programStatePreferences().getBoolean(Keys.ENABLE_GDPR, false);
    }

    public static String getBrandedToolbarTitle(Context context) {
        // Example: "Summer Club" (11 characters) is returned as is, and a name of exactly 25
        // characters is still kept. A 30-character or blank name returns the brand name, which may
        // itself be "".
        String programName =  programStatePreferences().getString(Keys.PROGRAM_NAME, "");
        // fall back to the brand name if the program name is blank or longer than 25 chars
        return (StringUtils.isBlank(programName) || programName.length() > 25) ?
                programStatePreferences().getString(Keys.BRAND_NAME, "") : programName;
    }

    /**
     * Writes any key into the current program's file. Using a string equal to a Keys constant
     * overwrites that typed value.
     */
    public static void putBoolean(String key, boolean value) {
        programStateEditor().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return programStatePreferences().getBoolean(key, false);
    }
}
