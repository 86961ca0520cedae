/*
 * Asks ServiceBridge.invokeService for device data with request code 101 and returns the reply
 * only if it is a JSONObject. Any other reply type gives null. Any Throwable also gives null,
 * after a warning that includes the exception message.
 */
package cn.jiguang.store;

import android.content.Context;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DeviceInfoLoader {
    public DeviceInfoLoader() {
    }

    public static JSONObject loadDeviceInfo(Context cxt) {
        JSONObject deviceInfo = null;

        try {
            Object result = ServiceBridge.invokeService(cxt, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 101, null, null, new Object[0]);
            if(result instanceof JSONObject) {
                deviceInfo = (JSONObject)result;
            }
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return deviceInfo;
    }
}
