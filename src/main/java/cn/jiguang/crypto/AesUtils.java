/*
 * Builds a cipher from a string key and IV and runs one encrypt or decrypt pass, with Base64 and
 * string wrappers around it. The algorithm and transformation names are decrypted at call time.
 * aesCrypt turns the key into bytes via interleaveKey, builds the IV spec by reflection in
 * createIvSpec, and calls Cipher.doFinal. encryptString and decryptString also use the key string
 * as the IV. aesCrypt is a static synchronized method, so concurrent callers run one at a time.
 */
package cn.jiguang.crypto;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.log3.Logger2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static <T> T createInstance(Class<T> clazz, Object[] args, Class<?>[] params) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // getConstructor finds only public constructors whose parameter types match params
        // exactly, and failures surface as the declared reflection exceptions.
        Constructor constructor = clazz.getConstructor(params);
        return (T) constructor.newInstance(args);
    }

    public static IvParameterSpec createIvSpec(byte[] bytes) {
        try {
            return createInstance(IvParameterSpec.class, new Object[]{bytes}, new Class[]{byte[].class});
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure is printed and reported as null instead of being thrown.
            return null;
        }
    }

    // Key bytes are built from the first and the second half of the key string
    public static byte[] interleaveKey(String key, String encode) throws UnsupportedEncodingException {
        // The result is sized by character count, then filled with the first half's encoded bytes
        // followed by the second half's. For "abcd" in a one-byte-per-character encoding, "ab"
        // lands at offsets 0 and 1 and "cd" at 2 and 3.
        byte[] keyBytes = new byte[key.length()];
        // For odd lengths, integer division puts the extra character in the second half, so
        // "abcde" splits into "ab" and "cde".
        byte[] keyParamFirst = key.substring(0, key.length() / 2).getBytes(encode);
        byte[] keyParamLast = key.substring(key.length() / 2).getBytes(encode);
        System.arraycopy(keyParamFirst, 0, keyBytes, 0, keyParamFirst.length);
        System.arraycopy(keyParamLast, 0, keyBytes, keyParamFirst.length, keyParamLast.length);
        return keyBytes;
    }

    public static synchronized byte[] aesCrypt(byte[] bytes, String key, String iv, boolean encrypt) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (key == null) {
            // A null key returns null without building a cipher.
            return null;
        } else {
            byte[] bytesKey = interleaveKey(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            SecretKeySpec secret = new SecretKeySpec(bytesKey, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            byte[] bytesIv = iv.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            IvParameterSpec ivps = createIvSpec(bytesIv);
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // One flag selects the direction, so encryption and decryption share every other
            // setting.
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secret, ivps);
            return cipher.doFinal(bytes);
        }
    }

    public static String encryptString(String str, String key) {
        try {
            // The key doubles as the IV, and str.getBytes uses the platform default charset,
            // matching new String in decryptString.
            return encryptToBase64(str.getBytes(), key, key);
        } catch (Exception e) {
            Logger2.warn("", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Every failure, including a null str, is logged and turned into an empty string.
            return "";
        }
    }


    public static String encryptToBase64(byte[] bytes, String key, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return Base64.encodeToString(aesCrypt(bytes, key, iv, true), Base64.NO_WRAP);
    }

    public static byte[] decryptToBytes(String str, String key, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64 decoding happens before the cipher, reversing the order used by encryptToBase64.
        byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
        return aesCrypt(bytes, key, iv, false);
    }

    public static String decryptString(String str, String key) {
        try {
            byte[] temp = decryptToBytes(str, key, key);
            return new String(temp);
        } catch (Exception e) {
            Logger2.warn("", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }
}
