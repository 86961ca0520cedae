/*
 * Reads device-related integer settings from BroadcastFacade, each with its own fallback default,
 * and reads the region from AppInfo. Endpoints calls getVersion while it builds its default URL.
 */
package client.sdk.core.config;

import app.broadcast.BroadcastFacade;

import sdk.base.core.AppInfo;

import app.analytics.events.report.Dispatcher2;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public final int getConnectionType() {
        String region = AppInfo.getChannelId2();
        // Decoded value is discarded
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The default is 1 when the channel id contains a decoded substring, matched
        // case-sensitively, and 0 otherwise.
        int defaultStatus = StringsKt.contains(region, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? 1 : 0;
        int i = BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), defaultStatus);
        // Maps stored values 0, 1 and 2 to their own decoded labels and any other value to a
        // fourth label, only for the log line; the raw stored value is what gets returned.
        String str = i != 0 ? i != 1 ? i != 2 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str, null, 2, null);
        return i;
    }

    public final boolean isConnected() {
        // With a default of 0, a missing setting makes isConnected false and isOffline true.
        return BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
    }

    public final boolean isOffline() {
        return BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 0;
    }

    public final int getVersion() {
        return BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
    }

    public final String getCarrierName() {
        String region = AppInfo.getRegion();
        return region == null ? "" : region;
    }
}
