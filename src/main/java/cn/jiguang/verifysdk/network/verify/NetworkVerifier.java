/*
 * Obtains a phone-number verification result from a server over a cellular network and reports it
 * to a caller-supplied AuthCallback. After init stores the context and key pair, verify posts
 * directly when the active network is already mobile, or asks NetworkUtils.requestNetwork for one,
 * with connectCallback forwarding it to requestVerify. requestVerify encrypts a timestamped
 * payload under a fresh random session key, wraps that key with RSA, signs the fields with
 * HMAC-SHA1 and parses the reply with the same session key. A 30002 reply fans out one task per
 * returned address on the shared executor; verifyCallback shuts that executor down after a
 * success.
 */
package cn.jiguang.verifysdk.network.verify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import cn.jiguang.verifysdk.response.ApiResponse;
import cn.jiguang.verifysdk.crypto.rsa.AuthCallback;
import cn.jiguang.verifysdk.crypto.rsa.CryptoUtils;
import cn.jiguang.verifysdk.crypto.rsa.HmacSha1;
import cn.jiguang.verifysdk.crypto.rsa.NetworkListener;
import cn.jiguang.verifysdk.crypto.rsa.NetworkUtils;
import cn.jiguang.verifysdk.crypto.rsa.RsaEncryptor;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HttpUtils2;
import cn.jiguang.verifysdk.util.LogUtils;
import cn.jiguang.verifysdk.util.RequestParams;
import cn.jiguang.verifysdk.util.ResultHolder;

