/*
 * Handles the WeChat open SDK side of a pay result screen for a host Activity. register must run
 * first: it creates the IWXAPI with the app id from the Sdk config and passes the launch intent to
 * the given handler. onNewIntent reuses that api for later intents. onPayResult maps a pay
 * response to the listener held by WxPayLauncher and always finishes the activity.
 */
package sdk.pay.core.channel.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.core.api.Sdk;
import app.analytics.events.report.Dispatcher2;
import com.example.app.payment.wechat.PayResultCallback;
import com.example.app.payment.wechat.WxPayLauncher;

import app.ui.splash.progress.StringDecryptor;

public final class WxPayResultHandler {
    /**
     * Null until register runs; while it is null, onNewIntent does not forward intents.
     */
    public IWXAPI api;

    public final void register(Activity activity, Bundle savedInstanceState, IWXAPIEventHandler handler) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        api = WXAPIFactory.createWXAPI(activity, Sdk.Companion.getConfig().getWechatAppId(), false);
        if (api != null) {
            // Failures while handling the intent are printed, and register still returns normally.
            try {
                api.handleIntent(activity.getIntent(), handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onNewIntent(Activity activity, Intent intent, IWXAPIEventHandler handler) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            // The intent is stored on the activity before forwarding, so later getIntent calls see
            // it; exceptions here are dropped silently.
            activity.setIntent(intent);
            IWXAPI localApi = api;
            if (localApi != null) {
                localApi.handleIntent(intent, handler);
            }
        } catch (Exception ignored) {
        }
    }

    public final void onRequest(Activity activity, BaseReq req, IWXAPIEventHandler handler) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void onPayResult(Activity activity, BaseResp resp, IWXAPIEventHandler handler) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatch(prefix + resp.errCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resp.getType() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resp.errStr, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Only type 5 responses, the SDK's pay command type, reach the listener; other types are
        // only logged before the activity finishes.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:
                    PayResultCallback successCallback = WxPayLauncher.INSTANCE.getListener();
                    if (successCallback != null) {
                        successCallback.onSuccess(String.valueOf(resp.errCode));
                    }
                    break;
                // An errCode of -2 (user cancelled) and any other non-zero code both call
                // onFailure, so the listener cannot tell them apart; success passes "0" to
                // onSuccess.
                case -2:
                    PayResultCallback canceledCallback = WxPayLauncher.INSTANCE.getListener();
                    if (canceledCallback != null) {
                        canceledCallback.onFailure();
                    }
                    break;
                default:
                    PayResultCallback failedCallback = WxPayLauncher.INSTANCE.getListener();
                    if (failedCallback != null) {
                        failedCallback.onFailure();
                    }
                    break;
            }
        }
        activity.finish();
    }
}
