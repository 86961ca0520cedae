/*
 * Produces a signature header for a request. buildSignSource joins the URL path, the sorted query
 * and the plain body with decrypted separators. sign passes that text and the app Context to
 * KWEGIDDFP.doSign. putSignature chains the two and stores the result in the headers map. When no
 * Context or no signature is available, sign returns an empty string, which is still put as the
 * header value.
 */
package com.kwad.sdk.core.security;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import app.ui.splash.progress.StringDecryptor;

import java.util.Arrays;
import java.util.Map;

public final class SignUtils {

    // path, sorted query parameters and body joined into the text to sign
    public static String buildSignSource(String urlStr, String plainBody) {
        Uri uri = Uri.parse(urlStr);
        return uri.getPath()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + sortQuery(uri.getQuery())
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + plainBody;
    }

    public static void putSignature(String url, Map<String, String> headers, String plainBody) {
        String source = buildSignSource(url, plainBody);
        String signature = sign(source);
        headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signature);
    }

    /**
     * Sorting the split pieces makes the result independent of parameter order. For example,
     * pieces b=1 and a=2 always come out as a=2 then b=1.
     */
    public static String sortQuery(String query) {
        // A null or empty query yields an empty string, so a URL without a query adds nothing
        // between the two separators.
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }

        String[] params = query.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        Arrays.sort(params);

        return TextUtils.join(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params);
    }

    public static String sign(String source) {
        // Without a Context, signing cannot run, and an empty signature is returned instead of
        // throwing.
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return "";
        }
        String signature = KWEGIDDFP.doSign(context, source);
        if (signature == null) {
            return "";
        }
        return signature;
    }

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

}
