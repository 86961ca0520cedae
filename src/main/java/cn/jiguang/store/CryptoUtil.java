/*
 * Encrypts and decrypts byte data with a string key and IV, and wraps that in Base64 for text
 * transport. decryptToString and decryptBase64 Base64-decode their input and pass it to crypt in
 * decrypt mode, while encryptToBase64 runs crypt in encrypt mode and Base64-encodes the output.
 * crypt builds the key with deriveKeyBytes, builds the IV with makeIv (which constructs it
 * reflectively through newInstance), and creates a Cipher whose algorithm, transformation and
 * charset names all come from StringDecryptor.decrypt. Any failure inside crypt yields null rather
 * than an exception.
 */
package cn.jiguang.store;

import android.util.Base64;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

	/**
	 * Looks up the public constructor that exactly matches parameterTypes and invokes it with
	 * initargs; reflection failures reach the caller as checked exceptions.
	 */
	public static <T> T newInstance(Class<T> clazz, Object[] initargs, Class<?>[] parameterTypes) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		Constructor<T> con = clazz.getConstructor(parameterTypes);
		return con.newInstance(initargs);
	}

	public static String decryptToString(String base64Content, String key) {
		try {
			// The key string is also used as the IV, so this only round-trips data that was
			// encrypted with the same string for both.
			byte[] b = decryptBase64(base64Content, key, key);
			// Decodes with the platform default charset; a null result from crypt makes this
			// constructor throw, and the catch below turns that into an empty string.
			return new String(b);
		} catch (Throwable e) {
			Logger2.warn("", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return "";
	}

	public static String encryptToBase64(byte[] data, String key, String iv) {
		byte[] encryptResult = crypt(data, key, iv, true);
		// NO_WRAP keeps the output on one line, matching the NO_WRAP decode in decryptBase64.
		String base64String = Base64.encodeToString(encryptResult, Base64.NO_WRAP);
		return base64String;
	}

	public static IvParameterSpec makeIv(byte[] iv) {
		try {
			return newInstance(IvParameterSpec.class, new Object[]{iv}, new Class<?>[]{byte[].class});
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// A null IV here reaches cipher.init in crypt, where the resulting exception is swallowed
		// and crypt returns null.
		return null;
	}

	public static byte[] deriveKeyBytes(String key, String charset) throws UnsupportedEncodingException {
		// The two halves are encoded separately and concatenated into an array sized by the key's
		// character count, not its encoded length; for example, a 16-character ASCII key splits
		// into 8 and 8 characters and fills all 16 bytes. An odd length of 5 splits into 2 and 3.
		// If the encoding is longer than key.length(), the second arraycopy throws; if it is
		// shorter, the trailing bytes stay zero.
		byte[] byteRet = new byte[key.length()];
		byte[] byte1 = key.substring(0, key.length() / 2).getBytes(charset);
		byte[] byte2 = key.substring(key.length() / 2).getBytes(charset);
		System.arraycopy(byte1, 0, byteRet, 0, byte1.length);
		System.arraycopy(byte2, 0, byteRet, byte1.length, byte2.length);
		return byteRet;
	}

	public static byte[] decryptBase64(String base64Content, String key, String iv) {
		// Malformed Base64 throws IllegalArgumentException out of this method; decryptToString
		// catches it, but direct callers must handle it themselves.
		byte[] decodeContent = Base64.decode(base64Content, Base64.NO_WRAP);
		return crypt(decodeContent, key, iv, false);
	}

	public synchronized static byte[] crypt(byte[] data, String key, String iv, boolean isEncrypt) {
		// Synchronized on the class, so concurrent callers go through cipher setup one at a time.
		// Returns null for a null key, and also when any step throws: a null iv, a key length the
		// algorithm rejects, or a padding error on decrypt.
		if (key == null) {
			return null;
		}
		try {
			// The charset used for the key bytes and the one used for the IV bytes are both
			// supplied by StringDecryptor.decrypt.
			byte[] keyBytes = deriveKeyBytes(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			IvParameterSpec parameterSpec = makeIv(iv.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
			Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			int mode = isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
			cipher.init(mode, keySpec, parameterSpec);
			byte[] result = cipher.doFinal(data);
			return result;
		} catch (Throwable e) {
		}
		return null;
	}

}
