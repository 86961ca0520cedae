/*
 * Callbacks a web page host receives: URL override decisions, page start, load progress, load
 * errors and log messages.
 */
package app.core.common.web;

import android.webkit.WebView;

public interface WebEventListener {
    boolean shouldOverride(String url);

    void onPageStarted(String url, WebView webView);

    void onProgress(WebView view, int progress);

    void onError(int errorCode, String description, String failingUrl);

    void onLog(String msg);
}
