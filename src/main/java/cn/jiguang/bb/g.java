/*
 * Reports two values read through cn.jiguang.ak.d, a number and a string, after a check that both
 * are usable. The check in a(Context, String) and the send in c(Context, String) each read the
 * values afresh, so the sent values may differ from the checked ones. The values are wrapped in
 * JSON, encrypted as text with cn.jiguang.as.b.a and the key in cn.jiguang.ak.a.a_2.m, and the
 * result goes into the report.
 */
package cn.jiguang.bb;

import android.content.Context;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class g extends cn.jiguang.ak.b {
    public Context a_10;

    @Override
    public String a(Context context) {
        // Keeps the context in a_10 and returns a fixed string.
        this.a_10 = context;
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean a(Context context, String str) {
        long storageSpace = cn.jiguang.ak.d.c(context);
        String appKeyValue = cn.jiguang.ak.d.d(context);
        // Passes only if storageSpace is positive and appKeyValue is non-empty; for example, 0
        // with "k" fails, and both values are logged.
        if (storageSpace > 0 && !TextUtils.isEmpty(appKeyValue)) {
            return true;
        }
        cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + storageSpace + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKeyValue);
        return false;
    }

    @Override
    public void c(Context context, String str) {
        try {
            long storageSpace = cn.jiguang.ak.d.c(context);
            String appKeyValue = cn.jiguang.ak.d.d(context);
            JSONObject info = new JSONObject();
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKeyValue);
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), storageSpace);
            // The collected values are sent only in encrypted form.
            String encryptString = cn.jiguang.as.b.a(info.toString(), cn.jiguang.ak.a.a_2.m);
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.toString() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + encryptString);
            JSONObject report = new JSONObject();
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.ak.d.i(context));
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), encryptString);
            cn.jiguang.ak.d.a(context, (Object) report);
            super.c(context, str);
        } catch (Throwable throwable) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
        }
    }

    @Override
    public boolean d(Context context, String str) {
        return true;
    }
}
