/*
 * Builds Android Bundles of event fields and hands each, with a numeric event id, to
 * AppInfo.dispatchEvent through sendBundle. Every log method follows the same order: create a
 * fresh Bundle, fill it with one decrypted key per argument, log it in debuggable builds, then
 * send it. The Optional variants fill through putIfNotEmpty, and the others put every argument
 * directly, so a null argument there becomes a null entry. No fields are held, so calls share no
 * state.
 */
package sdk.helper.common.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;

public class EventReporter {

    // Decrypts two strings at class load; the results are not used.
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Passes the caller's id and the bundle exactly as built, together with a decrypted first
     * argument that is the same for every event.
     */
    public static void sendBundle(int id, Bundle bundle) {
        AppInfo.dispatchEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id, bundle);
    }

    /**
     * Only the key is tested, not the value: an empty or null key skips the put, while a null or
     * empty value under a non-empty key is still stored. A null bundle throws NullPointerException
     * once the key is non-empty.
     */
    public static void putIfNotEmpty(final Bundle bundle, final String key, final String value) {
        if (!TextUtils.isEmpty(key)) {
            bundle.putString(key, value);
        }
    }

    /**
     * Keeps each of the three fields only when its decrypted key is non-empty, then sends under id
     * 67240565, which logSixOptional and logFourOptional also use.
     */
    public static void logThreeOptional(String a, String b, String c) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);

        // Runs after all puts, so the Bundle's toString appended to the decrypted prefix shows the
        // full content; non-debuggable builds skip it.
        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        // Sending does not depend on the debug check above, so it happens in every build.
        sendBundle(67240565, bundle);
    }

    /**
     * Follows the logThreeOptional flow with six filtered fields and the same id, 67240565.
     */
    public static void logSixOptional(String a, String b, String c, String d, String e, String f) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67240565, bundle);
    }

    /**
     * Puts all three strings unconditionally and sends under 67262581, the id logSevenOptional
     * also uses.
     */
    public static void logThreeStrings(String a, String b, String c) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67262581, bundle);
    }

    /**
     * Puts all four strings unconditionally, so nulls are kept, and sends under 67251573.
     */
    public static void logFourStrings(String a, String b, String c, String d) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67251573, bundle);
    }

    /**
     * The third value is stored with putLong, so a reader must fetch it with getLong rather than
     * getString; sent as 67250805.
     */
    public static void logTwoStringsAndLong(String a, String b, long c) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67250805, bundle);
    }

    /**
     * Matches logFourStrings in shape but sends under its own id, 67251317.
     */
    public static void logFourRequired(String a, String b, String c, String d) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67251317, bundle);
    }

    /**
     * Sends four filtered fields under 67240565, the id shared with logThreeOptional and
     * logSixOptional.
     */
    public static void logFourOptional(String a, String b, String c, String d) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);


        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67240565, bundle);
    }

    /**
     * Sends seven filtered fields under 67262581, the same id logThreeStrings uses for its
     * unfiltered fields.
     */
    public static void logSevenOptional(String a, String b, String c, String d, String e, String f, String g) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f);
        putIfNotEmpty(bundle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), g);

        if (AppInfo.isDebuggable()) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
        }

        sendBundle(67262581, bundle);
    }
}
