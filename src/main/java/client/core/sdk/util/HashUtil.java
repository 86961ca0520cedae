/*
 * Produces hex digests of UTF-8 text and builds an uppercase signature over a sorted parameter
 * map. signParams concatenates the usable entries in key order, appends a value cached in
 * PayCache, and hashes the result with hashHex. randomToken returns an uppercased UUID string with
 * a pattern removed.
 */
package client.core.sdk.util;

import com.example.app.payment.wechat.PayCache;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

public class HashUtil {

    public static String hashHex(String data) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            digest.update(data.getBytes(StandardCharsets.UTF_8));
            byte[] b = digest.digest();
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                // A byte below 0x10 yields one hex digit, e.g. 0x0a gives a, so a prefix string
                // from StringDecryptor is appended first.
                if (Integer.toHexString(0xFF & b[offset]).length() == 1)
                    buf.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                buf.append(Integer.toHexString(0xFF & b[offset]));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unsupported algorithm gives an empty string, which signParams then uppercases and
            // returns.
            return "";
        }
    }

    public static String randomToken() {
        // replaceAll treats the string from StringDecryptor as a regex and removes every match
        // from the UUID text before uppercasing.
        return UUID.randomUUID().toString().replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "").toUpperCase();
    }

    public static String signParams(SortedMap<String, String> map) {
        final StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Skips null or empty values and two keys named by StringDecryptor. The SortedMap
            // fixes the entry order, so equal maps always give the same string.
            if (value != null && !"".equals(value) && !(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key))) {
                buffer.append(key + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // The trailing part comes from PayCache, so the signature changes whenever that cached
        // value changes.
        buffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + PayCache.INSTANCE.getCachedValue());
        return hashHex(buffer.toString()).toUpperCase();
    }

}
