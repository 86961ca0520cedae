/*
 * Passes plain and resource-based toast requests on to ToastUtils; the masked showToast overload
 * resolves its default first and then forwards like the others.
 */
package app.core.common.support.util;

import android.content.Context;

public final class ToastHelper {
    // 掩码第 3 位置位时 duration 取默认值 0
    public static void showToast(Context context, String message, int duration, int defaultsMask, Object unused) {
        showToast(context, message, (defaultsMask & 4) != 0 ? 0 : duration);
    }

    public static final void showToast(Context context, String message, int duration) {
        ToastUtils.showToastCompat(context, message, duration);
    }

    public static final void showToastRes(Context context, int messageRes, int duration) {
        ToastUtils.showToastRes(context, messageRes, duration);
    }
}
