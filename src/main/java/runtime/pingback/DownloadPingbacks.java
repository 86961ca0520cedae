package runtime.pingback;

import android.os.Bundle;

/** The payloads of the APK downloads' pingbacks. */
public class DownloadPingbacks {
    public static Bundle buildResult(long downloadId, String mode, String fromEvent, String url, int success, String action) {
        Bundle bundle = new Bundle();
        bundle.putLong("download_id", downloadId);
        bundle.putString("mode", mode);
        bundle.putString("from", fromEvent);
        bundle.putString("url", url);
        bundle.putInt("success", success);
        bundle.putString("action", action);
        return bundle;
    }

    public static Bundle buildStart(long downloadId, String mode, String fromEvent, String path, int versionCode, String packageName, String url) {
        Bundle bundle = buildResult(downloadId, mode, fromEvent, url, 0, "start");
        bundle.putString("path", path);
        bundle.putInt("version_code", versionCode);
        bundle.putString("package", packageName);
        return bundle;
    }
}
