package app.core.base.util.webview;

import android.content.Context;
import android.webkit.WebView;

import appcore.process.info.current.ProcessInfo;

/** Gives each secondary process its own WebView data folder, as a WebView may not share one across processes. */
public final class WebViewProcessUtils {
    private WebViewProcessUtils() {
    }

    public static void setWebViewDataSuffix(Context context) {
        if (!ProcessInfo.isMainProcess()) {
            String name = ProcessInfo.currentProcessName();
            WebView.setDataDirectorySuffix(name.substring(name.indexOf(':') + 1));
        }
    }
}
