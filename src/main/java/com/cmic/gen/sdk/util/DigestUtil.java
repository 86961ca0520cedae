/*
 * Hashes a string or byte array with MessageDigest and returns the digest as hex through
 * CommonUtils.bytesToHex; digestString encodes the text and hands the bytes to digestBytes. Empty
 * or null input and every failure yield an empty string rather than an exception.
 */
package com.cmic.gen.sdk.util;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class DigestUtil {


    public static String digestString(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] decryptedBytes;
        try {
            // The charset name comes from StringDecryptor; an unsupported name returns an empty
            // string.
            decryptedBytes = data.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return digestBytes(decryptedBytes);
    }

    public static String digestBytes(byte[] byte_data) {
        if (byte_data == null) {
            return "";
        }
        MessageDigest messageDigest;
        try {
            // The algorithm name comes from StringDecryptor; an unknown name throws here and gives
            // an empty string.
            messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            messageDigest.update(byte_data);
        } catch (Exception e) {
            return "";
        }
        byte_data = messageDigest.digest();
        return CommonUtils.bytesToHex(byte_data);
    }
}
