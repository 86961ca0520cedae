/*
 * Keeps an app data key wrapped by a key in the platform key store and uses it with AesUtils to
 * encrypt and decrypt strings. On first use, loadSecretKey makes a random key and IV, wraps the
 * key with the key-store entry, and saves both in preferences as Base64. On later calls it unwraps
 * the saved key instead. The IV lives in the static iv field, which loadSecretKey sets and which
 * encryptString and decryptString then read, so loadSecretKey has to run before AesUtils is
 * called. The key-store entry is created only by ensureKey with reCreate true; loadSecretKey
 * passes false.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

public class KeyStoreHelper {

    /**
     * The same IV wraps the data key and encrypts data through AesUtils. It is set only by
     * loadSecretKey.
     */
    public static byte[] iv;

    /**
     * Clears the stored entry before loading the key, and again if loading fails. The result is
     * null when the key cannot be loaded or AesUtils fails.
     */
    public static String encryptString(Context context, String data) {
        clearStoredState();
        byte[] key = loadSecretKey(context);
        if (key != null) {
            return AesUtils.encrypt(key, data, iv);
        }

        clearStoredState();
        return null;
    }

    public static void clearStoredState() {
        PrefsHelper.remove2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * On API 23 and up it generates a secret key, and on 18 to 22 a key pair. Both paths pause one
     * second, blocking the caller. Below 18 it returns false without logging, and any exception is
     * logged with a tag and also gives false.
     */
    public static boolean createKey(Context context) {
        Exception error;
        String tag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String keyAlgorithm = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                KeyGenerator kg = KeyGenerator
                        .getInstance(keyAlgorithm, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                KeyGenParameterSpec p = new KeyGenParameterSpec.Builder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        KeyProperties.PURPOSE_ENCRYPT
                                | KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setBlockModes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setEncryptionPaddings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setRandomizedEncryptionRequired(false)
                        .setKeySize(256)
                        .build();
                kg.init(p);
                Thread.sleep(1000);
                kg.generateKey();
                return true;
            } catch (Exception e) {
                error = e;
                tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid for 30 years from now and has serial number 10.
            end.add(Calendar.YEAR, 30);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setSubject(new X500Principal(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                            .setSerialNumber(BigInteger.TEN).setStartDate(start.getTime())
                            .setEndDate(end.getTime()).build();
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    keyPairGenerator.initialize(keyPairGeneratorSpec);
                    Thread.sleep(1000);
                    keyPairGenerator.generateKeyPair();
                    return true;
                }
                return false;
            } catch (Exception e) {
                error = e;
                tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }
        DebugLog.logError(tag, error.getMessage());
        return false;

    }

    /**
     * Returns true if the alias already has a key. A lookup exception is printed and treated as
     * missing, and a new key is created only when reCreate is true.
     */
    public static boolean ensureKey(Context context, boolean reCreate) {
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            keyStore.load(null);
            if (keyStore.getKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null) != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reCreate && createKey(context);
    }


    /**
     * Returns an empty string when nothing is stored, which loadSecretKey treats as first use.
     */
    public static String getStoredKey() {
        return PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * A null or empty input returns null. If the key cannot be loaded, the stored entry is cleared
     * first.
     */
    public static String decryptString(Context context, String password) {
        if (!TextUtils.isEmpty(password)) {
            byte[] key = KeyStoreHelper.loadSecretKey(context);
            if (key != null) {
                return AesUtils.decrypt(key, password, iv);
            } else {
                KeyStoreHelper.clearStoredState();
            }
        }

        return null;
    }

    public static byte[] loadSecretKey(Context context) {
        // Locking on the class stops two first-time callers from each generating and storing a
        // different key and IV.
        synchronized (KeyStoreHelper.class) {
            try {
                KeyStore keyStore = KeyStore.getInstance(StringDecryptor.decrypt(new byte[]{63, -120, 26, -108, 17, -113, 26, -83, 27, -97, 45, -110, 17, -108, 27}, new byte[]{}));
                keyStore.load(null);
                if (!ensureKey(context,false)) {
                    return null;
                }

                byte[] key = null;
                String encryptedKeyBase64 = getStoredKey();
                if (TextUtils.isEmpty(encryptedKeyBase64)) {
                    key = CommonUtils.generateRandomBytes();
                    iv = CommonUtils.generateRandomBytes();

                    // The entry's type picks the wrapping scheme: a secret key uses the shared IV,
                    // while a private key means its certificate's public key wraps without an IV.
                    Key secretKeyEntry = keyStore.getKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    Cipher ciper;
                    if (secretKeyEntry instanceof SecretKey) {
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ciper = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ciper.init(Cipher.ENCRYPT_MODE, secretKeyEntry, new IvParameterSpec(iv));
                    } else if (secretKeyEntry instanceof PrivateKey) {
                        PublicKey publicKey = keyStore.getCertificate(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).getPublicKey();
                        ciper = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ciper.init(Cipher.ENCRYPT_MODE, publicKey);
                    } else {
                        // An entry of any other type (or none) returns null before anything is
                        // stored.
                        return null;
                    }

                    byte[] encryptedKeyB64 = ciper.doFinal(key);
                    encryptedKeyBase64 = Base64.encodeToString(encryptedKeyB64, Base64.DEFAULT);

                    String base64iv = Base64.encodeToString(iv, Base64.DEFAULT);

                    HashMap<String, Object> maps = new HashMap<>();
                    // The IV and the wrapped key are saved in one putAll, so later calls find
                    // both.
                    maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), base64iv);

                    maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), encryptedKeyBase64);
                    PrefsHelper.putAll(maps);
                    
                } else {
                    iv = Base64.decode(getStoredIv(), Base64.DEFAULT);
                    byte[] encryptedKey = Base64.decode(encryptedKeyBase64, Base64.DEFAULT);
                    Key secretKeyEntry = keyStore.getKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    // A saved wrapped key with no matching key-store entry cannot be unwrapped, so
                    // the method returns null.
                    if (secretKeyEntry == null) {
                        return null;
                    }
                    Cipher ciper;
                    if (secretKeyEntry instanceof SecretKey) {
                        ciper = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ciper.init(Cipher.DECRYPT_MODE, secretKeyEntry, new IvParameterSpec(iv));
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else if (secretKeyEntry instanceof PrivateKey) {
                        ciper = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ciper.init(Cipher.DECRYPT_MODE, secretKeyEntry);
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        return null;
                    }

                    key = ciper.doFinal(encryptedKey);
                    // Logs only whether the unwrapped key is non-empty, never the key bytes.
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + !TextUtils.isEmpty(Base64.encodeToString(key, Base64.DEFAULT)));
                }
                return key;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Base64 IV saved by loadSecretKey, or an empty string if none is stored.
     */
    public static String getStoredIv() {
        return PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

}
