package client.base.core.feature.vipgoods;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.AppInfo;
import app.core.main.vip.DeviceInfo;
import app.prefs.remote.DeviceIdentifiers;
import app.ui.splash.progress.StringDecryptor;

/** Adds to a request the device fields that the goods requests carry (as VipGoodsRepository.fetchBundle does). */
public final class DeviceParams {
    public static void putDeviceInfo(JSONObject json) throws JSONException {
        String imei = DeviceIdentifiers.getImei(AppInfo.getContext());
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), imei == null ? "" : imei);
        String androidId = DeviceIdentifiers.getAndroidId(AppInfo.getContext());
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), androidId == null ? "" : androidId);
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getScreenDensity());
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getOaid());
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.INSTANCE.getSdkVersion());
    }
}
