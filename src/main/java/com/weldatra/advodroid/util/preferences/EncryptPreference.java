/*
 * Encrypts and decrypts preference strings with AES in CBC mode, using a key derived by hashing a
 * device id. The String overloads convert UTF-8 text to and from NO_WRAP Base64 and hand the bytes
 * to the byte-array overloads, passing the shared ivBytes. A value can only be read back with the
 * same key and IV that wrote it, so initEncryption must derive its key from the same id each time.
 */
package com.weldatra.advodroid.util.preferences;

import android.content.Context;
import android.util.Base64;

import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class EncryptPreference {

    /**
     * Sixteen bytes, which is the AES block size that IvParameterSpec needs for CBC.
     */
    public static final byte[] ivBytes = {0x01, 0x00, 0x00, 0x00, 0x01
        , 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00};

    /**
     * Decrypts a string using the given key and ivBytes and AES/CBC/PKCS7Padding encryption
     *
     * @param key
     * @param encrypted
     * @return clear
     * @throws GeneralSecurityException if there's an issue decrypting
     */
    public static String decrypt(SecretKeySpec key, String encrypted)
        throws GeneralSecurityException {
        try {
            byte [] encryptedBytes = Base64.decode(encrypted,Base64.NO_WRAP);
            byte[] result = decrypt(key, ivBytes, encryptedBytes);
            // A wrong key or corrupted data fails earlier, inside doFinal, as a
            // GeneralSecurityException such as BadPaddingException, before this decoding step is
            // reached.
            return new String(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "UnsupportedEncodingException");
            // The encoding failure is rethrown as a GeneralSecurityException so callers only have
            // to handle one exception type.
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decrypt(SecretKeySpec key, byte[] ivBytes, byte[] encrypted)
        throws GeneralSecurityException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
        return cipher.doFinal(encrypted);
    }

    public static String encrypt(SecretKeySpec key, String cleartext)
        throws GeneralSecurityException {
        try {
            byte[] result = encrypt(key, ivBytes, cleartext.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }

    }

    public static byte[] encrypt(SecretKeySpec key, byte[] ivBytes, byte[] cleartext)
        throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
        return cipher.doFinal(cleartext);
    }

    public static SecretKeySpec generateKey(String deviceId) throws NoSuchAlgorithmException, UnsupportedEncodingException{
        // SHA-256 always gives 32 bytes, so the SecretKeySpec is a 256-bit AES key, and equal ids
        // always give equal keys.
        final  MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = deviceId.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    public static SecretKeySpec initEncryption(Context context) {
        SecretKeySpec secretKeySpec = null;

        try {
            // Any failure here, including a null id, is only logged and the method returns null,
            // so callers must check the result before encrypting.
            secretKeySpec = EncryptPreference.generateKey(AppStateManger.getUniqueId());
        } catch (Exception e) {
            Timber.d("initEncryption: Failed");
        }

        return secretKeySpec;
    }
}
