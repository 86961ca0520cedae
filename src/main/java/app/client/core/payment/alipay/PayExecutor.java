/*
 * Runs an order through the Alipay SDK's PayTask. The blocking payV2 call runs off the UI thread,
 * and the result code is then turned into one of three callbacks on the UI thread. pay is the
 * entry point. payOrder produces the result map, or an empty map on any exception, and
 * handleResult classifies that map.
 */
package app.client.core.payment.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import app.ui.splash.progress.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class PayExecutor {
    public static final PayExecutor INSTANCE = new PayExecutor();

    public final void pay(Activity activity, String orderInfo,
                          Function0<Unit> onSuccess, kotlin.jvm.functions.Function1<? super String, Unit> onError,
                          Function0<Unit> onPending) {
        // callInBackground keeps payV2 off the main thread. continueWith with UI_THREAD_EXECUTOR
        // makes sure the callbacks run on the UI thread.
        bolts.Task.callInBackground(() -> payOrder(orderInfo, activity)).continueWith(payResult -> handleResult(onError, onSuccess, onPending, payResult), bolts.Task.UI_THREAD_EXECUTOR);
    }
    public static final Map payOrder(String orderInfo, Activity activity) {
        try {
            Map<String, String> params = ParamParser.parse(orderInfo);
            // The boolean second argument is true only when the parsed parameter under one
            // decrypted key equals one decrypted value. Otherwise it is false, including when that
            // key is absent.
            return new PayTask(activity).payV2(orderInfo,
                    kotlin.jvm.internal.Intrinsics.areEqual(
                            params.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            // Any exception, from parsing or from the SDK, gives an empty map, which handleResult
            // reports through onError.
            return MapsKt.emptyMap();
        }
    }
    public static final Unit handleResult(kotlin.jvm.functions.Function1 onError, Function0 onSuccess,
                                           Function0 onPending, bolts.Task payResult) {
        Unit unit = null;

        // An empty result map means payOrder failed.
        if (((Map) payResult.getResult()).isEmpty()) {
            if (onError != null) {
                onError.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        PayParams payParams = new PayParams((Map) payResult.getResult());
        String resultCode = payParams.getResultCode();
        // Code matching the first constant calls onSuccess. Matching the second calls onPending.
        // Any other code, including null, goes to onError with the raw code.
        if (kotlin.jvm.internal.Intrinsics.areEqual(
                resultCode,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onSuccess != null) {
                onSuccess.invoke();
                unit = Unit.INSTANCE;
            }
        } else {
            if (kotlin.jvm.internal.Intrinsics.areEqual(
                    resultCode,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                if (onPending != null) {
                    onPending.invoke();
                    unit = Unit.INSTANCE;
                }
            } else {
                if (onError != null) {
                    onError.invoke(payParams.getResultCode());
                    unit = Unit.INSTANCE;
                }
            }
        }

        // The result is Unit.INSTANCE only when a result-code branch actually invoked its
        // callback. It is null when that callback was null.
        return unit;
    }
}
