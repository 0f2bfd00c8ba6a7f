/*
 * Stores app-wide state in two private preference files, one for bootstrap data and one for login,
 * program and device state. Most program data is kept as JSON encrypted through StateManagerUtils,
 * while flags, version, email, the generated device id and the notification set are stored as
 * plain values. The logged-into program list is the central piece: setLoggedInto,
 * updateCurrentlyLoggedIntoList and the query methods all decode and re-encode the same key, and
 * clearAppStateManager uses it to clear each program's own state before wiping the app state file.
 * Typed getters parse their stored JSON on every call.
 */
package com.weldatra.advodroid.statemanagers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class AppStateManger {

    public static SharedPreferences appStatePreferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences("APPSTATEMANGER", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor appStatePreferencesEditor() {
        return appStatePreferences().edit();
    }

    /**
     * Bootstrap JSON lives in its own file, apart from app state, so clearAppStateManager leaves
     * it in place.
     */
    public static SharedPreferences bootLoaderPreferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE);
    }

    public static String getProgramLookupInfo() {
        return StateManagerUtils.getDecryptedString("program_lookup", appStatePreferences(), null);
    }

    public static void setProgramLookupInfo(String lookupInfo) {
        StateManagerUtils.setEncryptedString("program_lookup", lookupInfo, appStatePreferences());
    }

    /**
     * Splits the decrypted lookup string on commas; StringUtils.split drops empty pieces, so
     * "a,,b" gives two entries, and a missing value gives null.
     */
    public static String[] getProgramLookupData(){
        return StringUtils.split(getProgramLookupInfo(), ",");
    }

    public static String getBootstrapJson() {
        return StateManagerUtils.getDecryptedString("bootstrap_json", bootLoaderPreferences(), null);
    }

    public static void setBootstrapJson(String json) {
        StateManagerUtils.setEncryptedString("bootstrap_json", json, bootLoaderPreferences());
    }

    public static String getProgramJson(){
        return StateManagerUtils.getDecryptedString("program_response", appStatePreferences(), null);
    }

    public static void setProgramJson(String json) {
        StateManagerUtils.setEncryptedString("program_response", json, appStatePreferences());
    }

    public static void setMultiTenantAvailablePrograms(List<Program> programList) {
        List<Program> tempProgramList = new ArrayList<Program>();
        for(Program program : programList){
            // Copies only name and id, so the stored JSON holds just those two fields and programs
            // read back by getMultiTenantAvailablePrograms carry nothing else.
            Program tempProgram = new Program();

            tempProgram.setName(program.getName());
            tempProgram.setId(program.getId());

            tempProgramList.add(tempProgram);
        }
        StateManagerUtils.setEncryptedString("mt_programs", JsonUtil.objToString(tempProgramList), appStatePreferences());
    }

    public static List<Program> getMultiTenantAvailablePrograms() {

        List<Program> program = new ArrayList<Program>();

        // The empty-string default means a missing key skips parsing and the new empty list is
        // returned.
        String savedProgramsJson = StateManagerUtils.getDecryptedString("mt_programs", appStatePreferences(), "");

        if(StringUtils.isNotEmpty(savedProgramsJson)) {
            Type type = new TypeToken<List<Program>>() {}.getType();
            program = JsonUtil.getGson().fromJson(savedProgramsJson, type);
        }

        return program;
    }

    public static ProgramResponse getProgramResponseObject(){
        return JsonUtil.parseJSON(getProgramJson(), ProgramResponse.class);
    }

    public static BootStrapResponse getBootstrap(){
        // getIsMultitenant and getValidationToken both go through this, so each call reparses the
        // bootstrap JSON.
        return JsonUtil.parseJSON(getBootstrapJson(), BootStrapResponse.class);
    }

    /**
     * Adds the program to the front of the logged-into list unless it is already there
     */
    public static void setLoggedInto(Program program) {
        if(program != null) {
            // Read-modify-write of the whole list: it is decoded, changed in memory and re-encoded
            // under the same key.
            List<Program> existingLoggedInto = getLoggedIntoPrograms();

            if (!isProgramAlreadyExist(program, existingLoggedInto)) {
                // Index 0 keeps the most recent login first. Example: with [B] stored, logging
                // into A gives [A, B]; logging into B again finds its id and writes nothing, so
                // the order stays [A, B].
                existingLoggedInto.add(0, program);
                StateManagerUtils.setEncryptedString("program_logged_into", JsonUtil.objToString(existingLoggedInto), appStatePreferences());
            }
        }
    }

    /**
     * Method to check if program already exists in loggedinto
     */
    public static boolean isProgramAlreadyExist(Program program, List<Program> existingLoggedInto) {


        // A null or empty list means no match.
        if(existingLoggedInto != null && !existingLoggedInto.isEmpty()) {
            for (Program loggedProgram : existingLoggedInto) {
                // Matches by id only, null-safe, so two programs with null ids count as the same.
                if (StringUtils.equals(loggedProgram.getId(), program.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static List<Program> getLoggedIntoPrograms() {
        String savedProgramsJson = StateManagerUtils.getDecryptedString("program_logged_into", appStatePreferences(), "");
        if(StringUtils.isNotEmpty(savedProgramsJson)) {
            Type type = new TypeToken<List<Program>>() {}.getType();
            return JsonUtil.getGson().fromJson(savedProgramsJson, type);
        } else {
            // A fresh empty list when nothing is stored, so callers can add to or iterate the
            // result without a null check.
            return new ArrayList<Program>();
        }
    }

    /**
     * Method used to save the loginlookup request email
     * @param email
     */
    public static void setLoginLookupEmail(String email){
        // Stored unencrypted, unlike the program data.
        appStatePreferencesEditor().putString("program_email_lookup", email).apply();
    }

    public static void updateCurrentlyLoggedIntoList(String programIdToRemove) {

        List<Program> availableProgram = getLoggedIntoPrograms();

        // Removes only the first program with the given id.
        for(Program tempProgram : availableProgram) {
            if (StringUtils.equals(tempProgram.getId(), programIdToRemove)) {
                availableProgram.remove(tempProgram);
                // Leaving the loop right after remove avoids stepping a for-each iterator over a
                // list changed beneath it, which can throw ConcurrentModificationException.
                break;
            }
        }

        // The list is rewritten even when no id matched, leaving its contents unchanged.
        StateManagerUtils.setEncryptedString("program_logged_into", JsonUtil.objToString(availableProgram), appStatePreferences());
    }

    /**
     * Method used to fetch the loginlookup email address
     */
    public static String getLoginLookupEmail(){
        return appStatePreferences().getString("program_email_lookup", "");
    }

    public static boolean getIsFirstLoad() {
        // True until setIsFirstLoad stores a value, and again after clearAppStateManager.
        return appStatePreferences().getBoolean("first_load", true);
    }

    public static void setIsFirstLoad(boolean firstLoad) {
        appStatePreferencesEditor().putBoolean("first_load", firstLoad).apply();
    }

    /**
     * Methods used to clear the saved shareprefs for logged into programs
     */
    public static void clearAppStateManager(){

        // The list must be read before clear(), because clearing removes the key it is decoded
        // from.
        List<Program> programs = getLoggedIntoPrograms();
        SharedPreferences.Editor editor = appStatePreferencesEditor();

        editor.clear();
        // apply changes the in-memory preferences immediately, so later reads in this process
        // already see the cleared state.
        editor.apply();
        for(int i=0; i<programs.size(); i++) {
            // Clears each logged-into program's own state through StateManager, keyed by program
            // id.
            StateManager.clearSharedPref(programs.get(i).getId());
        }
    }

    /**
     * Returns whether any program is in the logged-into list
     */
    public static boolean isCurrentlyLoggedIntoPrograms() {
        List<Program> programs = getLoggedIntoPrograms();
        return !programs.isEmpty();
    }

    /**
     * Returns whether the given program is in the logged-into list
     */
    public static boolean isCurrentlyLoggedInto(String programId) {
        List<Program> programs = getLoggedIntoPrograms();

        for(Program tempProgram : programs) {
            if(StringUtils.equals(tempProgram.getId(), programId)){
                return true;
            }
        }

        return false;
    }

    public static void setCurrentProgramId(String pId) {
        StateManagerUtils.setEncryptedString("program_id", pId, appStatePreferences());
    }

    public static String getCurrentProgramId() {
        return StateManagerUtils.getDecryptedString("program_id", appStatePreferences(), "");
    }

    public static int getCurrentVersion() {
         // 0 when no version has been stored.
         return appStatePreferences().getInt("version", 0);
    }

    public static void setCurrentVersion(int version) {
        appStatePreferencesEditor().putInt("version", version).apply();
    }

    public static boolean getIsMultitenant(){
        BootStrapResponse response = getBootstrap();
        // False when no bootstrap is stored or it has no mobile app section.
        if(response != null && response.getMobileApp() != null) {
            return response.getMobileApp().getIsMultitenant();
        }
        return false;
    }

    public static String getValidationToken() {
        BootStrapResponse response = getBootstrap();
        // The empty string returned without a bootstrap makes
        // RestrictionHandler.checkValidationTokens skip its logout.
        if (response != null && response.getMobileApp() != null) {
            return response.getMobileApp().validationToken;
        }
        return "";
    }

    public static String getUniqueId() {
        String uniqueId = appStatePreferences().getString("unique_id", "");
        // Generated on first request and reused afterwards; because it lives in the app state
        // file, clearAppStateManager removes it and the next call creates a new UUID.
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            appStatePreferencesEditor().putString("unique_id", uniqueId).apply();
        }
        return uniqueId;
    }

    public static void onLogin() {
        // Resets the saved lookup email to empty once a login happens.
        setLoginLookupEmail("");
    }

    /**
     * Same decoding as getLoggedIntoPrograms, mapping each entry to its id in list order; empty
     * when nothing is stored.
     */
    public static List<String> getLoggedIntoProgramIds() {
        String savedProgramsJson = StateManagerUtils.getDecryptedString("program_logged_into", appStatePreferences(), "");
        List<String> programIdsList = new ArrayList<>();
        if (StringUtils.isNotEmpty(savedProgramsJson)) {
            Type type = new TypeToken<List<Program>>() {}.getType();
            List<Program> savedProgramsList = JsonUtil.getGson().fromJson(savedProgramsJson, type);
            for (Program program : savedProgramsList) {
                programIdsList.add(program.getId());
            }
        }
        return programIdsList;
    }

    /**
     * Saves the set of push notifications
     * @param set
     */
    public static void setPushNotificationList(Set set) {
        // Stored as a plain string set in the app state file, so clearAppStateManager removes it
        // too.
        appStatePreferencesEditor().putStringSet("sc_notifications", set).apply();
    }

    public static Set getPushNotificationList() {
      // Null, not an empty set, when nothing has been saved.
      return appStatePreferences().getStringSet("sc_notifications", null);
    }
}
