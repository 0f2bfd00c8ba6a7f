package com.weldatra.advodroid.customtabs.shared;

import android.support.customtabs.CustomTabsClient;

/**
 * Told by ServiceConnection when the custom tabs service connects or goes away.
 */
public interface ServiceConnectionCallback {

    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
