/*
 * Builds a JSON object of device and app properties, adding each entry only when a check with its
 * numeric id passes, and feeds it through the reporting steps inherited from cn.jiguang.ak.b.
 * b(Context, String) builds the object into field b. d(Context, String) hashes it together with
 * g(Context) into d_3 and lets the report go on only when that digest differs from the stored one.
 * c(Context, String) hands the object to cn.jiguang.ak.d with a callback carrying d_3, then clears
 * field b. Both later steps return early while field b is null, so b(Context, String) must run
 * first; one shared instance comes from d().
 */
package cn.jiguang.bb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b extends cn.jiguang.ak.b {

    /**
     * Singleton holder; volatile so the double-checked locking in d() never hands out a partly
     * built instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile b c_3;
    public Context a_10;

    /**
     * JSON built by b(Context, String); null before the first build, after a failed build, and
     * after c(Context, String) has sent it.
     */
    public JSONObject b;
    /**
     * Digest from d(Context, String), handed to the callback in c(Context, String) so that it is
     * stored once the send succeeds.
     */
    public String d_3;

    /**
     * Returns null for a null context or on any exception. Otherwise each block adds one key only
     * when its id check passes, and the two SDK-level keys at the end are always added.
     */
    private JSONObject c(Context context) {
        if (context == null) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            JSONObject json = new JSONObject();

            String emptyValue = "";
            // Most string values fall back to "" when empty or null, so a present key never maps
            // to null; the int and long values and the objects from cn.jiguang.be are stored as
            // returned.
            if (cn.jiguang.au.a.a().e(1005)) {
                String cpuInfo = cn.jiguang.be.a.a();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(cpuInfo) ? "" : cpuInfo);
            }

            if (cn.jiguang.au.a.a().e(1003)) {
                int cpuCoreCount = cn.jiguang.be.a.d();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cpuCoreCount);
            }

            if (cn.jiguang.au.a.a().e(1006)) {
                int maxCpuFreq = cn.jiguang.be.a.e();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxCpuFreq);
            }

            if (cn.jiguang.au.a.a().e(1004)) {
                String cpuHardware = cn.jiguang.be.a.b();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cpuHardware);
            }

            if (cn.jiguang.au.a.a().e(1016)) {
                long totalMemory = cn.jiguang.be.a.c(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalMemory);
            }

            if (cn.jiguang.au.a.a().e(1018)) {
                long totalStorage = cn.jiguang.be.a.d(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalStorage);
            }

            if (cn.jiguang.au.a.a().e(1017)) {
                String screenSize = cn.jiguang.be.a.a(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(screenSize) ? "" : screenSize);
            }

            if (cn.jiguang.au.a.a().e(1020)) {
                // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
                String screenInches = String.format(Locale.ENGLISH, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Double.valueOf(cn.jiguang.be.a.b(context)));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(screenInches) ? "" : screenInches);
            }

            if (cn.jiguang.au.a.a().e(1014)) {
                // Build fields are passed through String.format with Locale.ENGLISH; an empty
                // release becomes "", and any other release is trimmed.
                String release = String.format(Locale.ENGLISH, Build.VERSION.RELEASE);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(release) ? "" : release.trim());
            }

            if (cn.jiguang.au.a.a().e(1013)) {
                String model = String.format(Locale.ENGLISH, Build.MODEL);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(model) ? "" : model);
            }

            if (cn.jiguang.au.a.a().e(1002)) {
                String brand = String.format(Locale.ENGLISH, Build.BRAND);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(brand) ? "" : brand);
            }

            if (cn.jiguang.au.a.a().e(1015)) {
                String product = String.format(Locale.ENGLISH, Build.PRODUCT);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(product) ? "" : product);
            }

            if (cn.jiguang.au.a.a().e(1021)) {
                String serial;
                // The serial is read only when this check returns false; otherwise "" is stored.
                if (!cn.jiguang.ak.d.a(context, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    serial = String.format(Locale.ENGLISH, Build.SERIAL);
                } else {
                    serial = "";
                }
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(serial) ? "" : serial);
            }

            if (cn.jiguang.au.a.a().e(1007)) {
                String fingerprint = String.format(Locale.ENGLISH, Build.FINGERPRINT);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(fingerprint) ? "" : fingerprint);
            }

            if (cn.jiguang.au.a.a().e(1009)) {
                // Locale.toString gives forms such as "en_US".
                String language = context.getResources().getConfiguration().locale.toString();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(language) ? "" : language);
            }

            if (cn.jiguang.au.a.a().e(1011)) {
                String sdkVersion = String.format(Locale.ENGLISH, cn.jiguang.ak.a.a_2.b);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(sdkVersion) ? "" : sdkVersion);
            }

            if (cn.jiguang.au.a.a().e(1026)) {
                // UTC offset in whole hours
                long rawOffset = TimeZone.getDefault().getRawOffset() / 3600000L;
                String timezone;
                if (rawOffset > 0L) {
                    timezone = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + rawOffset;
                } else if (rawOffset < 0L) {
                    timezone = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + rawOffset;
                } else {
                    timezone = "" + rawOffset;
                }
                String replace = timezone.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(replace) ? "" : replace);
            }

            if (cn.jiguang.au.a.a().e(1019)) {
                String romProperty = cn.jiguang.be.e.a();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(romProperty) ? "" : romProperty);
            }

            if (cn.jiguang.au.a.a().e(1010)) {
                String settingValue = cn.jiguang.ak.d.c(context, "");
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(settingValue) ? "" : settingValue);
            }

            if (cn.jiguang.au.a.a().e(1012)) {
                String deviceId = cn.jiguang.be.c.a(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);
            }

            if (cn.jiguang.au.a.a().e(1022)) {
                JSONArray installedApps = cn.jiguang.be.a.e(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), installedApps);
            }

            if (cn.jiguang.au.a.a().e(1001)) {
                String deviceIdentity = cn.jiguang.ak.d.n(context);
                // emptyValue is "", so this matches the fallback used by the other keys.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(deviceIdentity) ? deviceIdentity : emptyValue);
            }

            if (cn.jiguang.au.a.a().e(1008)) {
                JSONObject loadInfo = cn.jiguang.bg.a.a(context);
                // Added only when non-null, so the key is absent rather than null.
                if (loadInfo != null) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadInfo);
                }
            }

            if (cn.jiguang.au.a.a().e(2500)) {
                boolean isPrimaryEnabled = cn.jiguang.ai.a.k(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isPrimaryEnabled ? 1 : 0);
            }

            if (cn.jiguang.au.a.a().e(1027)) {
                boolean isSecondaryEnabled = cn.jiguang.ai.a.l(context);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isSecondaryEnabled ? 1 : 0);
            }

            // Gated through a(1028), unlike the e(id) checks above.
            if (cn.jiguang.au.a.a().a(1028)) {
                JSONObject networkInfo = cn.jiguang.be.a.h(context);
                if (networkInfo != null) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkInfo);
                }
            }

            if (cn.jiguang.au.a.a().e(1029)) {
                JSONObject signedInfo = cn.jiguang.be.a.i(context);
                if (context != null) {
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signedInfo);
                }
            }

            // These two keys skip every check and are present in each object this method returns.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context.getApplicationInfo().targetSdkVersion);
            return json;
        } catch (JSONException e) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return null;
        } catch (Throwable t) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
            return null;
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from both creating one.
     */
    public static b d() {
        if (c_3 == null) {
            synchronized (b.class) {
                if (c_3 == null) {
                    c_3 = new b();
                }
            }
        }
        return c_3;
    }

    /**
     * Joins seven parts with separators: the value of cn.jiguang.ak.d.a(context), the carrier
     * name, version name, version code, two more values from cn.jiguang.ak.d and a final empty
     * part. A missing PackageInfo gives "" for both version parts, and any Throwable gives null.
     * d(Context, String) appends this string to the JSON before hashing, so a new versionCode such
     * as 41 to 42 changes the digest even when the JSON does not.
     */
    public static String g(Context context) {
        try {
            String deviceInfo = cn.jiguang.ak.d.a(context);
            String carrierName = cn.jiguang.ak.d.b(context);
            PackageInfo packageInfo = cn.jiguang.ai.a.a(context, 0);
            String versionName = packageInfo == null ? "" : packageInfo.versionName;
            String versionCode = packageInfo == null ? "" : String.valueOf(packageInfo.versionCode);
            String coreString = cn.jiguang.ak.d.a();
            String settingValue = String.valueOf(cn.jiguang.ak.d.b());

            return deviceInfo
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty(carrierName) ? "" : carrierName)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty(versionName) ? "" : versionName)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty(versionCode) ? "" : versionCode)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty(coreString) ? "" : coreString)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty(settingValue) ? "" : settingValue)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + (TextUtils.isEmpty("") ? "" : "");
        } catch (Throwable t) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
            return null;
        }
    }

    /**
     * Keeps the context and returns a fixed decrypted name.
     */
    @Override
    public String a(Context context) {
        this.a_10 = context;
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Schedules the nested task with the given int through cn.jiguang.ak.d.
     */
    public void a(Context context, int i) {
        cn.jiguang.ak.d.a(new b.a(context), i);
    }

    @Override
    public void b(Context context, String str) {
        // When check 1000 fails, field b is left untouched and the superclass step is skipped.
        if (!cn.jiguang.au.a.a().a(1000)) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        this.b = c(context);
        if (this.b != null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.b);
            // The inherited step runs only after a successful build.
            super.b(context, str);
        } else {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void c(Context context, String str) {
        if (this.b == null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // The same JSON is passed twice, first with a decrypted string and then with the callback.
        cn.jiguang.ak.d.a(context, this.b, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The callback gets d_3 as its second argument and str as its third, so on success str is
        // passed to cn.jiguang.ak.c.h and the digest to cn.jiguang.ak.c.w.
        cn.jiguang.ak.d.a(context, this.b, new cn.jiguang.bb.a(context, this.d_3, str));
        // Clearing here makes each build send once; the next send needs a new b(Context, String).
        this.b = null;
    }

    @Override
    public Object d(Context context) {
        return c(context);
    }

    @Override
    public boolean d(Context context, String str) {
        // The first gate is cn.jiguang.ak.c.c; on false, field b and d_3 are not examined.
        if (!cn.jiguang.ak.c.c(context, str)) {
            return false;
        }
        if (this.b == null) {
            cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        String jsonString = this.b.toString();
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        Object obj;
        // The digest covers the JSON text and g(context), so a change in either one gives a new
        // value.
        this.d_3 = cn.jiguang.ak.d.c(jsonString + g(context));
        String storedHash = cn.jiguang.ak.c.j(context);
        // The report goes ahead only when the digest is non-empty and differs from the stored one;
        // an unchanged device gives the same digest, so the method returns false and nothing is
        // sent.
        if (TextUtils.isEmpty(this.d_3) || TextUtils.equals(this.d_3, storedHash)) {
            obj = null;
        } else {
            obj = 1;
        }
        if (obj != null) {
            cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return super.d(context, str);
        }
        cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Task scheduled by a(Context, int); its constructor is private and is called only from there.
     */
    public static class a extends cn.jiguang.ak.e {
        public Context a_11;

        private a(Context context) {
            this.a_11 = context;
            // Sets the inherited d_3 to a fixed decrypted name for this task.
            this.d_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void a() {
            try {
                // The result of cn.jiguang.be.a.f is passed to cn.jiguang.be.a.a, and any
                // Throwable is logged so that none escapes a().
                cn.jiguang.be.a.a(a_11, cn.jiguang.be.a.f(a_11));
            } catch (Throwable e) {
                cn.jiguang.y.a.f(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }
}
