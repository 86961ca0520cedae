/*
 * Drives the web page screen's loading overlay from the web view's page lifecycle. Each page start
 * shows the binding's empty view with a loading text read from the activity's resources. Each
 * finish posts a hide on that same view. The binding and activity are kept in fields so the
 * callbacks can reach them, and the constructor passes true, true to the QMUI base client.
 */
package trade.raptor.matrix.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import app.info.module.ui.databinding.WebPageBinding;

/**
 * Shows the loading view while a page loads and hides it shortly after it finishes.
 */
public final class PageClient extends QMUIWebViewClient {

    public final WebPageBinding val$binding;

    public final WebActivity val$activity;

    public static final void hideLoading(WebPageBinding binding) {
        binding.emptyView.hide();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebPageBinding binding = this.val$binding;
        // Posting on emptyView runs the hide on the UI thread 600 ms later. A page that starts
        // within that window still has its overlay hidden by this queued runnable.
        binding.emptyView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PageClient.hideLoading(binding);
            }
        }, 600L);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        val$binding.emptyView.show(true, val$activity.getString(R.string.textLoading), null, null, null);
    }

    public PageClient(WebPageBinding binding, WebActivity activity) {
        super(true, true);
        this.val$binding = binding;
        this.val$activity = activity;
    }

}