import app.ui.splash.progress.StringDecryptor;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkVerifier {

    public String appKey;
    public String secretKey;
    public Context context;
    public AuthCallback listener;

    /**
     * Used only for the 30002 fan-out, so at most five addresses are tried at once and the rest
     * queue; verifyCallback shuts it down after a success and requestVerify recreates it when it
     * finds it shut down.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Rewritten by every requestVerify call, including those on executor threads, and read by
     * ApiResponse.parse at parse time.
     */
    public String sessionKey;

    public static NetworkVerifier instance;

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each creating an instance.
     */
    public static NetworkVerifier getInstance() {
        if (instance == null) {
            synchronized (NetworkVerifier.class) {
                if (instance == null) {
                    instance = new NetworkVerifier();
                }
            }
        }
        return instance;
    }

    /**
     * Used by verify when the device is not already on mobile; requestVerify runs to completion
     * inside onSuccess before the network callback is unregistered.
     */
    public NetworkListener connectCallback = new NetworkListener() {
        @Override
        public void onSuccess(Network candidate, String url, ConnectivityManager.NetworkCallback callback) {
            requestVerify(candidate, url);

            // unregisterNetworkCallback exists only from API 21, so on older devices the callback
            // is left registered.
            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    mConnectivityManager.unregisterNetworkCallback(callback);
                }
            }
        }

        @Override
        public void onFailure(int code, String msg, ConnectivityManager.NetworkCallback callback) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
            if (listener != null) {
                // Unlike verifyCallback's failure path, this one reports the failure to the
                // caller.
                listener.onError(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
            }

            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    mConnectivityManager.unregisterNetworkCallback(callback);
                }
            }
        }
    };

    /**
     * Used only by redirect tasks: it sends a request with no body over the granted network and
     * treats it as a success only when both the HTTP status is 200 and the parsed code is 0.
     */
    public NetworkListener verifyCallback = new NetworkListener() {
        @Override
        public void onSuccess(Network candidate, String url, ConnectivityManager.NetworkCallback callback) {
            RequestParams params = new RequestParams(url);
            params.setNetwork(candidate);
            ResultHolder result = HttpUtils2.sendRequest(params);
            int code = result.getCode();
            String msg = result.getMessage();
            if (code == 200) {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                ApiResponse response = new ApiResponse();
                response.parse(msg, sessionKey);
                // Non-zero codes and non-200 statuses reach no listener here; the callback is
                // still unregistered below.
                if (response.getCode() == 0) {
                    if (listener != null) {
                        listener.onSuccess(response.getCode(), response.getNumber(), response.getToken(), response.getSign());
                    }

                    // shutdown rejects new tasks but lets tasks already queued or running finish,
                    // so other redirect addresses may still be tried.
                    if (!executor.isShutdown()) {
                        executor.shutdown();
                    }
                }
            }

            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    mConnectivityManager.unregisterNetworkCallback(callback);
                }
            }
        }

        @Override
        public void onFailure(int code, String msg, ConnectivityManager.NetworkCallback callback) {
            // Failure is only logged; the caller hears nothing from this path.
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);

            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    mConnectivityManager.unregisterNetworkCallback(callback);
                }
            }
        }
    };

    /**
     * The network is null when verify or a redirect task found the active connection already
     * mobile; the reply is handled inline here, so the result reaches the listener before this
     * returns.
     */
    private void requestVerify(Network network, String url) {
        // A new session key per call, so each request carries its own encrypted payload and
        // RSA-wrapped key.
        sessionKey = CryptoUtils.randomString(null);
        long ts = System.currentTimeMillis();
        String cont = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(ts) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String data = CryptoUtils.encrypt(cont, sessionKey);

        // Stays empty when RSA parsing or encryption throws; the request is still sent, with an
        // empty key field in both the body and the signature base.
        String key = "";
        try {
            key = RsaEncryptor.encryptString(sessionKey, (RSAPublicKey) RsaEncryptor.parsePublicKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Throwable e) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
        }

        // Signature over the request fields, keyed with the secret key
        String reqBase = appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key + data + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The secret key is used only to key this HMAC and is never placed in the request itself;
        // the hex digest is appended as the last body field.
        reqBase = HmacSha1.toHex(HmacSha1.hmac(reqBase, secretKey));

        RequestParams params = new RequestParams(url);
        params.setNetwork(network);
        // 20 * 1000 gives 20000 ms for both connect and read.
        params.setConnectTimeout(20 * 1000);
        params.setReadTimeout(20 * 1000);
        params.addHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ResultHolder result = HttpUtils2.sendPostRequest(params,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reqBase,
                null);

        int code = result.getCode();
        String msg = result.getMessage();

        if (code == 200) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
            ApiResponse response = new ApiResponse();
            response.parse(msg, sessionKey);
            // Code 0 means success, 30002 means retry elsewhere, and any other parsed code is an
            // error.
            if (response.getCode() == 0) {
                if (listener != null) {
                    listener.onSuccess(response.getCode(), response.getNumber(), response.getToken(), response.getSign());
                }
            } else if (response.getCode() == 30002) {
                // Retry the request against every address returned by the server
                ArrayList<String> urls = response.getList();
                // A success in verifyCallback may have shut the pool down; without this, execute
                // would throw RejectedExecutionException.
                if (executor.isShutdown()) {
                    executor = Executors.newFixedThreadPool(5);
                }
                for (int i = 0; i < urls.size(); i++) {
                    String redirectUrl = urls.get(i);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked per task, so a change of connection between tasks
                                // switches that address between a direct post and a requested
                                // network.
                                if (DeviceUtils.isMobileNetwork(context)) {
                                    requestVerify(null, redirectUrl);
                                } else {
                                    NetworkUtils.requestNetwork(context, redirectUrl, verifyCallback);
                                }

                            } catch (Throwable e) {
                                // Any throwable from a task is reported under code 30002 with the
                                // exception message appended.
                                if (listener != null) {
                                    listener.onError(30002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                                }
                            }
                        }
                    });
                }

            } else {
                if (listener != null) {
                    // The token field carries the error text in this branch.
                    listener.onError(response.getCode(), response.getToken());
                }
            }

        } else {
            if (listener != null) {
                // A non-200 HTTP status is passed through unchanged, with the raw response body as
                // the message.
                listener.onError(code, msg);
            }
        }
    }

    /**
     * Must be called before verify, which reads context, and before any request, which needs
     * appKey and secretKey.
     */
    public void init(Context context, String appKey, String secretKey) {
        this.context = context;
        this.appKey = appKey;
        this.secretKey = secretKey;
    }

    public void verify(AuthCallback listener) {
        // Replaces any earlier listener; all callbacks and redirect tasks still running report to
        // this one.
        this.listener = listener;

        // Without mobile data the call fails at once with -10001 and no request is made.
        if (DeviceUtils.isMobileDataAvailable(context, false)) {
            if (DeviceUtils.isMobileNetwork(context)) {
                // Already on mobile, so the default connection is used and the reply is handled on
                // the calling thread.
                requestVerify(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                NetworkUtils.requestNetwork(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), connectCallback);
            }

        } else {
            if (listener != null) {
                listener.onError(-10001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
