/*
 * Sends signed JSON POST requests and downloads files over HTTP. postJson nests the result of
 * defaultParams in a fresh JSONObject and lets the caller's buildParams fill the rest. It hashes
 * the UTF-8 body with HashUtils, passes the hash to signer for an optional header and appends it
 * to the URL, then sends the body through HttpRequestManager. The reply must have HTTP code 200,
 * an envelope status of 1 and a data node; that node is handed to the caller's parse, and any
 * failure becomes a CodedException rethrown unchecked. downloadFile streams a GET response into a
 * file with its own OkHttpClient, adds each successful download's time to the shared totalElapsed
 * counter and swallows its own errors.
 */
package lib.common.core.net;

import android.util.ArrayMap;

import app.context.AppInfo;
import app.context.common.net.NetworkUtils;
import app.io.IoUtils;

import com.brilaria.lazyprofit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import app.analytics.events.report.Dispatcher2;
import app.sdk.core.net.api.HashUtils;
import sdk.client.core.net.CodedException;
import sdk.client.core.net.DeviceInfoCollector;
import sdk.client.core.net.HttpRequestManager;
import sdk.client.core.net.NetworkStateLiveData;
import app.core.common.web.WebCacheInterceptor;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON API 请求工具
 */
public final class JsonRequests {

