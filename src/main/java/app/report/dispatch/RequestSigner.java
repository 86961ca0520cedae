/*
 * Handles a signed cookie exchange in both directions. parseHeaderCookies and parseCookieData
 * collect key-value pairs from header values, reset the process-wide default CookieHandler and
 * URL-decode the values; the account cookie is also RSA-decrypted and checked against a digest of
 * the signature cookie through parseSignedPair. In the other direction, signRequest takes the
 * tokens from a ContentRecord through AuthResponseAccessors, and buildSignedUrl combines CRC32
 * values and a digest of the access token into an RSA-encrypted payload, which it URL-encodes into
 * a query-style string.
 */
package app.report.dispatch;

import android.content.Context;
import android.text.TextUtils;

import auth.errors.ValidationException;
import account.sdk.core.login.model.ContentRecord;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class RequestSigner {
    /**
     * Signature cookie key; buildSignedUrl also puts it at the start of the string it returns.
     */
    public static final String KEY_SIGNATURE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String KEY_ACCOUNT;

    public static final String KEY_DATA;

    /**
     * Never read from headers; parseHeaderCookies fills it with the expiry part returned by
     * parseSignedPair.
     */
    public static final String KEY_EXPIRY;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        KEY_ACCOUNT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        KEY_DATA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        KEY_EXPIRY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Gathers the signature, account and data values from every header value under the decrypted
     * header name; if a key appears in several cookies, the last non-empty value wins. When both
     * signature and account are present they must verify, or the result is null. After a
     * successful check, the map holds the decoded signature and an added expiry entry.
     */
    public static Map<String, String> parseHeaderCookies(Headers headers, String privateKey) {
        Map<String, String> allCookies = new HashMap<String, String>();

        Map<String, String> data;
        String sig;
        String acc;
        String dataCook;

        if (headers != null) {
            List<String> cookies = headers.values(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));

            if (cookies != null) {
                for (String cookie : cookies) {
                    if (!TextUtils.isEmpty(cookie)) {
                        data = parseParams(cookie);

                        sig = data.get(KEY_SIGNATURE);
                        acc = data.get(KEY_ACCOUNT);
                        dataCook = data.get(KEY_DATA);

                        if (!TextUtils.isEmpty(sig)) {
                            allCookies.put(KEY_SIGNATURE, sig);
                        }

                        if (!TextUtils.isEmpty(acc)) {
                            allCookies.put(KEY_ACCOUNT, acc);
                        }

                        if (!TextUtils.isEmpty(dataCook)) {
                            allCookies.put(KEY_DATA, dataCook);
                        }
                    }
                }
            }
        }

        // Each call installs a new CookieManager as the process-wide default with an empty store,
        // even when headers is null. As a result, later java.net requests that use the default
        // handler no longer see cookies held by the previous handler.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();

        String account = allCookies.get(KEY_ACCOUNT);
        String sign = allCookies.get(KEY_SIGNATURE);
        String dataValue = allCookies.get(KEY_DATA);

        // Decode data cookie if exists
        if (dataValue != null) {
            // If decoding fails, the data entry keeps its URL-encoded form and the parse goes on.
            try {
                String decodedData = URLDecoder.decode(dataValue,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));
                allCookies.put(KEY_DATA, decodedData);
            } catch (UnsupportedEncodingException e) {}
        }

        if (allCookies.get(KEY_SIGNATURE) != null && allCookies.get(KEY_ACCOUNT) != null) {
            try {
                account = URLDecoder.decode(account,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                return null;
            }

            String decrypted = RsaCipher.decryptWithPublicKey(account, privateKey);

            // A null result means the account value could not be decrypted with the given key, and
            // the whole parse returns null.
            if (decrypted == null) {
                return null;
            }

            // The decrypted text must hold a digest of the signature cookie followed by a numeric
            // expiry; parseSignedPair enforces both.
            String[] parts = parseSignedPair(decrypted, sign);

            if (parts == null) {
                return null;
            }

            allCookies.put(KEY_EXPIRY, parts[1]);
            // The stored signature becomes the URL-decoded form, in place of the raw cookie value.
            allCookies.put(KEY_SIGNATURE, parts[0]);

        } else if (allCookies.size() == 0) {
            return null;
        }

        return allCookies;
    }

    /**
     * Splits the text on one decrypted separator into pairs, then splits each pair on another
     * separator into a key and a value. Pairs that do not split into exactly two parts are
     * dropped, and a later duplicate key overwrites an earlier one. Empty input, or any exception,
     * gives the shared immutable Collections.EMPTY_MAP, so callers must not write into the result.
     */
    public static Map<String, String> parseParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return Collections.EMPTY_MAP;
        }

        try {
            String[] pairs = params.split(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
            HashMap<String, String> result = new HashMap<String, String>();

            for (int i = 0; i < pairs.length; i++) {
                String pair = pairs[i];

                if (!TextUtils.isEmpty(pair)) {
                    String[] keyValue = pair.split(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));

                    if (keyValue != null && keyValue.length == 2) {
                        result.put(keyValue[0], keyValue[1]);
                    }
                }
            }

            return result;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Runs the same header scan as parseHeaderCookies but keeps only the data key, with the last
     * non-empty value winning. Unlike that method, it returns null both when no data value is
     * found and when URL decoding fails.
     */
    public static Map<String, String> parseCookieData(Headers headers) {
        Map<String, String> dataMap = new HashMap<String, String>();

        if (headers != null) {
            List<String> data = headers.values(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));

            if (data != null) {
                for (String cookie : data) {
                    if (!TextUtils.isEmpty(cookie)) {
                        Map<String, String> parsed = parseParams(cookie);

                        String dataName = KEY_DATA;
                        String dataValue = parsed.get(dataName);

                        if (!TextUtils.isEmpty(dataValue)) {
                            dataMap.put(dataName, dataValue);
                        }
                    }
                }
            }
        }

        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();

        String dataValue = dataMap.get(KEY_DATA);

        // Decode data cookie if exists
        if (dataValue != null) {
            try {
                String decodedData = URLDecoder.decode(dataValue,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));
                dataMap.put(KEY_DATA, decodedData);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else {
            return null;
        }

        return dataMap;
    }

    /**
     * Splits data on a decrypted delimiter into an expected digest and an expiry, and ignores any
     * further parts. The signature is URL-decoded and digested with HashUtils.digestString. The
     * method returns {decoded signature, expiry} only when that digest equals the first part and
     * the expiry is all digits. Otherwise, including when there are fewer than two parts or the
     * decoded signature is empty, it returns null.
     */
    public static String[] parseSignedPair(String data, String signature) {
        String delimiter = StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{});
        String[] parts = data.split(delimiter);

        if (parts != null && parts.length >= 2) {
            String expected = parts[0];
            String expiry = parts[1];
            String signatureResult;

            try {
                signatureResult = URLDecoder.decode(signature,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));
            } catch (Exception e) {
                return null;
            }

            if (TextUtils.isEmpty(signatureResult)) {
                return null;
            }

            String computed = app.device.support.HashUtils.digestString(signatureResult);

            if (!expected.equals(computed) || !TextUtils.isDigitsOnly(expiry)) {
                return null;
            }

            return new String[]{signatureResult, expiry};
        }

        return null;
    }

    /**
     * Needs a non-null record with priority 1, because the accessors return null otherwise, and
     * any null or empty token or user name throws ValidationException. The refresh token is passed
     * as buildSignedUrl's privateKey argument. The signature text is encoded to bytes with a
     * decrypted charset name, so a null signature throws NullPointerException.
     */
    public static String signRequest(Context ctx, ContentRecord response, String signature)
            throws ValidationException {
        if (response == null) {
            throw new ValidationException(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
        }

        String accessToken = AuthResponseAccessors.getAccessToken(response);
        String refreshToken = AuthResponseAccessors.getRefreshToken(response);
        String userName = AuthResponseAccessors.getUserName(response);

        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken) ||
            TextUtils.isEmpty(userName)) {
            throw new ValidationException(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
        }

        return buildSignedUrl(ctx, refreshToken, accessToken, userName,
            signature.getBytes(Charset.forName(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}))));
    }

    /**
     * Returns null rather than throwing in three cases: an empty token or user name, a null result
     * from encryption, or a URL encoding failure. A negative checksum or a null digest throws
     * ValidationException.
     */
    public static String buildSignedUrl(Context ctx,
                                         String privateKey,
                                         String accessToken,
                                         String userName,
                                         byte[] signatureBytes) throws ValidationException {
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(userName)) {
            return null;
        }

        // The two CRC32 values are combined with XOR. For example, 65535 (0x0000FFFF) XOR 16711935
        // (0x00FF00FF) gives 16776960 (0x00FFFF00), which goes into the payload in decimal.
        long crcValue = Crc32Checksum.computeCrc32(signatureBytes);

        if (crcValue < 0L) {
            throw new ValidationException(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
        }

        String tokenHash = app.device.support.HashUtils.digestString(accessToken);

        if (tokenHash == null) {
            throw new ValidationException(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
        }

        // getBytes with no argument uses the platform default charset, unlike the explicit charset
        // in signRequest.
        long userNameCrc = Crc32Checksum.computeCrc32(userName.getBytes());

        if (userNameCrc < 0L) {
            throw new ValidationException(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
        }

        // Payload layout: a decrypted prefix, the XOR of the two checksums in decimal, a decrypted
        // separator, then the access-token digest.
        String payload = StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + (crcValue ^ userNameCrc) + StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + tokenHash;
        String encrypted = RsaCipher.encryptWithPublicKey(payload, privateKey);

        if (encrypted == null) {
            return null;
        }

        String accessTokenEncoded;
        String encryptedEncoded;

        try {
            accessTokenEncoded = URLEncoder.encode(accessToken,
                StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}));
            encryptedEncoded = URLEncoder.encode(encrypted,
                StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        if (TextUtils.isEmpty(accessTokenEncoded) || TextUtils.isEmpty(encryptedEncoded)) {
            return null;
        }

        // The result is KEY_SIGNATURE, a separator, the URL-encoded access token, three more
        // decrypted pieces, and then the URL-encoded ciphertext.
        return KEY_SIGNATURE + StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + accessTokenEncoded + StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}) + encryptedEncoded;
    }

    /**
     * When shouldDecode is set, first URL-decodes the signature and keeps the raw text if that
     * fails. It then hands the signature's default-charset bytes to buildSignedUrl.
     */
    public static String buildSignedUrlFromText(Context ctx,
                                                 String privateKey,
                                                 String accessToken,
                                                 String userName,
                                                 String signature,
                                                 boolean shouldDecode) throws ValidationException {
        if (shouldDecode) {
            try {
                signature = URLDecoder.decode(signature,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}));
            } catch (UnsupportedEncodingException e) {}
        }

        return buildSignedUrl(ctx, privateKey, accessToken, userName, signature.getBytes());
    }
}
