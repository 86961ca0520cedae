/*
 * Starts a WeChat OpenSDK payment from an ArticleInfo whose fields carry payment data: the title
 * is the app id, the url the partner id, the imageUrl the prepay id, and the subtitle a value
 * cached in PayCache. pay logs the order, stores the result callback in the static listener,
 * registers the app id, and then either sends a signed PayReq or reports a problem through
 * PayErrorCallback. buildPayReq puts the signed fields into a TreeMap so that HashUtil.signParams
 * reads them in sorted key order, then copies the same values into the request. The payment result
 * does not arrive through this class; listener only holds the callback for the code that receives
 * it.
 */
package com.example.app.payment.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cysatix.talroto.uebuebhtuebs.bean.ArticleInfo;
import app.analytics.events.report.Dispatcher2;
import client.core.sdk.util.HashUtil;

import app.ui.splash.progress.StringDecryptor;

import java.util.TreeMap;

public final class WxPayLauncher {

    public static final WxPayLauncher INSTANCE = new WxPayLauncher();

    /**
     * Static and single, so a second pay call before the first result arrives replaces the earlier
     * callback.
     */
    public static PayResultCallback listener;

    public final void pay(Context context, ArticleInfo articleInfo,
                          PayErrorCallback errorCallback, PayResultCallback resultCallback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + articleInfo, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        WxPayLauncher.listener = resultCallback;
        PayCache.INSTANCE.saveAppId(articleInfo.getTitle());
        PayCache.INSTANCE.setCachedValue(articleInfo.getSubtitle());

        // The false argument turns off the SDK's check of the app signature, and registerApp binds
        // the same app id that buildPayReq writes into the request.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, articleInfo.getTitle(), false);
        api.registerApp(articleInfo.getTitle());
        try {
            // When the app is absent, onNotInstalled is called; any exception from building,
            // logging or sending goes to onException. With a null errorCallback, both cases pass
            // silently.
            if (api.isWXAppInstalled()) {
                PayReq req = buildPayReq(articleInfo);
                Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + req.appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.partnerId +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.prepayId +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.sign +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.packageValue +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.timeStamp +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + req.nonceStr,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                api.sendReq(req);
            } else {
                if (errorCallback != null) {
                    errorCallback.onNotInstalled();
                }
            }
        } catch (Exception t) {
            if (errorCallback != null) {
                errorCallback.onException();
            }
        }
    }

    public final PayResultCallback getListener() {
        return listener;
    }

    public final PayReq buildPayReq(ArticleInfo m) {
        // Whole seconds since the epoch: 1234567890123 ms becomes "1234567890".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = HashUtil.randomToken();
        String prepayId = m.getImageUrl();

        // The sorted keys make the input to the signature the same for the same values.
        final TreeMap<String, String> params = new TreeMap<>();
        String appId = m.getTitle();
        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);

        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), prepayId);
        String partnerId = m.getUrl();
        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), partnerId);
        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeStamp);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nonceStr);
        PayCache.INSTANCE.savePrepayId(prepayId);

        PayReq req = new PayReq();
        req.appId = m.getTitle();
        req.nonceStr = nonceStr;
        req.packageValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        req.partnerId = m.getUrl();
        req.prepayId = prepayId;
        // The signature covers the params map, so the request fields below must hold the same
        // values. For example, a nonceStr that differed from the signed one would no longer match
        // the sign.
        req.sign = HashUtil.signParams(params);
        req.timeStamp = timeStamp;
        return req;
    }
}
