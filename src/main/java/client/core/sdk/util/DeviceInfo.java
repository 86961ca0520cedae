/*
 * Singleton of stateless device helpers. It converts dp values to pixels from the system display
 * metrics, checks connectivity through ConnectivityManager, and signs request parameters with
 * HmacSigner using the secret held by KeyHolder.
 */
package client.core.sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.core.api.KeyHolder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * 依据系统的 scaledDensity 将数值转成为 px
     */
    public final int dpToPx(float dpValue) {
        float v = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale. Adding 0.5 before truncation rounds
        // positive values to the nearest pixel, e.g. 10 dp at 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * v + 0.5f);
    }

    /**
     * 检测网络是否可用
     */
    public final boolean isNetworkAvailable(Context context) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Both the service name and the null-check message come from StringDecryptor. The result
        // is cast to ConnectivityManager, so the name must identify that service.
        Object systemService = context.getSystemService(key);
        final String ekey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNull(systemService, ekey);
        ConnectivityManager connectivity = (ConnectivityManager) systemService;
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        // No active network counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public final String signParams(Map<String, String> params) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String sign = null;
        try {
            sign = HmacSigner.sign(params, KeyHolder.Companion.getInstance().getSignSecret());
        } catch (Exception e) {
            // 签名失败时返回 null
        }
        // Any exception from HmacSigner or KeyHolder leaves sign null, so callers must handle a
        // null result.
        return sign;
    }
}
