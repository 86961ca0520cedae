package com.brilaria.lazyprofit.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.common.web.WebViewPool;

/**
 * The app's WebView: it follows the lifecycle of the page that shows it (paused and resumed with it, handed back to
 * {@link WebViewPool} when it is destroyed, if it came from there), and reports a page that finishes loading with
 * an empty body to its {@link BlankListener}.
 */
public class LpWebView extends WebView {
    /** Told when a page finished loading and its body holds no text. */
    public interface BlankListener {
        void eventName();
    }

    public BlankListener blankListener;
    public LifecycleOwner lifecycleOwner;
    public boolean pageLoading;

    public final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (getContext() instanceof MutableContextWrapper) {
                WebViewPool.Companion.getInstance().recycle(this);
            } else {
                release();
            }
        }
    };

    public LpWebView(Context context) {
        this(context, null);
    }

    public LpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public LpWebView(Context context, AttributeSet attrs, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final void setBlankMonitorCallback(BlankListener listener) {
        this.blankListener = listener;
    }

    public final void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public final void setCustomWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    public final void setCustomWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    public final void onPageLoadStarted() {
        pageLoading = true;
    }

    public final void onPageLoadFinished() {
        pageLoading = false;
        BlankListener listener = blankListener;
        if (listener == null) {
            return;
        }
        evaluateJavascript("document.body ? document.body.innerText.trim().length : 0", value -> {
            if ("0".equals(value)) {
                listener.eventName();
            }
        });
    }

    /** Stops and empties the view and takes it out of its page, before it is dropped. */
    public final void release() {
        setLifecycleOwner(null);
        blankListener = null;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        clearHistory();
        removeAllViews();
        destroy();
    }
}
