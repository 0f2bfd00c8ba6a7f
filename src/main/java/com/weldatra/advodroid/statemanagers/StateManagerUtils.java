/*
 * Reads and writes encrypted string preferences through EncryptPreference, with overloads that
 * supply the application's key spec so callers pass only a key and a preferences file. Writing
 * stores the plain value if encryption throws, and reading returns the stored text if decryption
 * throws, so such a value is still read back as written.
 */
package com.weldatra.advodroid.statemanagers;

import android.content.SharedPreferences;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.preferences.EncryptPreference;

import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class StateManagerUtils {

    public static String getDecryptedString(final String key, final SharedPreferences prefs, final String defaultValue) {
        return getDecryptedString(key, prefs, defaultValue, WeldaTraApplication.getInstance().getKeySpec());
    }

    public static void setEncryptedString(final String key, final String value, SharedPreferences prefs) {
        setEncryptedString(key, value, prefs, WeldaTraApplication.getInstance().getKeySpec());
    }

    public static String getDecryptedString(final String key, final SharedPreferences prefs, final String defaultValue, SecretKeySpec keySpec) {
        // getString yields the default for a missing key, and that case skips decryption; with a
        // null default a missing key returns null, and a stored value equal to the default is
        // returned as is.
        String value = prefs.getString(key, defaultValue);

        // If the value is the default, we don't need to decrypt.
        if  (!StringUtils.equals(value, defaultValue)) {
            try {
                value = EncryptPreference.decrypt(keySpec, prefs.getString(key, null));
            } catch (Exception e) {
                // keep the stored value as is if it can't be decrypted
            }
        }
        return value;
    }

    public static void setEncryptedString(final String key, final String value, final SharedPreferences prefs, SecretKeySpec keySpec) {
        final SharedPreferences.Editor editor = prefs.edit();
        String encrypted;
        try {
            encrypted = EncryptPreference.encrypt(keySpec, value);
        } catch (Exception e) {
            // Falling back to the plain value means the data is still saved when encryption fails;
            // the read path returns it as stored if decrypting it throws.
            encrypted = value;
        }
        editor.putString(key, encrypted);
        // apply writes asynchronously, but the new value is visible at once to readers of the same
        // preferences.
        editor.apply();
    }
}
