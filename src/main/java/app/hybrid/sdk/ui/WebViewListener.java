/*
 * Receives page events for one WebViewFragment and turns them into loading-panel, error-overlay
 * and analytics changes. onPageStarted clears pageFinished and starts the timer. onLog marks the
 * page finished. onProgress reports load time once when progress reaches 100, and onError shows
 * the overlay and wires its buttons. pageFinished and hadError belong to this listener, while
 * loading and pageFailed are the fragment's static flags.
 */
package app.hybrid.sdk.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilaria.lazyprofit.web.LpWebView;

import app.common.core.binding.MainPanelBinding;
import app.analytics.events.report.ActionEventBuilder;
import app.analytics.events.report.Dispatcher2;
import app.core.common.web.WebEventListener;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewListener implements WebEventListener {
    public final WebViewFragment fragment;
    /**
     * Set in onPageStarted; both onLog and onProgress measure elapsed milliseconds from it.
     */
    public long startTime;
    public boolean pageFinished;
    /**
     * Stays true from an error until the reload button clears it, which blocks both the loading
     * flag and the load-time report.
     */
    public boolean hadError;

    public WebViewListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignored once the page has finished and for code -1. Otherwise it marks the failure, hides
     * the loading panel, shows the overlay, attaches the retry, reload and close handlers, and
     * sends an error event and a state event.
     */
    @Override
    public void onError(int code, String description, String failingUrl) {
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + description
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failingUrl;
        if (!this.pageFinished && code != -1) {
            WebViewFragment.setLoading(false);
            this.hadError = true;
            WebViewFragment.hideProgressFor(this.fragment);

            View overlay = WebViewFragment.getOverlayView(this.fragment);
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }

            View retry = WebViewFragment.getRetryButton(this.fragment);
            if (retry != null) {
                WebViewFragment retryTarget = this.fragment;
                // Handlers are set again on each error and replace the previous ones, so clicks
                // always act on this fragment.
                retry.setOnClickListener(view -> onRetryClicked(retryTarget, view));
            }

            View reload = WebViewFragment.getReloadButton(this.fragment);
            if (reload != null) {
                WebViewFragment reloadTarget = this.fragment;
                reload.setOnClickListener(view -> onReloadClick(this, reloadTarget, view));
            }

            WebViewFragment closeTarget = this.fragment;
            MainPanelBinding panel = closeTarget.binding;
            if (panel != null) {
                ImageView closeImage = panel.imageView;
                if (closeImage != null) {
                    closeImage.setOnClickListener(view -> onCloseClick(closeTarget, view));
                }
            }

            ActionEventBuilder errorEvent = new ActionEventBuilder();
            errorEvent.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            errorEvent.setCampaign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            errorEvent.setDescription(failingUrl);
            errorEvent.setExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + "" + description);
            errorEvent.toReport().report();
            ActionEventBuilder stateEvent = new ActionEventBuilder();
            stateEvent.setReferrer(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stateEvent.setUserId(WebViewFragment.getProductId(this.fragment));
            stateEvent.setCampaign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stateEvent.setExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + WebViewFragment.isLoading());
            stateEvent.toReport().report();
        }

    }

    /**
     * Restarts the timer and finished flag for every load, including reloads from the overlay.
     */
    @Override
    public void onPageStarted(String url, WebView view) {
        this.pageFinished = false;
        this.startTime = System.currentTimeMillis();
        WebViewFragment.showLoadingFor(this.fragment);
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url;
    }

    /**
     * Marks the page finished so later errors are ignored, logs the elapsed time, clears
     * initialLoad, and sets loading only if no error occurred.
     */
    @Override
    public void onLog(String url) {
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + "\n " + WebViewFragment.getUrl(this.fragment),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.pageFinished = true;
        WebViewFragment.hideProgressFor(this.fragment);
        long elapsed = System.currentTimeMillis() - this.startTime;
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + elapsed,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        WebViewFragment.setInitialLoad(false);
        if (!this.hadError) {
            WebViewFragment.setLoading(true);
        }

    }

    @Override
    public boolean shouldOverride(String url) {
        return false;
    }

    /**
     * Acts only on the first progress of 100 while pageFailed is false. For example, progress 100
     * with pageFailed false sets pageFailed, then reports the elapsed time if there was no error,
     * and a second 100 is skipped until the flag is cleared.
     */
    @Override
    public void onProgress(WebView view, int progress) {
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + progress,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (progress >= 100 && !WebViewFragment.isPageFailed()) {
            long elapsed = System.currentTimeMillis() - this.startTime;
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            WebViewFragment.setPageFailed(true);
            if (!this.hadError) {
                WebViewFragment.reportLoadTimeFor(this.fragment, elapsed);
                WebViewFragment.setLoading(true);
            }
        }

    }

    public static final void onRetryClicked(WebViewFragment target, View view) {
        Function0<Unit> callback = target.getRetryCallback();
        if (callback != null) {
            callback.invoke();
        }

    }

    /**
     * Clears both listener flags and pageFailed before reloading so that the new load can finish
     * and report normally, then shows the loading panel and hides the overlay.
     */
    public static final void onReloadClick(WebViewListener listener, WebViewFragment target, View view) {
        listener.pageFinished = false;
        listener.hadError = false;
        WebViewFragment.setPageFailed(false);
        LpWebView webView = WebViewFragment.getWebView(target);
        webView.loadUrl(WebViewFragment.getUrl(target));
        WebViewFragment.showLoadingFor(target);
        View overlay = WebViewFragment.getOverlayView(target);
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * Hands control to the host first, then hides the binding's frameLayout, which serves as the
     * overlay when setupViews had no Dimensions.
     */
    public static final void onCloseClick(WebViewFragment target, View view) {
        Function0<Unit> callback = target.getRetryCallback();
        if (callback != null) {
            callback.invoke();
        }

        MainPanelBinding panel = target.binding;
        FrameLayout frame = panel != null ? panel.frameLayout : null;
        if (frame != null) {
            frame.setVisibility(View.GONE);
        }

    }
}
