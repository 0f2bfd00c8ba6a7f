/*
 * Persists the copy-paste-disabled flag in a private preferences file, where RestrictionHandler
 * writes it and other code can read it; reads give false until a value has been written.
 */
package com.weldatra.advodroid.restrictions;

import android.content.Context;
import android.content.SharedPreferences;

public class RestrictionSettings {
    private static final String KEY_IS_CP_DISABLED = "cp_disabled";
    private static final String RESTRICTIONS_FILENAME = "restrictions";

    public static boolean isCopyPasteDisabled(Context context) {
        SharedPreferences prefs = preferences(context);
        return  prefs.getBoolean(KEY_IS_CP_DISABLED, false);
    }

    public static void setCopyPasteDisabled(Context context, boolean isDisabled) {
        SharedPreferences.Editor mEdiitor = editor(context);

        // apply updates the in-memory value at once and writes to disk in the background.
        mEdiitor.putBoolean(KEY_IS_CP_DISABLED, isDisabled).apply();
    }


    public static SharedPreferences.Editor editor(Context context) {
        return preferences(context).edit();
    }

    public static SharedPreferences preferences(Context context) {
       return context.getSharedPreferences(RESTRICTIONS_FILENAME, Context.MODE_PRIVATE);
    }

}
