/*
 * Reads the active network from the system's connectivity service through Insert's application
 * context. isConnected builds on getNetworkInfo, so a missing context, service or active network
 * all count as not connected.
 */
package sdk.insert.io.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.insert.io.Insert;

public final class Connectivity {

    private Connectivity() {
    }

    /**
     * Null before the SDK is started or when no network is active.
     */
    public static NetworkInfo getNetworkInfo() {
        Context context = Insert.getApplicationContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected();
    }
}
