/*
 * Encrypts a string with a 16-character key through ReflectCipherBridge, so the cipher, its
 * factory method and its parameter spec are all reached by reflection. Unlike AesCbcCipher, the IV
 * comes from a fixed runtime-resolved string rather than from the key. A key of any other length,
 * or a null key, gives null, and the output is Base64 without line wraps.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import javax.crypto.spec.SecretKeySpec;

public class ReflectAesEncryptor {
    public static final String factoryMethodName = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));

    public static String encrypt(String data, String key) throws Throwable {
        if (key == null) {
            return null;
        } else if (key.length() != 16) {
            return null;
        } else {
            byte[] bKey = key.getBytes();
            SecretKeySpec sKeySpec = new SecretKeySpec(bKey, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Object cipher = ReflectCipherBridge.createCipher(factoryMethodName);
            Object paramSpec = ReflectCipherBridge.createParamSpec(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).getBytes());
            // Mode 1 is Cipher.ENCRYPT_MODE.
            ReflectCipherBridge.initCipherWithParams(cipher, 1, sKeySpec, paramSpec);
            byte[] result = ReflectCipherBridge.doFinal(cipher, data.getBytes());
            return Base64.encodeToString(result, 2);
        }
    }
}
