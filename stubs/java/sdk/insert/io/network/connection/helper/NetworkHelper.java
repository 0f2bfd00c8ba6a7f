// Stand-in for the in-app guide SDK's pairing helper (the guide designer's service is not
// available): the saved pairing lives in the preferences "insert_connection".
package sdk.insert.io.network.connection.helper;

import android.content.Context;

import sdk.insert.io.Insert;

public final class NetworkHelper {

    public static final String PREFS = "insert_connection";

    private NetworkHelper() {
    }

    public static void clearSavedConnection() {
        Context context = Insert.getApplicationContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
