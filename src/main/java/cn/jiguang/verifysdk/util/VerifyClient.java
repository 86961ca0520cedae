/*
 * Sends an encrypted POST request and returns a pair of status code and body. A static RSA public
 * key is parsed once when the class loads. Each submit call draws a 16-character random key,
 * RSA-encrypts it into a header next to the token, and AES-encrypts a timestamp plus the payload
 * with the token and that key. It posts through the instance's shared RequestParams, reads the
 * JSON reply and, when asked, decrypts its body with the same key.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;
import android.util.Pair;

import cn.jiguang.verifysdk.config.LoginManager;
import cn.jiguang.verifysdk.crypto.rsa.RsaEncryptor;
import cn.jiguang.verifysdk.verify.VerifyRequest;
import cn.jiguang.verifysdk.test.Reporter;

import app.ui.splash.progress.StringDecryptor;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONObject;

public class VerifyClient {
	/**
	 * Stays null if parsing in the static block throws, because the Throwable is swallowed;
	 * encryptString is then passed null.
	 */
	public static RSAPublicKey publicKey = null;

	public RequestParams connection;

	public VerifyClient(String url) {
		connection = new RequestParams(url);
		// Fifteen seconds here; submit raises it to 30 seconds on this same object before each
		// send.
		connection.setConnectTimeout(1000 * 15);
		connection.addDefaultHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
		connection.addHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
	}

	static {
		try {
			publicKey = (RSAPublicKey) RsaEncryptor.parsePublicKey(StringDecryptor.decrypt(VerifyRequest.getEmptyBytes(), new byte[]{}));
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Picks len characters, each chosen uniformly by SecureRandom from the decrypted alphabet; len
	 * 0 gives an empty string.
	 */
	public static String randomString(int len) {
		String s = StringDecryptor.decrypt(new byte[]{},new byte[]{});
		SecureRandom rand = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.append(s.charAt(rand.nextInt(s.length())));
		}

		return sb.toString();
	}

	public Pair<Integer, String> submit(String extra, String jtoken, boolean decrpyt, LoginManager.Listener2 listener) {
		try {

			Reporter.report(5002, StringDecryptor.decrypt(new byte[]{},new byte[]{}), extra);
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + extra);

			// random key for the body; it is sent RSA-encrypted together with the token
			String riddlePart = VerifyClient.randomString(16);
			// riddlePart is both the RSA-encrypted value in the header and the AES key input for
			// the body, so decryption below must reuse the same value.
			String rsaPart = RsaEncryptor.encryptString(riddlePart, VerifyClient.publicKey);
			// The current millisecond time is written in radix 32 and prefixed to extra before
			// encryption.
			String aesPart = AesCbcCipher.encrypt(Long.toString(System.currentTimeMillis(), 32) + extra, jtoken, riddlePart);
			String secret = jtoken + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + rsaPart;
			connection.addHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
					StringDecryptor.decrypt(new byte[]{},new byte[]{}) + Base64.encodeToString(secret.getBytes(), Base64.NO_WRAP));

			// The header value is the byte count of the encrypted body in the default charset.
			connection.addHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}), String.valueOf(aesPart.getBytes().length));
			connection.setConnectTimeout(1000 * 30);
			connection.setReadTimeout(1000 * 30);
			ResultHolder result = HttpUtils2.sendPostRequest(connection, aesPart, new HttpUtils2.RequestCallback2() {

				@Override
				public void beforeSend() {
					if (listener != null) {
						listener.onStart();
					}
				}

				@Override
				public void afterReceive() {
					if (listener != null) {
						listener.onFinish();
					}
				}
			});
			int code = result.getCode();
			String body = result.getMessage();
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + body);
			// If the reply is not JSON or lacks the integer field, the raw HTTP code and body are
			// returned undecrypted.
			try {
				JSONObject resp = new JSONObject(body);
				code = resp.getInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
				body = resp.optString(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
			} catch (Throwable e) {
				return new Pair<Integer, String>(code, body);
			}
			String plain = null;
			if (decrpyt) {
				plain = AesCbcCipher.decrypt(body, jtoken, riddlePart);
			}
			// Falls back to the undecrypted body when decryption is off or yields null.
			if (plain != null)
				return new Pair<Integer, String>(code, plain);
			return new Pair<Integer, String>(code, body);
		} catch (Exception e) {
			// Any Exception during encryption or sending becomes code -1 with the exception text.
			return new Pair<Integer, String>(-1, e.toString());
		}

	}
}
