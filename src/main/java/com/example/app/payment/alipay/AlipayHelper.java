/*
 * Runs an Alipay order through the SDK's PayTask and maps the outcome to success, cancel or
 * failure callbacks, with helpers that open a URL through an Intent and check whether a package is
 * installed. pay moves the blocking payOrder call onto a bolts background thread, then continues
 * on the UI thread executor with handleResult, so the callbacks run on the main thread. payOrder
 * turns any exception into an empty map, and handleResult reports that as a failure. handleResult
 * also wraps the map in AlipayResult, reports it through Dispatcher2 and compares its status with
 * two fixed strings.
 */
package com.example.app.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;

import app.analytics.events.report.Dispatcher2;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

import java.util.Map;

import bolts.Task;

public final class AlipayHelper {

    public static final AlipayHelper INSTANCE = new AlipayHelper();

    public final void pay(Activity activity, String orderInfo, Function0<Unit> onSuccess,
                          Function1<? super String, Unit> onFailure, Function0<Unit> onCancel) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // payV2 blocks until the user finishes paying, so it runs off the UI thread; the
        // continuation is bound to UI_THREAD_EXECUTOR so the callbacks can touch views. The Task
        // is not returned, so callers cannot await it.
        Task.callInBackground(() -> payOrder(orderInfo, activity))
                .continueWith(result -> handleResult(onFailure, onSuccess, onCancel, result), Task.UI_THREAD_EXECUTOR);
    }

    // Returns null when the matching callback is absent.
    public static final Unit handleResult(Function1 onFailure, Function0 onSuccess,
                                            Function0 onCancel,
                                            Task result) {
        // getResult is the map that payOrder produced, which is empty when payOrder caught an
        // exception; onFailure then gets a fixed message, and execution still continues into the
        // status checks below.
        if (((Map) result.getResult()).isEmpty()) {
            if (onFailure != null) {
                onFailure.invoke(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // AlipayResult copies only its three known keys, so any other entries in the map are
        // dropped here.
        AlipayResult payResult = new AlipayResult((Map) result.getResult());
        Dispatcher2.sendWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        payResult,
                null, 2, null);
        String resultStatus = payResult.getResultStatus();
        // Intrinsics.areEqual compares null-safely, so a result with no status key does not throw
        // here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(resultStatus,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onSuccess == null) {
                return null;
            }
            onSuccess.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(resultStatus,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (onCancel == null) {
                return null;
            }
            onCancel.invoke();
        } else {
            if (onFailure == null) {
                return null;
            }
            // The raw status string, not a message, is what onFailure receives in this branch.
            String status = payResult.getResultStatus();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            onFailure.invoke(status);
        }
        return Unit.INSTANCE;
    }

    /**
     * Must run off the main thread, because payV2 blocks. Its second argument is true only when
     * one parameter parsed from orderInfo equals a fixed value. An empty orderInfo makes
     * parseParams return null, so params.get throws and the catch below returns an empty map.
     */
    public static final Map payOrder(String orderInfo, Activity activity) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            Map<String, String> params = AlipayResultParser.parseParams(orderInfo);
            PayTask alipay = new PayTask(activity);
            Map resultMap = alipay.payV2(orderInfo,
                    kotlin.jvm.internal.Intrinsics.areEqual(params.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            );
            return resultMap;
        } catch (Exception t) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * The url is appended to a fixed prefix and started as a view Intent. onSuccess means only
     * that startActivity did not throw; when no app can handle the Intent, the exception is
     * printed and onFailure gets a fixed message.
     */
    public final void openUrl(Activity activity, String url, Function0<Unit> onSuccess,
                              Function1<? super String, Unit> onFailure) {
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
        // getPackageInfo throws NameNotFoundException for a package that is absent, and that is
        // the only outcome mapped to false.
        try {
            packageManager.getPackageInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
