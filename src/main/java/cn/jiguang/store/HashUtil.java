/*
 * Small string helpers: Base64 decoding to text, hex encoding of bytes, removal of regex matches,
 * blank checks, and a hex-encoded message digest. hash feeds the string's default-charset bytes to
 * a MessageDigest whose algorithm name comes from StringDecryptor.decrypt, then passes the digest
 * to toHex. toHex calls appendHex to write two characters per byte.
 */
package cn.jiguang.store;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HashUtil {

	public static String decodeBase64(String base64Text) {
		// Both the input bytes and the decoded text use the platform default charset; a null
		// argument throws NullPointerException.
		String utf8String = new String(Base64.decode(base64Text.getBytes(), Base64.NO_WRAP));
		return utf8String;
	}

	public static String toHex(byte[] bytesSequence) {
		if (bytesSequence == null) {
			return "";
		}
		// Two characters per byte, so the buffer never needs to grow.
		StringBuffer hexSequence = new StringBuffer(bytesSequence.length * 2);
		for (byte singleByte : bytesSequence) {
			appendHex(hexSequence, singleByte);
		}
		return hexSequence.toString();
	}

	public static void appendHex(StringBuffer sb, byte b) {
		// The high nibble and then the low nibble index into the string from
		// StringDecryptor.decrypt, which therefore needs at least 16 characters. For byte 0xA5
		// (-91), (b >> 4) & 0x0f gives 10 and b & 0x0f gives 5; the mask removes the sign
		// extension of the shift.
		sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt((b >> 4) & 0x0f));
		sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt(b & 0x0f));
	}

	public static String stripMatches(String input) {
		if (isBlank(input)) {
			return "";
		}
		// The pattern is compiled on every call, and every match is replaced with nothing.
		Pattern p = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		Matcher m = p.matcher(input);
		return m.replaceAll("");
	}

	public static boolean isBlank(String cs) {
		if (cs == null) {
			return true;
		}
		if (cs.length() == 0) {
			return true;
		}
		// trim strips all characters at or below U+0020, so whitespace-only input counts as blank.
		if (cs.trim().length() == 0) {
			return true;
		}
		return false;
	}

	public static String hash(String content) {
		// Null and empty input both give null rather than a digest.
		if (null == content || "".equals(content)) {
			return null;
		}
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			md.update(content.getBytes());
			return toHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
