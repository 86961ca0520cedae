/*
 * Builds a JSON request body, hashes it, sends it through HttpRequestManager and unwraps the JSON
 * reply into a value produced by the caller's parser. The body comes from the optional
 * extraParamsProvider output, then the caller's paramFiller. Its UTF-8 digest is appended to the
 * URL and, when a signer is set, signed into a header. Both static hooks are read on each call, so
 * set them before requests start. Transport, HTTP and reply failures surface as DownloadException
 * with a numeric code, and code 44007 also posts to SessionExpiredLiveData.
 */
package app.sdk.core.net.api;

import android.util.ArrayMap;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequester {
    public static final boolean DEBUG = false;
    /**
     * Called with a decrypted prefix joined to the body hash; a non-null result is sent as a
     * header, while a null signer or a null result sends none.
     */
    public static Function1<? super String, String> signer;
    /**
     * Queried on each request; a non-null object is nested under one key of the body before
     * paramFiller runs, so the filler can read or replace it.
     */
    public static Function0<? extends JSONObject> extraParamsProvider;
    public static final String TAG;

    static {
        TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        new HashMap<>();
    }

    public static final void setExtraParamsProvider(Function0<? extends JSONObject> provider) {
        extraParamsProvider = provider;
    }

    /**
     * Codes thrown here: -996 no HTTP result, -998 the client rejected an argument, -993 a status
     * other than 200, -997 a null body, -995 a reply that is not JSON, -994 a missing data field
     * or a null parse; any other code is the server's own.
     */
    public static final <T> T request(String urlPath, Function1<? super JSONObject, Unit> paramFiller, Function1<Object, ? extends T> responseParser) throws DownloadException {
        JSONObject params = new JSONObject();
        final boolean debug = isDebug();
        Function0<? extends JSONObject> extraGetter = extraParamsProvider;
        if (extraGetter != null) {
            JSONObject extraParams = extraGetter.invoke();
            if (extraParams != null) {
                if (debug) {
                    Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraParams));
                }
                try {
                    params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraParams);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        // The filler runs after the extras, so its entries land in the same object that is hashed
        // and sent.
        paramFiller.invoke(params);
        if (DEBUG) {
            Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params));
        }
        // The hash covers this exact serialization; the body is serialized again before sending,
        // and the two match only because params is not changed in between.
        byte[] bytes = params.toString().getBytes(Charsets.UTF_8);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String hash = HashUtils.hash(bytes);
        ArrayMap<String, String> headers = new ArrayMap<>();
        Function1 signerFunc = ApiRequester.signer;
        String signed = signerFunc != null ? (String) signerFunc.invoke(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), hash)) : null;
        if (signed != null) {
            if (DEBUG) {
                Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signed));
            }
            headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signed);
        }
        String urlStr = urlPath + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hash;
        if (DEBUG) {
            Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlStr));
        }
        HttpRequestManager.HttpResult httpResult;
        try {
            long startTime = System.currentTimeMillis();
            HttpRequestManager httpClient = HttpRequestManager.getInstance();
            byte[] rawRequest = params.toString().getBytes(Charsets.UTF_8);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            httpResult = httpClient.request(urlStr, rawRequest, 1, headers);
            if (httpResult == null) {
                throw new DownloadException(-996, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - startTime));
            }
        } catch (IllegalArgumentException e) {
            throw new DownloadException(-998, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage()));
        }
        if (DEBUG) {
            Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), httpResult.httpCode));
        }
        // Only status 200 continues; e.g. a 404 throws code -993 with the message "404".
        if (httpResult.httpCode != 200) {
            throw new DownloadException(-993, String.valueOf(httpResult.httpCode));
        }
        String response;
        if (DEBUG) {
            Log.e(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), httpResult.data == null ? null : httpResult.data.toString()));
        }
        byte[] responseBytes = httpResult.data;
        if (responseBytes == null) {
            response = null;
        } else {
            response = new String(responseBytes, Charsets.UTF_8);
        }
        if (response == null) {
            throw new DownloadException(-997, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when the code field is absent or not numeric, and 0 then fails the
            // check against 1.
            int respCode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String desc = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (DEBUG) {
                Log.i(ApiRequester.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + respCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + desc + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response + "]");
            }
            if (respCode != 1) {
                // postValue notifies observers even when the request runs off the main thread; the
                // exception is still thrown afterwards.
                if (respCode == 44007) {
                    SessionExpiredLiveData.INSTANCE.postValue(Boolean.TRUE);
                }
                throw new DownloadException(respCode, json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
            Object dataObj = json.opt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (dataObj != null) {
                // Only object payloads get the description added under a key before parsing;
                // arrays and primitives reach the parser unchanged.
                if (dataObj instanceof JSONObject) {
                    ((JSONObject) dataObj).put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), desc);
                }
                // A parser that returns null is treated like a missing data field, code -994.
                T result = responseParser.invoke(dataObj);
                if (result != null) {
                    return result;
                }
                throw new DownloadException(-994, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            throw new DownloadException(-994, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            throw new DownloadException(-995, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so any Throwable passes through; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
