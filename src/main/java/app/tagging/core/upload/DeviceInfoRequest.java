package app.tagging.core.upload;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.context.AppInfo;
import app.device.support.DeviceIdProvider;
import app.net.request.ApiRequest;
import okhttp3.HttpUrl;
import tagging.work.TagConfig;

/**
 * Posts the device and app facts with the user token to the tag endpoint of the config.
 */
public class DeviceInfoRequest extends ApiRequest {

    public final Context context;
    public final TagConfig config;

    public DeviceInfoRequest(Context context, TagConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public HttpUrl getUrl() {
        return HttpUrl.get(config.getEndpoint());
    }

    @Override
    public String getTag() {
        return config.getTag();
    }

    @Override
    public byte[] buildBody() throws Exception {
        JSONObject json = new JSONObject();
        json.put("tag", config.getTag());
        json.put("token", config.getUserToken());
        json.put("device_id", DeviceIdProvider.getDeviceId());
        json.put("package", context.getPackageName());
        json.put("version_code", AppInfo.getVersionCode());
        json.put("app_id", AppInfo.getAppId());
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
