package sdk.client.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.AppInfo;
import app.prefs.remote.DeviceIdentifiers;

import sdk.core.api.Sdk;
import app.analytics.events.report.Dispatcher2;
import client.sdk.core.config.DeviceInfo;

/**
 * Collects device/environment info into a JSON object.
 */
public final class DeviceInfoCollector {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    static {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
    }

    public final String getLocaleString() {
        Locale locale = getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            language = language + "_" + country;
        }
        return language;
    }

    public final Locale getLocale() {
        // Use the display locale on API 24+, otherwise the default locale.
        return Build.VERSION.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
    }

    public final void fillDeviceInfo(JSONObject json) throws JSONException {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Context context = AppInfo.getContext();
        String packageName = context.getPackageName();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceIdentifiers.getImei(context) != null ? DeviceIdentifiers.getImei(context) : "");
        String analytics = Sdk.initializer.getInstance().getAnalytics();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), analytics);
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceIdentifiers.getAndroidId(context) != null ? DeviceIdentifiers.getAndroidId(context) : "");
        int versionCode = AppInfo.getVersionCode();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
        String version = AppInfo.getVersion();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);
        String model = Build.MODEL;
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);
        String localeString = getLocaleString();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), localeString);
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
        int rawOffset = TimeZone.getDefault().getRawOffset();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rawOffset);
        String carrierName = DeviceInfo.INSTANCE.getCarrierName();
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), carrierName);
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
