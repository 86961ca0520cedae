/*
 * Resolves three values once per process, a channel, a version name and an app id, and serves them
 * through a lazily built singleton. The constructor loads an asset into a ByteBuffer, parses it as
 * a ChannelConfig, and picks the debug or release trio according to appInfo.isDebuggable(). For
 * each field, an empty config value falls back to an appInfo getter and then to a constant.
 * Separately, it checks once whether a given package is installed with a matching signature
 * digest, and it keeps that answer in static flags.
 */
package app.stats.core.report;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import config.assets.ChannelConfig;
import app.core.assets.AssetLoader;
import App2.core.startup.AppInfo;
import app.device.support.DeviceIdStore;
import app.device.support.NibbleCodec;
import sdk.support.base.util.PackageHelper;

public class ChannelInfo {
    
    /**
     * Decoded once when the class loads. cacheFileName names the asset read by the constructor;
     * the others serve as fallbacks and as lookup keys for isCompanionInstalled.
     */
    public static final String cacheFileName = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultChannel = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultVersionName = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultAppId = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultAppName = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultPackage = NibbleCodec.decodeString(new byte[]{});
    public static final String defaultBackupChannel = NibbleCodec.decodeString(new byte[]{});
    public static final String fallbackName = NibbleCodec.decodeString(new byte[]{});
    public static final String packageKey = NibbleCodec.decodeString(new byte[]{});
    public static final String expectedSignature = NibbleCodec.decodeString(new byte[]{});
    /**
     * Cache for isCompanionInstalled. Once firstCheck is false, later calls return
     * companionInstalled without querying PackageManager again.
     */
    public static boolean firstCheck = true;
    public static boolean companionInstalled = false;
    public static ChannelInfo instance;
    public final String versionName;
    public final String channel;
    public final String appId;

    public ChannelInfo(Context context, AppInfo appInfo) {
        String debugChannel = null;
        String debugVersionName = null;
        String debugAppId = null;
        String releaseChannel = null;
        String releaseVersionName = null;
        String releaseAppId = null;
        
        // When loadBuffer returns null, all six config values stay null, so every field below
        // takes its fallback path.
        ByteBuffer buffer = AssetLoader.loadBuffer(context, cacheFileName);

        if (buffer != null) {
            ChannelConfig config = ChannelConfig.parse(buffer);
            debugChannel = config.getDebugChannel();
            debugVersionName = config.getDebugVersionName();
            debugAppId = config.getDebugAppId();
            releaseChannel = config.getReleaseChannel();
            releaseVersionName = config.getReleaseVersionName();
            releaseAppId = config.getReleaseAppId();
        }
        
        // Debug order per field: config value, then an appInfo getter, then a constant. For appId,
        // an empty debugAppId and an empty getAppId() give defaultChannel. For versionName the
        // getter is getSignature(), and for channel it is getOsVersion().
        if (appInfo.isDebuggable()) {
            // Debug mode - use debug config, then the app info, then the debug defaults
            if (TextUtils.isEmpty(debugAppId)) {
                String fromAppInfo = appInfo.getAppId();
                appId = TextUtils.isEmpty(fromAppInfo) ? defaultChannel : fromAppInfo;
            } else {
                appId = debugAppId;
            }

            if (TextUtils.isEmpty(debugVersionName)) {
                String fromAppInfo = appInfo.getSignature();
                versionName = TextUtils.isEmpty(fromAppInfo) ? defaultVersionName : fromAppInfo;
            } else {
                versionName = debugVersionName;
            }

            if (TextUtils.isEmpty(debugChannel)) {
                String fromAppInfo = appInfo.getOsVersion();
                channel = TextUtils.isEmpty(fromAppInfo) ? defaultAppId : fromAppInfo;
            } else {
                channel = debugChannel;
            }
        } else {
            // Release mode - use release config
            if (TextUtils.isEmpty(releaseAppId)) {
                String fromAppInfo = appInfo.getAppId();
                appId = TextUtils.isEmpty(fromAppInfo) ? defaultAppName : fromAppInfo;
            } else {
                appId = releaseAppId;
            }

            if (TextUtils.isEmpty(releaseVersionName)) {
                String fromAppInfo = appInfo.getSignature();
                versionName = TextUtils.isEmpty(fromAppInfo) ? defaultPackage : fromAppInfo;
            } else {
                versionName = releaseVersionName;
            }

            if (TextUtils.isEmpty(releaseChannel)) {
                String fromAppInfo = appInfo.getOsVersion();
                channel = TextUtils.isEmpty(fromAppInfo) ? defaultBackupChannel : fromAppInfo;
            } else {
                channel = releaseChannel;
            }
        }
    }

    /**
     * Only the first caller's appInfo and the application context are ever used. Later calls get
     * the same object whatever appInfo they pass.
     */
    public static ChannelInfo getInstance(AppInfo appInfo) {
        if (instance == null) {
            synchronized (ChannelInfo.class) {
                if (instance == null) {
                    ChannelInfo created = new ChannelInfo(app.context.AppInfo.getContext(), appInfo);
                    instance = created;
                }
            }
        }
        return instance;
    }

    public static String getChannel(AppInfo appInfo) {
        return getInstance(appInfo).channel;
    }

    public static String getVersionName(AppInfo appInfo) {
        return getInstance(appInfo).versionName;
    }

    public static String getAppId(AppInfo appInfo) {
        return getInstance(appInfo).appId;
    }

    public static String getFallbackName() {
        return fallbackName;
    }

    /**
     * Runs before the cache check, so a blocked device gets false even if an earlier call stored
     * true.
     */
    public static boolean isCompanionInstalled(Context context) {
        // Skip the lookup on a blocked device
        if (DeviceIdStore.isDeviceBlocked()) {
            return false;
        }

        // Only query PM once - cache result
        if (firstCheck) {
            try {
                // Cleared before the lookup, so a thrown exception still marks the check as done,
                // and every later call returns the cached false.
                firstCheck = false;
                PackageManager pm = context.getPackageManager();
                // The return value is unused; the call only matters because it throws
                // NameNotFoundException for an absent package, which stores false.
                pm.getPackageInfo(packageKey, 0);

                // Verify signature if package exists
                String signature = PackageHelper.signatureDigestOf(context, packageKey);
                // A null digest gives false here, because equals on a non-null constant rejects
                // null.
                if (expectedSignature.equals(signature)) {
                    companionInstalled = true;
                    return true;
                }
                companionInstalled = false;
                return false;
            } catch (PackageManager.NameNotFoundException e) {
                companionInstalled = false;
                return false;
            } catch (Exception e) {
                companionInstalled = false;
                return false;
            }
        }

        return companionInstalled;
    }

}
