/*
 * Symmetric string encryption helpers. encrypt turns a string into Base64 ciphertext using a raw
 * key and an IV, decrypt reverses that, and generateIv makes a random 16-byte IV. Both cipher
 * methods catch every exception, print it and return null, so callers must check for null. The
 * algorithm, transformation and charset names come from StringDecryptor.
 */
package com.cmic.gen.sdk.util;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

	/**
	 * The IV passed here must be the same one later given to decrypt. A null data string throws
	 * inside the try, so the method returns null.
	 */
	public static  String encrypt(byte[] key, String data, byte[] iv) {
		try {
			// 定义密钥规范
			SecretKeySpec secretKeySpec = new SecretKeySpec(key,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// 加密类
			Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// 加密规范 java.security.spec.AlgorithmParameterSpec
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
			// 返回的为加密后的二进制数组
			byte[] stream = cipher.doFinal(data.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
			
			// Base64.DEFAULT inserts line breaks in the output, and decrypt decodes with the same
			// flag.
			return Base64.encodeToString(stream, Base64.DEFAULT);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}
	/**
	 * Creates a new SecureRandom on each call. Sixteen bytes matches a 128-bit block size.
	 */
	public static byte[] generateIv() {
	    byte[] iv_temp = new byte[16]; //NEVER REUSE THIS IV WITH SAME KEY
	    new SecureRandom().nextBytes(iv_temp);
	    return iv_temp;
	}

    /**
     * Here content is used as the raw key bytes and key holds the Base64 ciphertext.
     */
    public static String decrypt(byte[] content, String key,byte[] iv) {
    	 try {
             byte[] arrB = Base64.decode(key, Base64.DEFAULT);
             // 将数组转换成密钥
    		 SecretKeySpec secretKeySpec = new SecretKeySpec(content,
 					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
             // 加密类
             Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
             // 加密规范 java.security.spec.AlgorithmParameterSpec
             IvParameterSpec ivSpec = new IvParameterSpec(iv);
             cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
             byte[] recoveredBytes = cipher.doFinal(arrB);
             // Decodes with the same charset name that encrypt uses to get the plaintext bytes.
             return new String(recoveredBytes, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         } catch (Exception ex) {
             ex.printStackTrace();
             return null;
         }
    }
}
