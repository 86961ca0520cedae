/*
 * Signs and verifies string maps. serialize flattens the map into one text string, and RsaSigner
 * then signs that text, or checks it against a signature, using a caller-supplied key and UTF-8.
 * sign and verify both first remove one decoded key from the caller's map, so the passed map is
 * changed. Both also report the serialized text through Dispatcher2, with the static secret as the
 * second argument.
 */
package client.core.sdk.util;

import app.analytics.events.report.Dispatcher2;

import com.google.common.base.Charsets;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

public class HmacSigner {
    /**
     * Set once in the static block from a decoded string, and used only as the second argument to
     * Dispatcher2.dispatch.
     */
    public static final String secret;

    static {
        // Decoded value is discarded
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        secret = StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    public static boolean verify(Map<String, String> map, String sign, String secretKey) {
        map.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String data = serialize(map);
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data, secret);
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sign, secret);
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data, secret);
        // The result comes straight from RsaSigner; the dispatch calls above do not affect it.
        return RsaSigner.verifyText(data, Charsets.UTF_8, secretKey, sign);
    }


    /**
     * Returns the text before the last occurrence of delimiter. For value "a=1&b=2&" and delimiter
     * "&", the index is 7 and the result is "a=1&b=2". Null or empty inputs, or a delimiter that
     * is not found, return value unchanged.
     */
    public static String cutAfterLast(String value, String delimiter) {
        if (isEmpty(value) || isEmpty(delimiter)) {
            return value;
        }
        int index = value.lastIndexOf(delimiter);
        if (index == -1) {
            return value;
        }
        return value.substring(0, index);
    }


    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }


    /**
     * Entries are appended in the map's own iteration order, each as key, a decoded separator,
     * value and a second decoded separator, so the same entries in another order give different
     * text. A null map yields "".
     */
    public static String serialize(Map<String, String> portfolios) {
        if (portfolios == null) {
            return "";
        }
        StringBuffer value = new StringBuffer();
        for (Map.Entry<String, String> entry : portfolios.entrySet()) {
            value.append(entry.getKey()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        String joined = value.toString();
        // Drops the trailing separator by cutting at its last occurrence.
        if (joined.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return cutAfterLast(joined, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return joined;
    }

    public static String sign(Map<String, String> map, String secretKey) {
        map.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String data = serialize(map);
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data, secret);
        return RsaSigner.signText(data, Charsets.UTF_8, secretKey);
    }
}
