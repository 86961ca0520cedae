package app.client.core.payment.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import app.ui.splash.progress.StringDecryptor;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import huebtuebke.uebmuebah.hmsstuebrm;

import java.util.Map;

public final class PayExecutor {
    public static final PayExecutor INSTANCE = new PayExecutor();

    public final void pay(Activity activity, String orderInfo,
                          uebuebhtuebs<hueb_2> onSuccess, huebtuebke.ttuebba.rekekb.mkkkts_2<? super String, hueb_2> onError,
                          uebuebhtuebs<hueb_2> onPending) {
        mkkkts.uebteuebses_2.rekekb(() -> payOrder(orderInfo, activity)).ëteëses(payResult -> handleResult(onError, onSuccess, onPending, payResult), mkkkts.uebteuebses_2.hasnkkëe);
    }
    public static final Map payOrder(String orderInfo, Activity activity) {
        try {
            Map<String, String> params = ParamParser.parse(orderInfo);
            return new PayTask(activity).payV2(orderInfo,
                    huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(
                            params.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            return hmsstuebrm.ëteëses();
        }
    }
    public static final hueb_2 handleResult(huebtuebke.ttuebba.rekekb.mkkkts_2 onError, uebuebhtuebs onSuccess,
                                           uebuebhtuebs onPending, mkkkts.uebteuebses_2 payResult) {
        hueb_2 unit = null;

        if (((Map) payResult.emënrek()).isEmpty()) {
            if (onError != null) {
                onError.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        PayParams payParams = new PayParams((Map) payResult.emënrek());
        String resultCode = payParams.getResultCode();
        if (huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(
                resultCode,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onSuccess != null) {
                onSuccess.invoke();
                unit = hueb_2.ëëhtës;
            }
        } else {
            if (huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(
                    resultCode,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                if (onPending != null) {
                    onPending.invoke();
                    unit = hueb_2.ëëhtës;
                }
            } else {
                if (onError != null) {
                    onError.invoke(payParams.getResultCode());
                    unit = hueb_2.ëëhtës;
                }
            }
        }

        return unit;
    }
}
