/*
 * Stand-in for the JS-bridge engine's builder (com.chaos.engine.js.builder), which is not served. It sets up a
 * WebView for a page that talks to the app: the given clients, JavaScript on, and a "chaosBridge" object whose
 * customAction(action, json, callbackId) the page calls and which hands the action to the added listener; the app
 * calls the page back through callJsCustomAction, which runs window.onCustomAction(action, data).
 */
package com.chaos.engine.js.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.CallbackContext;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBuilder {
    public interface CustomActionListener {
        String onCustomAction(String action, JSONObject data, CallbackContext callbackContext);
    }

    public static final String BRIDGE_NAME = "chaosBridge";

    public WebView webView;
    public Activity activity;
    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;
    public CustomActionListener customActionListener;
    public final Map<String, Class<?>> plugins = new LinkedHashMap<>();

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> plugin) {
        plugins.put(name, plugin);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.customActionListener = listener;
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public JSBuilder buider() {
        if (webView == null) {
            return this;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.addJavascriptInterface(this, BRIDGE_NAME);
        return this;
    }

    /** Called by the page: hands the action and its data to the listener, and returns what it answers. */
    @JavascriptInterface
    public String customAction(String action, String json, String callbackId) {
        CustomActionListener listener = customActionListener;
        if (listener == null) {
            return "";
        }
        JSONObject data;
        try {
            data = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        return listener.onCustomAction(action, data, new CallbackContext(callbackId, webView));
    }

    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        WebView view = webView;
        if (view == null) {
            return;
        }
        String script = "window.onCustomAction && window.onCustomAction(" + JSONObject.quote(action) + "," + data + ")";
        view.post(() -> view.evaluateJavascript(script, callback));
    }

    public void destroy() {
        if (webView != null) {
            webView.removeJavascriptInterface(BRIDGE_NAME);
        }
        webView = null;
        activity = null;
        customActionListener = null;
        plugins.clear();
    }
}
