/*
 * Wraps a set of host-SDK calls, each made as one JCoreManager.onEvent call whose arguments are a
 * Context (null in several methods), a null second argument, the integer 100, an action string
 * from StringDecryptor.decrypt, and then values specific to that method. Query methods check the
 * result's runtime type and fall back to a fixed default (0, false, the empty string, null or an
 * empty HashMap) on any other type or any Throwable. Settings and request specs are first turned
 * into Bundles by toBundle and toRequestBundle. sendRequest turns an Object[] reply back into an
 * ActionRecord through parseResponse. The class keeps no state.
 */
package cn.jiguang.bridge;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.log3.Logger2;
import cn.jiguang.record.ActionRecord;
import cn.jiguang.net.ActionSpec;
import cn.jiguang.setting.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * Bridge for JCore event/report APIs.
 */
public class EventBridge {

    /**
     * Returns the Byte that onEvent yields for this action. A null result, a result of another
     * type or a thrown Throwable gives 0.
     */
    public static byte queryByte(Context context) {
        try {
            Object result = JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Byte) {
                return (Byte)result;
            }
        } catch (Throwable tr) {
        }
        return 0;
    }

    /**
     * Sends every setting in one onEvent call as two parallel arrays, where settingBundles[i] is
     * toBundle(settings[i]) and results[i] is that setting's default value, so index i refers to
     * the same setting in both. Null or empty varargs return before any call. A null element
     * throws NullPointerException in the loop, which sits outside the try and so reaches the
     * caller.
     */
    public static void reportBatch(Context context, Setting<?>... settings) {
        if (null == settings || settings.length <= 0) {
            return;
        }

        Bundle[] settingBundles = new Bundle[settings.length];
        Object[] results = new Object[settings.length];
        for (int i = 0; i < settings.length; i++) {
            Object sendResult = settings[i].getDefaultValue();
            Bundle settingBundle = toBundle(settings[i]);
            results[i] = sendResult;
            settingBundles[i] = settingBundle;
        }

        // The result of onEvent is discarded and any Throwable is swallowed, so the caller gets no
        // sign of success or failure.
        try {
            JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null,
                    settingBundles, results);
        } catch (Throwable tr) {
        }
    }

    /**
     * Passes the thread and its throwable to onEvent with a null Context. The whole body sits
     * inside a catch of Throwable, so this method never throws back to its caller.
     */
    public static void reportCrash(final Thread crashedThread, final Throwable e) {
        try {
            JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null,
                    crashedThread, e);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns true only when onEvent returns a Boolean true. A null result, a non-Boolean result
     * or a Throwable gives false. No Context is passed.
     */
    public static boolean isEnabled() {
        try {
            Object result = JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Boolean) {
                return (Boolean)result;
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * Sends the setting's Bundle together with its default value and casts whatever onEvent
     * returns to T. Because of erasure the cast is unchecked, so a result of the wrong type only
     * fails where the caller uses it as T. Any Throwable, including the NullPointerException
     * thrown for a null setting, yields null.
     */
    public static <T> T invokeForResult(Context context, final Setting<T> setting) {
        try {
            T sendResult = setting.getDefaultValue();
            Bundle settingBundle = toBundle(setting);
            return (T)JCoreManager.onEvent(context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    settingBundle, sendResult);
        } catch (Throwable tr) {
        }
        return null;
    }

    /**
     * Never returns null: a result that is absent or not a String, or a thrown Throwable, gives
     * the empty string.
     */
    public static String getText(Context context) {
        try {
            Object result = JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof String) {
                return (String)result;
            }
        } catch (Throwable tr) {
        }
        return "";
    }

    /**
     * Forwards the JSONObject as the last onEvent argument, after a null slot. The result and any
     * Throwable are dropped.
     */
    public static void reportJsonEvent(Context context, JSONObject jsonObject) {
        try {
            JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null,
                    jsonObject);
        } catch (Throwable tr) {
        }
    }

    /**
     * Returns true only for a Boolean true from onEvent, and false for a null result, any other
     * type or a failure.
     */
    public static boolean isReady() {
        try {
            Object result = JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Boolean) {
                return (Boolean)result;
            }
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * A null spec returns null without calling onEvent. Otherwise the scalar fields go into the
     * Bundle built by toRequestBundle, and data, headers, params, trust manager and hostname
     * verifier follow it as separate onEvent arguments in that order.
     */
    public static ActionRecord sendRequest(Context context, final ActionSpec actionSpec, boolean useAsyncSocket) {
        if (null == actionSpec) {
            return null;
        }

        try {
            Object data = actionSpec.getData();
            Map<String, String> headers = actionSpec.getHeaders();
            Map<String, String> params = actionSpec.getParams();
            X509TrustManager trustManager = actionSpec.getTrustManager();
            HostnameVerifier verifier = actionSpec.getHostnameVerifier();
            // useAsyncSocket reaches onEvent only as an entry in this Bundle.
            Bundle bundle = toRequestBundle(actionSpec, useAsyncSocket);
            Object result = JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    bundle, data, headers, params,
                    trustManager, verifier);
            // Only an Object[] reply is parsed. Any other result, including null, falls through to
            // return null.
            if (result instanceof Object[]) {
                return parseResponse((Object[])result);
            }
        } catch (Throwable tr) {
            // Failures are logged through Logger2 and then end in the null return below. This
            // includes a malformed reply that makes parseResponse throw.
            Logger2.errorLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tr);
        }

        return null;
    }

    /**
     * Flattens a Setting into four entries: key and description as strings, and isActive and
     * isHidden as booleans. All four getters run before the Bundle is built, so a null setting
     * throws NullPointerException here.
     */
    public static <T> Bundle toBundle(final Setting<T> setting) {
        String key = setting.getKey();
        String serializeDesc = setting.getDesc();
        boolean setToLocal = setting.isActive();
        boolean isFixed = setting.isHidden();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), serializeDesc);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), setToLocal);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isFixed);
        return bundle;
    }

    /**
     * Expects result[0] to be the response Bundle and result[1] the header map. A shorter array or
     * other types throw ArrayIndexOutOfBoundsException or ClassCastException. A key missing from
     * the Bundle reads as null for the strings, 0 for the ints and long, and false for the flag.
     */
    public static ActionRecord parseResponse(Object... result) {
        Bundle responseBundle = (Bundle)result[0];
        Map<String,String> customHeader = (Map<String, String>)result[1];
        String body = responseBundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String urlSpec = responseBundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int svcCode = responseBundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long time = responseBundle.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        boolean cached = responseBundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int resultCode = responseBundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int netType = responseBundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        ActionRecord record = new ActionRecord(body);
        record.setUrlSpec(urlSpec);
        record.setHeaders(customHeader);
        record.setSvcCode(svcCode);
        // A time of 0 is also what getLong returns for a missing key. In that case setTime is
        // skipped, so the record keeps the time it had after construction instead of getting 0.
        if (0 != time) {
            record.setTime(time);
        }
        record.setCached(cached);
        record.setResultCode(resultCode);
        record.setNetType(netType);
        return record;
    }

    /**
     * Copies the URL, the version and scene ints, and seven boolean flags from the spec, then adds
     * useAsyncSocket as an eighth boolean, giving eleven entries. spec must be non-null;
     * sendRequest checks this before calling here.
     */
    public static Bundle toRequestBundle(final ActionSpec spec, boolean useAsyncSocket) {
        String url = spec.getUrl();
        int version = spec.getVersion();
        int scene = spec.getScene();
        boolean useTls = spec.isUseTls();
        boolean internal = spec.isInternal();
        boolean compress = spec.isCompress();
        boolean repeat = spec.isRepeat();
        boolean isFixed = spec.isFixed();
        boolean useJsonToMap = spec.isUseJsonToMap();
        boolean trustAndHostnameVerifier = spec.isTrustAndHostnameVerifier();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), scene);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), useTls);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), internal);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), compress);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), repeat);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isFixed);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), useJsonToMap);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), trustAndHostnameVerifier);
        bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), useAsyncSocket);
        return bundle;
    }

    /**
     * Returns the result only if it is an android.util.Pair, and null otherwise. The String and
     * Long element types are not checked at runtime, so a wrong element type only fails when the
     * caller reads first or second.
     */
    public static Pair<String, Long> queryPair(Context context) {
        try {
            Object result = JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Pair) {
                return (Pair<String, Long>)result;
            }
        } catch (Throwable tr) {
        }
        return null;
    }

    /**
     * The int key travels as the only entry of the request Bundle, with a null Context. A String
     * result is returned; any other outcome gives the empty string.
     */
    public static String queryString(int key) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
            Object result = JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    bundle);
            if (result instanceof String) {
                return (String)result;
            }
        } catch (Throwable tr) {
        }
        return "";
    }

    /**
     * Never returns null. A result that is not a Map, or a Throwable, yields a new empty HashMap
     * that the caller can iterate or fill without a check. The Integer keys and Bundle values are
     * not verified.
     */
    public static Map<Integer, Bundle> getBundleMap() {
        try {
            Object result = JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Map) {
                return (Map<Integer, Bundle>)result;
            }
        } catch (Throwable tr) {
        }
        return new HashMap<Integer, Bundle>();
    }

    /**
     * Unboxes a Long result. A null result, another type or a failure gives 0, so a real 0 cannot
     * be told apart from a failure.
     */
    public static long queryLong() {
        try {
            Object result = JCoreManager.onEvent(
                    null, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null);
            if (result instanceof Long) {
                return (Long)result;
            }
        } catch (Throwable tr) {
        }
        return 0;
    }

    /**
     * Builds the same request as invokeForResult, the setting Bundle plus its default value, and
     * returns the unchecked cast, or null on any Throwable.
     */
    public static <T> T callForResult(Context context, final Setting<T> setting) {
        try {
            T sendResult = setting.getDefaultValue();
            Bundle settingBundle = toBundle(setting);
            return (T)JCoreManager.onEvent(context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    settingBundle, sendResult);
        } catch (Throwable tr) {
        }
        return null;
    }

    /**
     * Sends the JSONObject after a null slot and ignores both the result and any Throwable.
     */
    public static void reportJson(Context context, JSONObject jsonObject) {
        try {
            JCoreManager.onEvent(
                    context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    null,
                    jsonObject);
        } catch (Throwable tr) {
        }
    }

    /**
     * Packs service and timeoutMs into the request Bundle and returns onEvent's raw result without
     * casting it, so type checks are left to the caller. Null comes back both on a Throwable and
     * whenever onEvent itself returns null.
     */
    public static Object sendValue(Context context, String service, int timeoutMs) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), service);
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeoutMs);
            return JCoreManager.onEvent(context, null,
                    100,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    bundle);
        } catch (Throwable tr) {
        }
        return null;
    }
}
