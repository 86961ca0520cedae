/*
 * Signing helpers: MD5 hex encoding, a nonce built from a UUID, and a request signature. buildSign
 * flattens a sorted parameter map into key and value text, appends PayConfig's config string, and
 * returns the upper-case MD5 of the result. The map must be a SortedMap, so that the same
 * parameters always produce the same string.
 */
package app.client.core.payment.alipay;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

public class SignUtil {

    public static String md5(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            // The input is encoded as UTF-8 so the digest does not depend on the platform charset.
            byte[] array = md.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; i++) {
                // 0xFF & byte makes the byte unsigned, so for example -1 becomes 255, giving "ff".
                // Values 0 to 15 give one hex digit, so a decrypted constant is put in front of
                // them.
                if (Integer.toHexString(0xFF & array[i]).length() == 1) {
                    sb.append(StringDecryptor.decrypt(new byte[] {},new byte[] {}))
                            .append(Integer.toHexString(0xFF & array[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & array[i]));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If the runtime lacks the named algorithm, md5 returns "", so buildSign returns "".
            return "";
        }
    }

    public static String randomNonce() {
        // Removes every match of a decrypted regex from the UUID text and upper-cases the rest.
        return UUID.randomUUID().toString().replaceAll(StringDecryptor.decrypt(new byte[] {},new byte[] {}), "").toUpperCase();
    }

    public static String buildSign(SortedMap<String, String> map) {
        StringBuffer sb = new StringBuffer();
        // Entries arrive in ascending key order from the SortedMap, which fixes the order of the
        // signed string.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            // Entries with null or empty values are skipped, as are entries under two excluded
            // keys. For example, {a=1, b=""} contributes only a.
            if (value == null || "".equals(value) || StringDecryptor.decrypt(new byte[] {},new byte[] {}).equals(entry.getKey()) || StringDecryptor.decrypt(new byte[] {},new byte[] {}).equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append(StringDecryptor.decrypt(new byte[] {},new byte[] {})).append(value).append(StringDecryptor.decrypt(new byte[] {},new byte[] {}));
        }
        // The config string goes last, after a decrypted prefix, so it is part of the hash even
        // though it is never sent as a parameter.
        String apiKey = StringDecryptor.decrypt(new byte[] {},new byte[] {}) + PayConfig.INSTANCE.getConfig();
        sb.append(apiKey);
        return md5(sb.toString()).toUpperCase();
    }


}
