package cn.jiguang.appinfo2;

import android.content.Context;

import cn.jiguang.deviceid2.Bootstrap;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's description that modules ask the core for. */
public class DeviceInfoCollector {
    public static JSONObject buildDeviceInfo(Context context) {
        Bootstrap device = Bootstrap.getInstance(context);
        JSONObject info = new JSONObject();
        try {
            info.put("os", device.osVersion);
            info.put("model", device.model);
            info.put("brand", device.brand);
            info.put("product", device.product);
            info.put("language", device.language);
            info.put("timezone", device.timezone);
            info.put("cpu", device.cpuInfo);
            info.put("rom", device.romVersion);
        } catch (JSONException e) {
        }
        return info;
    }
}
