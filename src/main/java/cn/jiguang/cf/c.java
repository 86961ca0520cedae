/*
 * Holds one report record and moves it between in-memory fields, a stored entry and a cache file.
 * The setters each assign one field and return this, so calls can be chained before a(Context).
 * a(Context) turns a_10, c_3, d_3, e and f_3 into JSON, passes that text through f.a with
 * cn.jiguang.a.a.i_3, and stores the result under the entry from cn.jiguang.g.a.c(). b(Context)
 * reads that entry back through f.b, adds b_3 and g, and writes the result to a file, which
 * c(Context) reads. If nothing is stored yet, b(Context) logs and returns; if the file is empty,
 * c(Context) returns an empty string.
 */
package cn.jiguang.cf;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.identity2.f;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

import org.json.JSONObject;

public class c {

    public String a_10;

    public int b_3;
    public String c_3;
    public String d_3;
    public String e;
    public long f_3;
    public String g;

    /**
     * The int overload sets b_3, which only b(Context) and toString read.
     */
    public c a(int count) {
        this.b_3 = count;
        return this;
    }

    /**
     * f_3 is written into the JSON by a(Context) as a long.
     */
    public c a(long timestamp) {
        this.f_3 = timestamp;
        return this;
    }

    public c a(String action) {
        this.a_10 = action;
        return this;
    }

    public c c(String packageName) {
        this.d_3 = packageName;
        return this;
    }

    public c b(String sessionId) {
        this.c_3 = sessionId;
        return this;
    }

    public c d(String tag) {
        this.e = tag;
        return this;
    }

    /**
     * Like b_3, g is not part of what a(Context) stores and reaches the file only through
     * b(Context).
     */
    public c e(String extra) {
        this.g = extra;
        return this;
    }


    // Re-encrypts the stored report with the current b_3 and g values and writes it to the cache file.
    public void b(final Context context) {
        // Any Throwable is caught and dropped, including a JSONException from a stored entry that
        // is not valid JSON, so the method stops at that step without reporting it.
        try {
            String oldCache = cn.jiguang.g.b.a(context, cn.jiguang.g.a.c());
            // With no stored entry, nothing is written and the file keeps whatever it already
            // held.
            if (TextUtils.isEmpty(oldCache)) {
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            String plainCache = f.b(oldCache, cn.jiguang.a.a.i_3);
            // This changes only this instance's a_10; the JSON being rebuilt comes from the stored
            // entry, so a_10 does not go into it.
            a(cn.jiguang.cp.c.a_10);
            JSONObject jsonObject = new JSONObject(plainCache);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b_3);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), g);
            String newCache = f.a(jsonObject.toString(), cn.jiguang.a.a.i_3);
            // An empty result from f.a skips the write but still reaches the log below.
            if (!TextUtils.isEmpty(newCache)) {
                File file = cn.jiguang.f.c.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // If no file is returned, the write is skipped.
                if (null != file) {
                    cn.jiguang.f.c.c(file, newCache);
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // This is logged whether or not the file was written.
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
        } catch (Throwable e) {
        }
    }

    public String c(Context context) {
        File file = cn.jiguang.f.c.a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String encodedText = cn.jiguang.f.c.d(file);
        if (TextUtils.isEmpty(encodedText)) {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        String cache = f.b(encodedText, cn.jiguang.a.a.i_3);
        cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cache);
        // TextUtils.isEmpty is also true for null, so this method never returns null.
        return TextUtils.isEmpty(cache) ? "" : cache;
    }


    public void a(final Context context) {
        try {
            // Android's JSONObject.put with a null value removes that key, so any of these String
            // fields that is null is left out of the stored JSON.
            JSONObject action = new JSONObject();
            action.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.a_10);
            action.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.c_3);
            action.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.d_3);
            action.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.e);
            action.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.f_3);
            String cache = f.a(action.toString(), cn.jiguang.a.a.i_3);
            // The entry is stored in a one-element array; b(Context) later reads the same
            // cn.jiguang.g.a.c() entry back.
            cn.jiguang.g.b.a(context, new cn.jiguang.g.a[]{cn.jiguang.g.a.c().a(cache)});

        } catch (Throwable e) {
        }
    }

    @Override
    public String toString() {
        // Null fields appear as the text null in the result.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + a_10 + "'"
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + b_3
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + c_3 + "'"
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + d_3 + "'"
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e + "'"
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + f_3
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + g
                + "'}";
    }
}
