/*
 * Connects a WebView to an optional WebEventListener and, for LpWebView instances, to their
 * page-load hooks. Page start and finish events go first to LpWebView and then to the listener,
 * inside a try block so their exceptions are only printed. Load, HTTP and SSL errors are each sent
 * as a ReportEvent before the listener, if any, is told; SSL errors also cancel the load. Requests
 * that don't match matchesUrlPattern may be answered by WebCacheInterceptor, and navigation is
 * either claimed by the listener or reloaded into the same view.
 */
package app.core.common.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.brilaria.lazyprofit.web.LpWebView;

import app.analytics.events.report.ReportEvent;

import app.ui.splash.progress.StringDecryptor;

import java.util.regex.Pattern;

public final class PageWebViewClient extends WebViewClient {
    /**
     * May be null, and every callback checks it before use; views built by WebViewPool.createView
     * get null here, so they send no listener events.
     */
    public final WebEventListener listener;

    public final String label;

    public PageWebViewClient(WebEventListener webEventListener) {
        this.listener = webEventListener;
        this.label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Kotlin default-argument bridge: bit 0 of mask means the listener argument was left out, so
     * null is passed on whatever webEventListener holds; for example (null, 1, null) gives a
     * client with no listener.
     */
    public PageWebViewClient(WebEventListener webEventListener, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : webEventListener);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onPageFinished(webView, url);
        // Exceptions from the LpWebView hook or the listener are caught and printed, so they never
        // leave this WebView callback.
        try {
            // Only LpWebView instances get the page hook; any other WebView skips it and goes
            // straight to the listener.
            LpWebView lpWebView = webView instanceof LpWebView ? (LpWebView) webView : null;
            if (lpWebView != null) {
                lpWebView.onPageLoadFinished();
            }
            WebEventListener webEventListener = this.listener;
            if (webEventListener != null) {
                // The finish event reaches the listener only as its URL, through onLog.
                webEventListener.onLog(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onPageStarted(webView, url, favicon);
        try {
            // Same dispatch as onPageFinished, but the listener also gets the WebView itself.
            LpWebView lpWebView = webView instanceof LpWebView ? (LpWebView) webView : null;
            if (lpWebView != null) {
                lpWebView.onPageLoadStarted();
            }
            WebEventListener webEventListener = this.listener;
            if (webEventListener != null) {
                webEventListener.onPageStarted(url, webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onReceivedError(webView, errorCode, description, failingUrl);
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + description;
        // The locale field carries the error text: a StringDecryptor string, the error code,
        // another such string and the description, all joined.
        ReportEvent event = new ReportEvent();
        event.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLocale(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + description);
        // The report is sent before the listener is called, and this part has no try block, so an
        // exception thrown by the listener still leaves the report sent.
        event.toReport().report();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            // The listener gets the raw code, a StringDecryptor prefix joined to the description,
            // and the failing URL unchanged.
            webEventListener.onError(errorCode, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + description, failingUrl);
        }
    }

    @Override
    @RequiresApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ReportEvent event = new ReportEvent();
        event.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLocale(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getErrorCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription());
        event.toReport().report();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getErrorCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            // A null request gives the string "null" here through String.valueOf, not a null URL.
            webEventListener.onError(webResourceError.getErrorCode(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription(), String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        ReportEvent event = new ReportEvent();
        event.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Only the reason phrase goes into the report; the status code, such as 404, goes only to
        // the listener.
        event.setLocale(webResourceResponse.getReasonPhrase());
        event.toReport().report();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getStatusCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getReasonPhrase();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            webEventListener.onError(webResourceResponse.getStatusCode(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getReasonPhrase(), String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sslError;
        ReportEvent event = new ReportEvent();
        event.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setLocale(String.valueOf(sslError));
        event.toReport().report();
        // A null handler is skipped, so no cancel happens and no exception is thrown.
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // getUrl() is used with no null check on the request.
        String uri = webResourceRequest.getUrl().toString();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (matchesUrlPattern(uri)) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        WebResourceResponse response = null;
        if (WebCacheInterceptor.INSTANCE.isBlocked(webResourceRequest)) {
            WebCacheInterceptor interceptor = WebCacheInterceptor.INSTANCE;
            Context context = webView.getContext();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            response = interceptor.interceptRequest(context, webResourceRequest);
        }
        return response == null ? super.shouldInterceptRequest(webView, webResourceRequest) : response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        boolean handled = false;
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceRequest.getUrl();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            String uri = webResourceRequest.getUrl().toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            handled = webEventListener.shouldOverride(uri);
        }
        if (handled) {
            return true;
        }
        // Runs when there is no listener or shouldOverride returned false.
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (Uri.parse(url).getScheme() == null) {
            return false;
        }
        boolean handled = false;
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null && webEventListener.shouldOverride(url)) {
            handled = true;
        }
        if (handled) {
            return true;
        }
        webView.loadUrl(url);
        return true;
    }

    /**
     * The pattern is compiled on every call, and find() matches anywhere in the URL rather than
     * the whole string.
     */
    public final boolean matchesUrlPattern(String url) {
        return Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).matcher(url).find();
    }
}
