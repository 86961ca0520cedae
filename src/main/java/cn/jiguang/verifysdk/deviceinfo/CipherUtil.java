/*
 * Encrypts text with a 16-character key and returns the result as Base64 without line breaks. The
 * cipher transformation is resolved once in the static block, and the same key bytes also serve as
 * the IV, which createIv builds reflectively through newInstance2.
 */
package cn.jiguang.verifysdk.deviceinfo;

import app.ui.splash.progress.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
	public static final String transformation;

	static {
	    // Resolved once at class load, and every encrypt call passes it to Cipher.getInstance.
	    transformation = new String(android.util.Base64.decode(StringDecryptor.decrypt(
	    		new byte[] {}, 
	    		new byte[] {}), android.util.Base64.NO_WRAP));
	}
	
	public CipherUtil() {
	}

	/**
	 * Finds the public constructor whose parameter list matches paramTypes exactly and invokes it
	 * with args; any reflection failure propagates to the caller.
	 */
	public static <T> T newInstance2(Class<T> cls, Object[] args, Class<?>[] paramTypes) throws Exception {
		return cls.getConstructor(paramTypes).newInstance(args);
	}

	public static String encrypt(String plainText, String key) throws Exception {
		if (key == null) {
			return null;
	     }
		// The length check counts characters, while the key spec below uses the default-charset
		// bytes of the key.
		if (key.length() != 16) {
			return null;
		}
		byte[] keyBytes = key.getBytes();
		SecretKeySpec keySpec =
				new SecretKeySpec(keyBytes,
								  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
	    Cipher cipher = Cipher.getInstance(transformation);
	    // Mode 1 is Cipher.ENCRYPT_MODE, and the IV bytes are the key bytes themselves.
	    cipher.init(1, keySpec, createIv(key.getBytes()));
	    return android.util.Base64.encodeToString(cipher.doFinal(plainText.getBytes()), android.util.Base64.NO_WRAP);
	}

	/**
	 * Returns null after printing the stack trace if reflection fails.
	 */
	public static IvParameterSpec createIv(byte[] ivBytes) {
		try {
			return newInstance2(IvParameterSpec.class, new Object[]{ivBytes}, new Class[]{byte[].class});
		} catch (Exception e) {
			e.printStackTrace();
	     }
		return null;
	}
}
