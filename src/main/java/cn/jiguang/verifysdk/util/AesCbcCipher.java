/*
 * Encrypts and decrypts strings with a JCE cipher whose transformation name is resolved once into
 * a static field. Both methods build the key from the bytes of a 16-character key string and
 * derive the IV the same way, from a hex digest of iStr, a separator and the key. A value
 * encrypted with a given iStr and key therefore decrypts only with that same pair. Ciphertext
 * travels as Base64 without line wraps.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcCipher {

    /**
     * Flag 2 is Base64.NO_WRAP; the name is decoded once, when the class loads.
     */
    public static final String cipherTransformation = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));

    public static String encrypt(String data, String iStr, String key) throws Exception {

        if (key == null) {
            return null;
        }
        // Keys of any other length give null instead of an exception, so callers must check the
        // result for null.
        if (key.length() != 16) {
            return null;
        }

        byte[] b = key.getBytes();
        SecretKeySpec k = new SecretKeySpec(b, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(cipherTransformation);

        // IV: 16 characters of the lower-case digest of iStr, a separator and the key
        String IS = HashUtils.digestToHex(iStr + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key).toLowerCase().substring(8, 24);
        // The IV is the bytes of characters 8 to 23 of the lower-cased hex digest, so the digest
        // text must be at least 24 characters long.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IS.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, k, ivParameterSpec);
        // data.getBytes() uses the platform default charset, and decrypt rebuilds the text with
        // the same default.
        byte[] result = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(result, 2);

    }

    public static String decrypt(String data, String iStr, String key) throws Exception {
        if (key == null) {
            return null;
        }
        // Unlike encrypt, every failure here, including bad Base64 or a failed doFinal, is caught
        // and returned as null.
        try {
            if (key.length() != 16) {
                return null;
            }
            byte[] b = key.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            SecretKeySpec k = new SecretKeySpec(b, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Cipher cipher = Cipher.getInstance(cipherTransformation);

            // IV: 16 characters of the lower-case digest of iStr, a separator and the key
            String IS = HashUtils.digestToHex(iStr + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key).toLowerCase().substring(8, 24);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IS.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, k, ivParameterSpec);

            byte[] result = Base64.decode(data, 2);

            byte[] decryptResult = cipher.doFinal(result);

            return new String(decryptResult);
        } catch (Exception e) {
            return null;
        }
    }
}
