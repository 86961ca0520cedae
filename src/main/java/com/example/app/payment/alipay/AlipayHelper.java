package com.example.app.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import app.analytics.events.report.Dispatcher2;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import huebtuebke.uebmuebah.hmsstuebrm;

import java.util.Map;

import mkkkts.uebteuebses_2;

public final class AlipayHelper {

    public static final AlipayHelper INSTANCE = new AlipayHelper();

    public final void pay(Activity activity, String orderInfo, uebuebhtuebs<hueb_2> onSuccess,
                          mkkkts_2<? super String, hueb_2> onFailure, uebuebhtuebs<hueb_2> onCancel) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        uebteuebses_2.rekekb(() -> payOrder(orderInfo, activity))
                .ëteëses(result -> handleResult(onFailure, onSuccess, onCancel, result), uebteuebses_2.hasnkkëe);
    }

    // Returns null when the matching callback is absent.
    public static final hueb_2 handleResult(mkkkts_2 onFailure, uebuebhtuebs onSuccess,
                                            uebuebhtuebs onCancel,
                                            uebteuebses_2 result) {
        if (((Map) result.emënrek()).isEmpty()) {
            if (onFailure != null) {
                onFailure.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        AlipayResult payResult = new AlipayResult((Map) result.emënrek());
        Dispatcher2.sendWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        payResult,
                null, 2, null);
        String resultStatus = payResult.getResultStatus();
        if (huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(resultStatus,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onSuccess == null) {
                return null;
            }
            onSuccess.invoke();
        } else if (huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(resultStatus,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onCancel == null) {
                return null;
            }
            onCancel.invoke();
        } else {
            if (onFailure == null) {
                return null;
            }
            String status = payResult.getResultStatus();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            onFailure.invoke(status);
        }
        return hueb_2.ëëhtës;
    }

    public static final Map payOrder(String orderInfo, Activity activity) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            Map<String, String> params = AlipayResultParser.parseParams(orderInfo);
            PayTask alipay = new PayTask(activity);
            Map resultMap = alipay.payV2(orderInfo,
                    huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(params.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            );
            return resultMap;
        } catch (Exception t) {
            return hmsstuebrm.ëteëses();
        }
    }

    public final void openUrl(Activity activity, String url, uebuebhtuebs<hueb_2> onSuccess,
                              mkkkts_2<? super String, hueb_2> onFailure) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String fullUrl = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url;
        try {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(fullUrl));
            activity.startActivity(intent);
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onFailure != null) {
                onFailure.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final boolean isAlipayInstalled(Context context) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
