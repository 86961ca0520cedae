package cn.jiguang.verifysdk.engine;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * A carrier's controller as the SDK and its login page reach it through {@link ProviderRegistry}: it
 * closes its login page on request (with or without the animation, telling the callback), follows the
 * login page (shown, confirmed, closed, ended with a code) and lets its cached answers go.
 */
public interface VerifyCallback {
    void requestToken(boolean allowFallback, RequestCallback<String> callback);

    void onShown();

    void onConfirm();

    void onClose();

    void onResult(int code);

    void release();
}
