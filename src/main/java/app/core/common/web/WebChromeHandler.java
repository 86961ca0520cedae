package app.core.common.web;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.analytics.events.report.ReportEvent;
import app.analytics.events.report.Dispatcher2;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

/**
 * 自定义实现的 {@link WebChromeClient}, 是 {@link WebView} 的辅助类
 * 处理与页面交互类 - 转发加载进度，上报匹配的控制台日志
 */
public final class WebChromeHandler extends WebChromeClient {
    public final WebEventListener listener;

    public WebChromeHandler(WebEventListener listener) {
        this.listener = listener;
    }

    public WebChromeHandler() {
        this(null);
    }

    public WebChromeHandler(WebEventListener listener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String message = consoleMessage.message();
        Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message, null, 2, null);
        if (message != null && StringsKt.contains(message, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true)) {
            String finalMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message;
            ReportEvent reportRequest = new ReportEvent();
            reportRequest.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportRequest.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportRequest.setToken(message);
            reportRequest.toReport().report();
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * 表明该WebView需要处理 JavaScript 的 alert() 事件
     * 这里我们不显示对话框, 调用 result.confirm() 吞并了该事件, 页面脚本继续执行
     * 也可以在这里显示自定义的 alert 行为
     *
     * @param view the WebView that initiated the callback.
     * @param url The url of the page requesting the dialog.
     * @param message Message to be displayed in the window.
     * @param result A JsResult to confirm that the user hit enter.
     * @return boolean Whether the client will handle the alert dialog.  Note
     *         that returning false will cause the WebView to show a default
     *         js dialog box instead.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        result.confirm();
        return true;
    }

    /**
     * 表明该WebView需要处理 JavaScript 的 confirm() 事件
     *
     * @param view the WebView that initiated the callback.
     * @param url The url of the page requesting the dialog.
     * @param message Message to be displayed in the window.
     * @param result A JsResult used to send the user's response to
     *               JavaScript
     * @return boolean Whether the client will handle the alert dialog.  Note
     *         that returning false will cause the WebView to show a default
     *         confirming dialog box instead.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        result.cancel();
        return true;
    }

    /**
     * Tell the host application the current progress of loading a page.
     *
     * @param view The WebView that initiated the callback.
     * @param newProgress Current page loading progress, represented by
     *                     an integer between 0 and 100.
     * 将加载进度回调给监听者
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        WebEventListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Notify the host application of a change in the document title.
     *
     * @param view The WebView that initiated the callback.
     * @param title A String containing the new title of the document.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Notify the host application that the current page has entered full screen mode. The host
     * application must show the custom View which contains the web contents &mdash; video or other
     * HTML content &mdash; full screen. While the custom View is shown, the content view must be
     * hidden. If the application does not show the custom View, the content view will remain
     * visible and the video or other full screen content will not play. Applications that return
     * false from {@link WebChromeClient#onShowCustomView} can safely ignore this
     * request.
     * Although applications are not required to implement this method, it is strongly recommended;
     * WebChromeClient will safely handle the call as a no-op in that case. Applications that
     * support full screen content using the onShowCustomView() API callback should handle the
     * HTML5 full screen content APIs as well.
     *
     * @param view The View the WebView wants to display fullscreen.
     * @param callback Invoke this callback to notify the WebView that the custom View has been
     *            dismissed.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