    /**
     * Tag passed with every Dispatcher2.dispatch call in postJson; it is computed once when the
     * class initializes.
     */
    public static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /** 默认参数提供者 */
    public static Function0<? extends JSONObject> defaultParams = new Function0<JSONObject>() {
        @Override
        public JSONObject invoke() {
            JSONObject o = new JSONObject();
            try {
                DeviceInfoCollector.INSTANCE.fillDeviceInfo(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return o;
        }
    };

    /** 签名提供者 */
    public static Function1<? super String, String> signer;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        new HashMap<>();
    }

    /** 下载文件（url、headers、文件）*/
    public static void downloadFile(String url, Map<String, String> headers, File contentFile) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Request.Builder b = new Request.Builder();
        // headers must not be null; an empty map adds nothing, and each entry becomes one added
        // header.
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                b.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = b.url(url).get().build();
        // A new client is built for each download with a 15 s connect and 30 s read and write
        // timeouts; it shares nothing with HttpRequestManager.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
        Call call = client.newCall(request);
        try {
            Response response;
            long start = System.currentTimeMillis();
            // execute is synchronous and blocks the calling thread until the response headers
            // arrive.
            response = call.execute();
            // Only 2xx responses are written; any other code goes to the else branch and the
            // target file is not opened.
            if (response.isSuccessful()) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    ResponseBody body1 = response.body();
                    in = body1.byteStream();
                    ResponseBody body = response.body();
                    body.contentLength();
                    byte[] buff = new byte[2048];
                    int readed = 0;
                    // The file is opened only after a successful response, so a failed request
                    // leaves an existing file untouched; opening truncates it.
                    out = new FileOutputStream(contentFile);
                    // Copies in 2048-byte chunks until read returns -1; a 5000-byte body takes
                    // writes of 2048, 2048 and 904 bytes.
                    while (true) {
                        if ((readed = in.read(buff)) == -1) {
                            break;
                        }
                        out.write(buff, 0, readed);
                    }
                    out.flush();
                    String doneMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response;
                    WebCacheInterceptor.INSTANCE.getDefaultString();
                    long duration = System.currentTimeMillis() - start;
                    String durationMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + duration
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    WebCacheInterceptor.INSTANCE.getDefaultString();
                    // Grows only after a complete copy; each duration starts before execute, so it
                    // includes connection time, not just the transfer.
                    totalElapsed += duration;
                    String totalMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + totalElapsed
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    WebCacheInterceptor.INSTANCE.getDefaultString();
                } catch (Exception e) {
                    WebCacheInterceptor.INSTANCE.getDefaultString();
                } finally {
                    // Runs on success and failure alike, so both streams are closed even when the
                    // copy stopped early.
                    IoUtils.closeQuietly(in);
                    IoUtils.closeQuietly(out);
                }
            } else {
                String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + response.code();
                WebCacheInterceptor.INSTANCE.getDefaultString();
            }
        } catch (Exception e) {
            // Network failures are swallowed too, so the method returns normally and callers can
            // judge success only by the file's contents.
            String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
            WebCacheInterceptor.INSTANCE.getDefaultString();
        }
    }

    /** 发送 JSON 请求（参数由 buildParams 填充），通过 parse 函数解析响应节点 */
    public static <T> T postJson(String baseUrl,
                                 Function1<? super JSONObject, Unit> buildParams,
                                 Function1<Object, ? extends T> parse) {
        // Every exception raised below, checked ones included, reaches the catch at the end and is
        // rethrown unchanged.
        try {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // 无网络时直接抛出异常
            if (!NetworkUtils.hasActiveNetwork(AppInfo.getContext())) {
                // With no active network the call fails at once with code -992 and the message
                // from the stringError resource, before any parameters are built.
                String noNet = AppInfo.getContext().getString(R.string.stringError);
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new CodedException(-992, noNet);
            }

            // The global parameters are nested under one key; buildParams runs after, so it can
            // add keys or overwrite that nested block.
            JSONObject params = new JSONObject();
            if (defaultParams != null) {
                JSONObject globalParameters = defaultParams.invoke();
                if (globalParameters != null) {
                    Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + globalParameters, logTag);
                    params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), globalParameters);
                }
            }

            // buildParams must fill params in place; its Unit result is ignored.
            buildParams.invoke(params);
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + params, logTag);

            String body = params.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            byte[] bodyBytes = body.getBytes(Charsets.UTF_8);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // params is not changed between this serialization and the one sent, so the hash in
            // the URL and signature matches the bytes actually posted.
            String md5 = HashUtils.hash(bodyBytes);
            ArrayMap<String, String> headers = new ArrayMap<>();
            // A null signer or a null signature means the request goes out with no signature
            // header.
            if (signer != null) {
                String sign = signer.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + md5);
                if (sign != null) {
                    Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sign, logTag);
                    headers.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sign);
                }
            }
            // The body hash follows a fixed string in the URL, so each distinct body yields a
            // distinct URL.
            String url = baseUrl + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + md5;
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url, logTag);

            HttpRequestManager.HttpResult result = null;
            try {
                long start = System.currentTimeMillis();
                HttpRequestManager manager = HttpRequestManager.getInstance();
                String requestBody = params.toString();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                byte[] requestBytes = requestBody.getBytes(Charsets.UTF_8);
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                result = manager.sendRequest(url, requestBytes, 1, headers);
                // A null result from the manager fails with -996.
                if (result == null) {
                    String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new CodedException(-996, errorMsg);
                }
                Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start), logTag);
            } catch (IllegalArgumentException e) {
                String msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
                throw new CodedException(-998, msg);
            }

            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result.code, logTag);
            // Anything but exactly 200 fails, other 2xx codes included; a 204 throws -993 with the
            // message "204".
            if (result.code != 200) {
                String codeStr = String.valueOf(result.code);
                throw new CodedException(-993, codeStr);
            }

            String json;
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (result.data != null ? result.data.toString() : null), logTag);
            byte[] contentBytes = result.data;
            // A null body fails with -997, while an empty body becomes "" and fails JSON parsing
            // below with -995.
            if (contentBytes == null) {
                String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new CodedException(-997, errorMsg);
            }
            json = new String(contentBytes, Charsets.UTF_8);

            try {
                JSONObject root = new JSONObject(json);
                int statusCode = root.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String message = root.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + message + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json + "]", logTag);
                // optInt yields 0 for a missing status, so an envelope without one fails with code
                // 0. Any non-1 status is thrown as the exception's own code, such as 44007.
                if (statusCode != 1) {
                    if (statusCode == 44007) {
                        // Status 44007 also posts TRUE to NetworkStateLiveData before the throw;
                        // postValue delivers it to observers later on the main thread.
                        NetworkStateLiveData.INSTANCE.postValue(Boolean.TRUE);
                    }
                    String msg = root.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new CodedException(statusCode, msg);
                }

                // opt returns null only for a missing key; an explicit JSON null arrives as
                // JSONObject.NULL and is passed on to parse.
                Object dataNode = root.opt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (dataNode == null) {
                    String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new CodedException(-994, errorMsg);
                }
                // When data is an object, the envelope message is stored into it under a fixed key
                // before parse runs; arrays and primitives receive no message.
                if (dataNode instanceof JSONObject) {
                    ((JSONObject) dataNode).put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
                }
                T parsed = parse.invoke(dataNode);
                // A null result from parse reuses -994, the code for a missing data node.
                if (parsed == null) {
                    String errorMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    throw new CodedException(-994, errorMsg);
                }
                return parsed;
            } catch (JSONException e) {
                String msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new CodedException(-995, msg);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler that
            // the method ends.
            throw sneakyThrow(thrown);
        }
    }

    /** 累计下载耗时（毫秒） */
    public static long totalElapsed;

    /** 不经声明地重新抛出任意异常（包括受检异常） */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so it never fails and checked exceptions escape
        // without a throws clause.
        throw (E) thrown;
    }
}
