package app.util;

import app.core.common.support.util.ToastUtils;

/** Short toasts for code that has no context at hand: shown over the running application. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int messageRes) {
        ToastUtils.showToastRes(AppProvider.get(), messageRes, 0);
    }

    public static void show(String message) {
        ToastUtils.showToastCompat(AppProvider.get(), message, 0);
    }
}
