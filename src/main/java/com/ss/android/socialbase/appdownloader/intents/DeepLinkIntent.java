/*
 * Assembles a deep-link intent whose action, URI prefix and query keys all come from encoded
 * DownloadSetting entries, each decoded through ParamCodec with one per-setting key. Two decoded
 * entries must each split into exactly a key and a value. Those pairs, plus one more key mapped to
 * the builder's value, become the query that buildQuery appends to the decoded URI prefix. Any
 * missing or malformed pair makes createIntent return null, and canResolve then reports false.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DeepLinkIntent extends IntentBuilder {

    public DeepLinkIntent(Context context, DownloadSetting setting, String value) {
        super(context, setting, value);
    }

    @Override 
    public Intent createIntent() {
        // Every encoded entry below is decoded with this key, so it must be read first.
        String keyCode = setting.optString(StringDecryptor.decrypt(new byte[]{106}, new byte[]{25, 29}));
        String keyName = com.ss.android.socialbase.appdownloader.apk.ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[]{68, 80}, new byte[]{38, 50})), keyCode);
        if (TextUtils.isEmpty(keyName)) {
            return null;
        }
        // A pair that splits into any count other than two, such as three pieces, abandons the
        // intent, so the [0] and [1] indexes below always exist.
        if (keyName.split(StringDecryptor.decrypt(new byte[]{47}, new byte[]{3, 80})).length != 2) {
            return null;
        }
        String decodedReferrer = com.ss.android.socialbase.appdownloader.apk.ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        if (TextUtils.isEmpty(decodedReferrer)) {
            return null;
        }
        if (decodedReferrer.split(StringDecryptor.decrypt(new byte[]{-20}, new byte[0])).length != 2) {
            return null;
        }
        String[] source = keyName.split(StringDecryptor.decrypt(new byte[]{-14}, new byte[]{-34, -16}));
        String[] referrer = decodedReferrer.split(StringDecryptor.decrypt(new byte[]{109}, new byte[0]));
        String dataParam = com.ss.android.socialbase.appdownloader.apk.ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[]{-36, 16}, new byte[]{-66, 116})), keyCode);
        String schemeAndHost = com.ss.android.socialbase.appdownloader.apk.ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[]{-82, 4}, new byte[]{-52, 97})), keyCode);
        String action = com.ss.android.socialbase.appdownloader.apk.ParamCodec.decode(setting.optString(StringDecryptor.decrypt(new byte[0], new byte[0])), keyCode);
        HashMap<String, String> params = new HashMap<>();
        // Pairs go into a HashMap, so a later put with the same key overwrites an earlier one, and
        // the query order is not fixed.
        params.put(source[0], source[1]);
        params.put(referrer[0], referrer[1]);
        params.put(dataParam, this.value);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setData(Uri.parse(schemeAndHost + buildQuery(params)));
        // 268468224 is NEW_TASK | CLEAR_TASK, so the target starts in a fresh task.
        intent.addFlags(268468224);
        return intent;
    }

    // Joins the entries into a URL-encoded query string.
    public static String buildQuery(Map<String, String> params) {
        // A null map gives an empty query. Keys are appended as given, while each value is
        // URL-encoded.
        if (params == null) {
            return "";
        }
        StringBuffer builder = new StringBuffer();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey());
            builder.append(StringDecryptor.decrypt(new byte[]{62}, new byte[0]));
            // URLEncoder.encode reads the value, so every entry value must be non-null.
            builder.append(URLEncoder.encode(entry.getValue()));
            builder.append(StringDecryptor.decrypt(new byte[]{59}, new byte[]{29, 31}));
        }
        String query = builder.toString();
        // Each entry ends with a separator. When the result ends with the checked string, exactly
        // one trailing character is cut, so a 12-character query becomes its first 11 characters.
        if (query.endsWith(StringDecryptor.decrypt(new byte[]{-45}, new byte[0]))) {
            query = query.substring(0, query.length() - 1);
        }
        return query;
    }
}
