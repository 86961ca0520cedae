/*
 * Builds two public keys from Base64 X.509 key text and encrypts byte arrays with them through
 * Cipher, returning hex or Base64 text. A shared instance created lazily by getInstance loads both
 * keys once in its constructor. encryptHex uses primaryKey and encryptBase64 uses secondaryKey,
 * and both return an empty string when the cipher fails.
 */
package com.cmic.gen.sdk.util;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public static final String TAG = "";
    public static RsaEncryptor instance;
    public PublicKey primaryKey = null;
    public PublicKey secondaryKey = null;

    /**
     * Key loading failures are printed and swallowed, so an instance may hold a null key; callers
     * then get the empty or null results of the encrypt methods.
     */
    public RsaEncryptor() {
        try {
            if (primaryKey == null) {
                loadPrimaryKey();
            }
            if (secondaryKey == null) {
                loadSecondaryKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call and reuses it afterwards, so the keys are parsed only
     * once per process.
     */
    public static RsaEncryptor getInstance() {
        if (instance == null) {
            instance = new RsaEncryptor();
        }
        return instance;
    }

    private void loadPrimaryKey() throws Exception {
        try {
            String keyStr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            primaryKey = keyFactory.generatePublic(keySpec);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadSecondaryKey() throws Exception {
        try {
            String keyStr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            secondaryKey = keyFactory.generatePublic(keySpec);
        } catch (NullPointerException e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty string when no primary key is loaded or encryption fails, and the cipher
     * output as hex otherwise.
     */
    public String encryptHex(byte[] content) {
        if (primaryKey == null) {
            DebugLog.logError(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, primaryKey);
            byte[] encryptedBytes = cipher.doFinal(content);
            return CommonUtils.bytesToHex(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when primaryKey is missing, an empty string when encryption fails, and
     * otherwise Base64 with default flags, which breaks long output into lines with newlines.
     */
    public String encryptBase64(byte[] content) {
        if (primaryKey == null) {
            DebugLog.logError(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, secondaryKey);
            byte[] encryptedBytes = cipher.doFinal(content);
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
