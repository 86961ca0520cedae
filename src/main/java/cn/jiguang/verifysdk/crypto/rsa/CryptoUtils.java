/*
 * Encrypts strings to hex ciphertext and decrypts them back with a symmetric cipher, and makes
 * short random strings. The static block sets the cipher transformation name and the
 * parameter-spec seed once per class load. encrypt and decrypt both build a key spec from the
 * caller's key bytes, get and initialise a cipher through ReflectCipherBridge, and catch any
 * failure by logging it and returning null.
 */
package cn.jiguang.verifysdk.crypto.rsa;

import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.verifysdk.util.LogUtils;
import cn.jiguang.verifysdk.util.ReflectCipherBridge;

import app.ui.splash.progress.StringDecryptor;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Set once in the static block and shared by encrypt and decrypt, so both directions use the
     * same transformation.
     */
    public final static String cipherName;
    /**
     * Handed to createParamSpec on every call, so encrypt and decrypt must see the same value for
     * a round trip to work. It is public and not final, so reassigning it changes the parameters
     * of every later call.
     */
    public static byte[] seedBytes;

    static {
        cipherName = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.NO_WRAP));
        seedBytes = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).getBytes();
    }


    /**
     * Takes a fresh random UUID (36 characters in canonical form) and removes every occurrence of
     * a string from StringDecryptor. It keeps the first 16 characters when at least 16 remain;
     * otherwise it returns the shorter remainder. On any Throwable it logs and returns the empty
     * string set at the start.
     */
    public static String randomString(String source) {

        String newStr = "";
        try {
            String uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                newStr = uuid.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                if (newStr.length() >= 16) {
                    newStr = newStr.substring(0, 16);
                }
            }
        } catch (Throwable e) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return newStr;
    }


    /**
     * Encodes source with a charset named by StringDecryptor, encrypts it in one doFinal pass and
     * returns the ciphertext as hex, so 16 ciphertext bytes become 32 hex characters. A null
     * source or key throws inside the try and, like any cipher error, is logged and yields null.
     */
    public static String encrypt(String source, String key) {
        try {
            Object ivParameterSpec = ReflectCipherBridge.createParamSpec(seedBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Object cipher = ReflectCipherBridge.createCipher(cipherName);

            byte[] ret;
            byte[] original = source.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ReflectCipherBridge.initCipherWithParams(cipher, Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            ret = ReflectCipherBridge.doFinal(cipher, original);

            return HexUtils.toHexString(ret);
        } catch (Throwable e) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return null;
    }

    /**
     * Uses the same key spec algorithm, transformation and parameter spec as encrypt, but
     * hex-decodes source before doFinal, so input must be encrypt output made with the same key.
     * The plaintext bytes are turned into a String with the platform default charset, and any
     * failure returns null.
     */
    public static String decrypt(String source, String key) {
        try {

            Object ivParameterSpec = ReflectCipherBridge.createParamSpec(seedBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Object cipher = ReflectCipherBridge.createCipher(cipherName);
            ReflectCipherBridge.initCipherWithParams(cipher, Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] ret;
            byte[] decodeSource = HexUtils.fromHexString(source);

            ret = ReflectCipherBridge.doFinal(cipher, decodeSource);
            return new String(ret);

        } catch (Throwable e) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }
}
