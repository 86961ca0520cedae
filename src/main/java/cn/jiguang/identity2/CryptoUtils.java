/*
 * Gives the identity code random numbers, a time-derived hash token, symmetric encryption and
 * decryption of strings in Base64 form, and public-key encryption. The string entry points
 * encryptAes and decryptAes wrap the Base64 helpers, which call aesTransform. aesTransform builds
 * the key with splitEncodeBytes and the IV with createIvSpec, which goes through the reflective
 * createInstance. rsaEncryptToBase64 parses a Base64 public key with parsePublicKey before calling
 * rsaEncrypt. The two cipher methods are static synchronized, so calls on them are serialized on
 * the class.
 */
package cn.jiguang.identity2;

import android.util.Base64;

import cn.jiguang.device3.StringUtils;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * The mask keeps only the low 24 bits, so the result always lies in 0..16777215, even when
     * Math.abs returns a negative value for Integer.MIN_VALUE.
     */
    public static int nextRandomInt() {
        return Math.abs(new SecureRandom().nextInt()) & ((1 << 24) - 1);
    }

    /**
     * Reflectively calls the public constructor whose parameter types match clsArr exactly. Any
     * lookup or constructor failure is thrown to the caller.
     */
    public static <T> T createInstance(Class<T> cls, Object[] objArr, Class<?>[] clsArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return cls.getConstructor(clsArr).newInstance(objArr);
    }

    /**
     * The last decimal digit of j picks a multiplier and a modulus. For j = 1234 the digit is 4,
     * so the result is 1234*13 + 1234%96 = 16042 + 82 = 16124. That number is appended to a fixed
     * decrypted prefix and hashed to hex. A negative j gives a negative remainder and falls to the
     * default case. The multiplication wraps silently on overflow.
     */
    public static String buildTimeToken(long j) {
        long currentTimeMillis;
        long j2;
        switch ((int) (j % 10)) {
            case 1:
                currentTimeMillis = j * 5;
                j2 = 88;
                break;
            case 2:
                currentTimeMillis = j * 23;
                j2 = 15;
                break;
            case 3:
                currentTimeMillis = j * 3;
                j2 = 73;
                break;
            case 4:
                currentTimeMillis = j * 13;
                j2 = 96;
                break;
            case 5:
                currentTimeMillis = j * 17;
                j2 = 49;
                break;
            case 6:
                currentTimeMillis = j * 7;
                j2 = 68;
                break;
            case 7:
                currentTimeMillis = j * 31;
                j2 = 39;
                break;
            case 8:
                currentTimeMillis = j * 29;
                j2 = 41;
                break;
            case 9:
                currentTimeMillis = j * 37;
                j2 = 91;
                break;
            default:
                currentTimeMillis = 8 * j;
                j2 = 74;
                break;
        }
        return StringUtils.digestStringToHex(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (currentTimeMillis + (j % j2)));
    }

    /**
     * Flag 2 is Base64.NO_WRAP. The decoded bytes become a String in the platform default charset.
     */
    public static String decodeBase64(String str) {
        return new String(Base64.decode(str.getBytes(), 2));
    }

    /**
     * The same string serves as both key and IV. Any failure is logged and turns into an empty
     * string, so callers cannot tell it apart from encrypting to nothing.
     */
    public static String encryptAes(String str, String str2) {
        try {
            return encryptAesToBase64(str.getBytes(), str2, str2);
        } catch (Exception unused) {
            Logger2.warnForced("", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    public static String encryptAesToBase64(byte[] bArr, String str, String str2) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return Base64.encodeToString(aesTransform(bArr, str, str2, true), 2);
    }

    /**
     * Returns null instead of throwing if construction fails.
     */
    public static IvParameterSpec createIvSpec(byte[] bArr) {
        try {
            return createInstance(IvParameterSpec.class, new Object[]{bArr}, new Class[]{byte[].class});
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When z is true, mode 1 (Cipher.ENCRYPT_MODE) is used; otherwise mode 2
     * (Cipher.DECRYPT_MODE). A null key string returns null before any cipher work, but a null
     * str2 throws on getBytes. The key spec, IV charset and transformation names all come from
     * StringDecryptor.decrypt.
     */
    public static synchronized byte[] aesTransform(byte[] bArr, String str, String str2, boolean z) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (str == null) {
            return null;
        }
        byte[] keyBytes = splitEncodeBytes(str, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        IvParameterSpec ivSpec = createIvSpec(str2.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        Cipher instance = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int i = z ? 1 : 2;
        instance.init(i, secretKeySpec, ivSpec);
        return instance.doFinal(bArr);
    }

    /**
     * Failures are logged and yield an empty string, just as in encryptAes. The plaintext bytes
     * are turned into text with the platform default charset.
     */
    public static String decryptAes(String str, String str2) {
        try {
            return new String(decryptAesFromBase64(str, str2, str2));
        } catch (Exception unused) {
            Logger2.warnForced("", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    /**
     * Input must be Base64 without line wraps (flag 2). The result is raw bytes, or null when str2
     * is null.
     */
    public static byte[] decryptAesFromBase64(String str, String str2, String str3) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return aesTransform(Base64.decode(str, 2), str2, str3, false);
    }

    /**
     * The caller chooses the transformation name in str2. Mode 1 is Cipher.ENCRYPT_MODE. The
     * plaintext is encoded with the platform default charset.
     */
    public static synchronized byte[] rsaEncrypt(String str, RSAPublicKey rSAPublicKey, String str2) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance(str2);
        instance.init(1, rSAPublicKey);
        byte[] doFinal = instance.doFinal(str.getBytes());
        return doFinal;
    }

    /**
     * The public key goes through parsePublicKey, so an unparseable key reaches Cipher.init as
     * null. The Base64 output bytes are read back as text in a decrypted charset name.
     */
    public static String rsaEncryptToBase64(String str, String str2, String str3) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return new String(Base64.encode(rsaEncrypt(str, parsePublicKey(str2), str3), 2), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Expects Base64 (NO_WRAP) of an X.509 SubjectPublicKeyInfo structure. Any Throwable,
     * including a bad cast, yields null.
     */
    public static RSAPublicKey parsePublicKey(String str) {
        try {
            byte[] decode = Base64.decode(str, 2);
            return (RSAPublicKey) KeyFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).generatePublic(new X509EncodedKeySpec(decode));
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Splits the string at length/2 and encodes each half separately into an array sized by
     * character count. For "abcde" the halves are "ab" and "cde". With one byte per character,
     * five characters give a five-byte key.
     */
    public static byte[] splitEncodeBytes(String what, String whichCharset) throws UnsupportedEncodingException {
        byte[] data = new byte[what.length()];
        String s1 = what.substring(0, what.length() / 2);
        String s2 = what.substring(what.length() / 2);
        byte[] a1 = s1.getBytes(whichCharset);
        byte[] a2 = s2.getBytes(whichCharset);
        System.arraycopy(a1, 0, data, 0, a1.length);
        System.arraycopy(a2, 0, data, a1.length, a2.length);
        return data;
    }
}
