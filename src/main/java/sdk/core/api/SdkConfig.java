package sdk.core.api;

import android.content.Context;

import client.core.sdk.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.ads.common.VersionInfo;

/**
 * The settings the app hands to the equity SDK ({@link Sdk#setConfig}): its back end, the
 * signed-in account and the app's look. {@link DefaultImpls} holds the values an app leaves to the SDK.
 */
public interface SdkConfig {
    String getHost();

    String getName();

    String getToken();

    String getKey();

    String getDomain();

    String getSecret();

    String getSource();

    String getMode();

    String getPublicKey();

    String getChannel();

    /** The app's WeChat app id, under which WeChat hands back pay results. */
    String getWechatAppId();

    String getRegion();

    String getLocale();

    String getTitle();

    String getCancelLabel();

    String getPath();

    Integer getTimeout();

    Integer getSize();

    VersionInfo getVersion();

    boolean isEnabled();

    boolean isDebug();

    boolean isTestMode();

    boolean isCompliant();

    void fetchConfig(Context context, String key, Function0<Unit> action);

    boolean isLoggingEnabled();

    /** The page the purchase page opens for its third kind of agreement; the app names none. */
    default String getDefaultUrl() {
        return null;
    }

    /** The session the purchase page hands to its web page; the app names none. */
    default String getSessionKey() {
        return null;
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** No size of its own: the SDK keeps its default. */
        public static Integer getSize(SdkConfig config) {
            return null;
        }

        /** No version of its own: the SDK reports its own. */
        public static VersionInfo getVersion(SdkConfig config) {
            return null;
        }

        public static boolean isDebug(SdkConfig config) {
            return false;
        }

        public static boolean isCompliant(SdkConfig config) {
            return false;
        }

        /** Shows a message of the SDK (such as "sign in first") to the user. */
        public static void showMessage$default(SdkConfig config, android.app.Activity activity, String message, Object extra,
                                               int mask, Object marker) {
            ToastUtil.showToast(activity, message);
        }
    }
}
