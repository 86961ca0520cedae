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
    public final WebEventListener listener;

    public final String label;

    public PageWebViewClient(WebEventListener webEventListener) {
        this.listener = webEventListener;
        this.label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public PageWebViewClient(WebEventListener webEventListener, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : webEventListener);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onPageFinished(webView, str);
        try {
            LpWebView lpWebView = webView instanceof LpWebView ? (LpWebView) webView : null;
            if (lpWebView != null) {
                lpWebView.onPageLoadFinished();
            }
            WebEventListener webEventListener = this.listener;
            if (webEventListener != null) {
                webEventListener.onLog(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onPageStarted(webView, str, bitmap);
        try {
            LpWebView lpWebView = webView instanceof LpWebView ? (LpWebView) webView : null;
            if (lpWebView != null) {
                lpWebView.onPageLoadStarted();
            }
            WebEventListener webEventListener = this.listener;
            if (webEventListener != null) {
                webEventListener.onPageStarted(str, webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onReceivedError(webView, i, str, str2);
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str;
        ReportEvent reportConfig = new ReportEvent();
        reportConfig.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setLocale(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
        reportConfig.toReport().report();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            webEventListener.onError(i, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str, str2);
        }
    }

    @Override
    @RequiresApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ReportEvent reportConfig = new ReportEvent();
        reportConfig.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setLocale(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getErrorCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription());
        reportConfig.toReport().report();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getErrorCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            webEventListener.onError(webResourceError.getErrorCode(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceError.getDescription(), String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        ReportEvent reportConfig = new ReportEvent();
        reportConfig.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setLocale(webResourceResponse.getReasonPhrase());
        reportConfig.toReport().report();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getStatusCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getReasonPhrase();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            webEventListener.onError(webResourceResponse.getStatusCode(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceResponse.getReasonPhrase(), String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sslError;
        ReportEvent reportConfig = new ReportEvent();
        reportConfig.setNonce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reportConfig.setLocale(String.valueOf(sslError));
        reportConfig.toReport().report();
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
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
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        boolean z = false;
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + webResourceRequest.getUrl();
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null) {
            String uri = webResourceRequest.getUrl().toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            z = webEventListener.shouldOverride(uri);
        }
        if (z) {
            return true;
        }
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (Uri.parse(str).getScheme() == null) {
            return false;
        }
        boolean z = false;
        WebEventListener webEventListener = this.listener;
        if (webEventListener != null && webEventListener.shouldOverride(str)) {
            z = true;
        }
        if (z) {
            return true;
        }
        webView.loadUrl(str);
        return true;
    }

    public final boolean matchesUrlPattern(String str) {
        return Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).matcher(str).find();
    }
}
