/*
 * Applies managed app configuration from the Android restrictions service. It saves a copy-paste
 * flag into RestrictionSettings and compares a configured validation token with the one from the
 * stored bootstrap response. register installs a receiver for restriction-change broadcasts that
 * reruns resolveRestrictions, and unregister removes it through the field register filled. The
 * static token methods work without a receiver, for one-off checks or comparisons of the
 * configured token.
 */
package com.weldatra.advodroid.restrictions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Bundle;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class RestrictionHandler {

    /**
     * Holds the receiver installed by register so unregister can remove it; null before register
     * and after unregister.
     */
    public BroadcastReceiver receiver;

    public void register(final Context context) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                RestrictionHandler.this.resolveRestrictions(context);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
    }

    public void resolveRestrictions(Context context) {
        // Reads the current restrictions bundle on every call instead of caching it, so each
        // broadcast sees the latest configuration.
        RestrictionsManager rm = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle appRestrictions = rm.getApplicationRestrictions();

        // Defaults to false when the key is absent, so dropping the restriction from the
        // configuration re-enables copy and paste on the next resolve.
        boolean isCopyPasteDisabled = false;
        if (appRestrictions.containsKey("isCopyPasteDisabled")) {
            isCopyPasteDisabled = appRestrictions.getBoolean("isCopyPasteDisabled");
        }

        // The token is only compared when one is configured; with no key present this method never
        // logs the user out.
        if (appRestrictions.containsKey("validationToken")) {
            checkValidationTokens(context, appRestrictions.getString("validationToken"), AppStateManger.getValidationToken());
        }
        RestrictionSettings.setCopyPasteDisabled(context, isCopyPasteDisabled);
    }

    public static void checkValidationTokens(Context context, String configToken, String localToken) {
        // Logs out only if a local token exists and differs from the configured one. Example: a
        // non-empty local token against a missing configured key (read as empty by getConfigToken)
        // logs out, while an empty local token never does because there is nothing to compare.
        // StringUtils.equals is null-safe.
        if (StringUtils.isNotEmpty(localToken) && !StringUtils.equals(configToken, localToken)) {
            ToastUtil.show(R.string.authentication_fail);
            AccountUtils.performLogout(context);
        }
    }

    /**
     * Reads both tokens itself; unlike resolveRestrictions it runs even when no token is
     * configured, and then the configured side is the empty string.
     */
    public static void checkValidationTokens(Context context) {
        String configToken = getConfigToken(context);
        String localToken = AppStateManger.getValidationToken();
        checkValidationTokens(context, configToken, localToken);
    }

    public static String getConfigToken(Context context) {
        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        // Returns the empty string rather than null when the key is absent.
        return restrictions.getString("validationToken", "");
    }

    /**
     * Plain comparison without the non-empty guard of checkValidationTokens, so an empty local
     * token matches only when nothing is configured.
     */
    public static boolean validateToken(Context context, String localToken) {
        String configToken = getConfigToken(context);
        return StringUtils.equals(configToken, localToken);
    }

    public void unregister(Context context) {
        // The guard makes repeated calls harmless, and clearing the field lets register be called
        // again afterwards.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
