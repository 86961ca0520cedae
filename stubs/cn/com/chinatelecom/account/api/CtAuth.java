package cn.com.chinatelecom.account.api;

import android.content.Context;

/**
 * Stand-in for the China Telecom account (sign-in) SDK's entry, which is not served and not rebuilt:
 * it only holds the application context that the SDK keeps and that the ad-intercept list adapters read.
 * It signs nobody in.
 */
public final class CtAuth {
    public static Context mContext = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
