/*
 * Builds an upload body that holds a JSON report of speed records plus app and device fields,
 * compressed with raw deflate and passed through an XorOutputStream with the byte 127. The
 * constructor stores mode, info, time and tag, then encodes the whole payload once into content,
 * which getContentLength and writeTo serve unchanged. The mode value picks one of two JSON layouts
 * and also ends the request path, which getPath builds from info's OS version value. If encoding
 * throws IOException, content stays empty and the reported length is 0.
 */
package stats.upload;

import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import app.device.support.DeviceIdProvider;
import App2.core.startup.AppInfo;
import app.stats.core.storage.IdFactory;
import lannovel.tneueb.info.SystemInfoUtils;
import app.net.request.BaseRequestBody;
import app.net.stream.XorOutputStream;

import speedtest.model.record.SpeedRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequestBody extends BaseRequestBody {

    /**
     * Starts as an empty array, so a failed build leaves a zero-length body instead of null.
     */
    public byte[] content = new byte[0];
    public String mode;

    public ReportRequestBody(List<SpeedRecord> speedRecord, String mode, String tag, int time, AppInfo info) {
        try {
            this.mode = mode;
            this.info = info;
            this.time = time;
            this.tag = tag;
            // This runs last because buildRequestBody reads mode, time and tag, and moving it
            // above the assignments would encode default values.
            content = buildRequestBody(speedRecord);
        } catch (IOException e) {
        }
    }

    @Override
    public String getTag() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public MediaType getContentType() {
        return MediaType.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public long getContentLength() {
        // This equals the byte count that writeTo emits, since both use the same array built once
        // in the constructor.
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
        sink.flush();
    }

    @Override
    public String getPath() {
        // Without info, or with an empty OS version value, there is no base, so an empty path is
        // returned.
        if (null == info || TextUtils.isEmpty(info.getOsVersion())) {
            return "";
        }
        // The base gets its fixed suffix at most once and mode follows it. The joined string and
        // the app context go to SystemInfoUtils.formatQuery, whose result is the path.
        String url = ensureSuffix(info.getOsVersion()) + mode;
        if (TextUtils.isEmpty(url)) return "";
        return SystemInfoUtils.formatQuery(app.context.AppInfo.getContext(), url);
    }

    public final byte[] buildRequestBody(List<SpeedRecord> list) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        JSONObject json;
        // Raw deflate (no zlib header), written through XorOutputStream into the buffer
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION,true);
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(new XorOutputStream(buffer,(byte)127),deflater);
        // One fixed mode value selects a layout without device ID, flavor, tag or time, and every
        // other value takes the else branch.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(mode)) {
            json = new JSONObject();
            // A JSONException stops adding keys, but the partly filled object is still compressed
            // and returned below.
            try {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app.context.AppInfo.getSerial());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app.context.AppInfo.getContext().getPackageName());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app.context.AppInfo.getVersionCode());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app.context.AppInfo.getVersion());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app.context.AppInfo.getAppId());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
                JSONArray arr = new JSONArray();
                // Each record's getData() becomes one array element in list order, and an empty
                // list gives an empty array.
                for (int i = 0; i < list.size(); i++) {
                    arr.put(list.get(i).getData());
                }
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arr);
            } catch (JSONException e) {
            }
            // getBytes() uses the platform default charset. finish() writes the last deflate block
            // before end() frees the Deflater, and an ended Deflater can no longer compress, so
            // the order matters.
            deflaterOutputStream.write(json.toString().getBytes());
            deflaterOutputStream.flush();
            deflaterOutputStream.finish();
            deflater.end();
        } else {
            json = new JSONObject();
            try {
                String serial = app.context.AppInfo.getSerial();
                String flavor = app.context.AppInfo.getFlavor();
                String deviceId = DeviceIdProvider.getDeviceId();
                String packageName = app.context.AppInfo.getContext().getPackageName();
                int versionCode = app.context.AppInfo.getVersionCode();
                int appCode = IdFactory.getAppVersion(app.context.AppInfo.getContext());
                // The reported value is time plus one, so a time of 4 is sent as 5.
                int appTime = time + 1;
                String decodedValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String appId = app.context.AppInfo.getAppId();
                json.put(StringDecryptor.decrypt(new byte[]{-24, 80, -30, 89, -27, 72, -44, 85, -17}, new byte[]{}), serial);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flavor);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionCode);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appCode);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appTime);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), decodedValue);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
                JSONArray jsonArr = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    jsonArr.put(list.get(i).getData());
                }
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonArr);
            } catch (JSONException e) {
            }
            deflaterOutputStream.write(json.toString().getBytes());
            deflaterOutputStream.flush();
            deflaterOutputStream.finish();
            deflater.end();
        }
        // Returns the compressed bytes collected in buffer, which the constructor stores as
        // content.
        return buffer.toByteArray();
    }

    /**
     * Appends the fixed suffix unless the string already ends with it, so the suffix is never
     * doubled. For example, with suffix "s" both "b" and "bs" become "bs".
     */
    public final String ensureSuffix(String url) {
        if (url.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return url;
        }
        return new StringBuffer().append(url).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
    }

    /**
     * Set by the constructor before the build. info supplies the path base, and time and tag
     * appear only in the else layout's JSON.
     */
    public AppInfo info;
    public int time;
    public String tag;
}
