/*
 * Runs at app start: unless the safety check blocks the application, it sends one analytics event
 * and then initializes the scan SDK. The event bundle carries a fixed key/value pair and, where
 * available, a device description built from Fornax values and Build fields. ScanOptions hands the
 * SDK three things: the app id from AppInfoProvider, a HostConfig that builds the endpoint from
 * decrypted strings plus a label from StringProvider2, and a fixed ScanConfig.
 */
package app.cleaner.core.feature.scan;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cleaner.sdk.SdkManager;
import cleaner.sdk.config.ApiConfig;
import cleaner.sdk.config.ScanConfig;
import cleaner.sdk.config.ScanOptions;
import cleaner.sdk.config.SizeUnit;

import app.core.common.support.util.AppInitializer;
import app.cleaner.core.feature.safety.SafetyChecker;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;
import app.info.module.api.AppInfoProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.corelab.fornax.Fornax;

public final class AnalyticsInitializer extends AppInitializer {
    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    @Override
    public void onInitialize(Application application) {
        // A blocked application gets neither the event nor the scan SDK init, so scan tasks
        // started later run against an uninitialized SDK.
        if (SafetyChecker.checker.isBlocked(application)) {
            return;
        }

        String eventName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Bundle bundle = new Bundle();
        bundle.putString(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 设备指纹信息
        try {
            // Optional detail: if Fornax or any Build lookup throws, the key is left out and the
            // event is still dispatched with the rest of the bundle.
            bundle.putString(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Fornax.INSTANCE.d() + "," + Fornax.INSTANCE.v()
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Build.MANUFACTURER + "|"
                            + Build.MODEL + "|" + Build.FINGERPRINT);
        } catch (Throwable t) {
        }
        Unit unit = Unit.INSTANCE;

        // Dispatched before SdkManager.init, so the event goes out even if SDK setup later fails.
        AppInfo.dispatchEvent(eventName, 67244405, bundle);

        // 扫描引擎初始化
        SdkManager.Companion.init(application, new ScanOptions() {

            @Override
            public String getAppId() {
                return AppInfoProvider.locator.get().getAppId(application);
            }

            @Override
            public ApiConfig getApiConfig() {
                return new HostConfig(application);
            }

            @Override
            public ScanConfig getScanConfig() {
                ScanConfig.Builder builder = new ScanConfig.Builder();
                // 10 * 1024 * 1024 = 10485760, stated in bytes through SizeUnit.BYTE.
                builder.setCacheSize(10 * 1024 * 1024, SizeUnit.BYTE);
                builder.setRetries(1);
                builder.setPriority(1);
                // 30 * 1000 = 30000; maxDuration below is 3000000, one hundred times this timeout.
                builder.setTimeout(30 * 1000);
                builder.setMaxDepth(5);
                builder.setBatchSize(9);
                builder.setMaxDuration(3000000L);
                return builder.build();
            }
        });
    }

    /**
     * Supplies the SDK's endpoint parts on demand, decrypting each on every call. The host also
     * reads StringProvider2 through the stored context each time.
     */
    public static final class HostConfig implements ApiConfig {

        public final Context context;

        public HostConfig(Context context) {
            this.context = context;
        }

        @Override
        public String getHost() {
            String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return Intrinsics.stringPlus(prefix,
                    StringProvider2.locator.get().getPositiveLabel(context));
        }

        @Override
        public String getPath() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public String getScheme() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public String getToken() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }
}
