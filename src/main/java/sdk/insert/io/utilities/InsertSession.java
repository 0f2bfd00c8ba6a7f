/*
 * Keeps two kinds of state. Ids live in the private "insert_session" preferences and are reached
 * through the application context. Dismissals and left screens live in two in-memory sets held for
 * the life of the process. Before the SDK has a context, every preference access quietly does
 * nothing: writes are skipped and reads give null. The sets are backed by ConcurrentHashMap, so
 * one thread can add while another checks, and endSession clears both while leaving the stored
 * ids.
 */
package sdk.insert.io.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import sdk.insert.io.Insert;

/**
 * The member's ids as last stored, kept across runs, and what happened in this session: dismissed
 * inserts and left screens. Ending the session forgets the latter.
 */
public final class InsertSession {

    public static final String PREFS = "insert_session";
    public static final Set<String> dismissedInserts = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Screen ids are kept as boxed ints; a screen is recorded once however often it is left.
     */
    public static final Set<Integer> leftScreens = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    private InsertSession() {
    }

    private static SharedPreferences prefs() {
        Context context = Insert.getApplicationContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    /**
     * A null id leaves the stored one as it is.
     */
    public static void storeIds(String visitorId, String accountId) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (visitorId != null) {
            editor.putString("visitorId", visitorId);
        }
        if (accountId != null) {
            editor.putString("accountId", accountId);
        }
        // apply writes to disk in the background, but the getters see the new values at once.
        editor.apply();
    }

    public static String getStoredVisitorId() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString("visitorId", null) : null;
    }

    public static String getStoredAccountId() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString("accountId", null) : null;
    }

    public static void markInsertDismissed(String insertId) {
        // ConcurrentHashMap rejects null keys, so a null insert id throws NullPointerException
        // here.
        dismissedInserts.add(insertId);
    }

    public static boolean isInsertDismissed(String insertId) {
        return dismissedInserts.contains(insertId);
    }

    public static void markScreenLeft(int screenId) {
        leftScreens.add(screenId);
    }

    public static void endSession() {
        dismissedInserts.clear();
        leftScreens.clear();
    }
}
