package trade.raptor.matrix.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.widgets.core.web.client.BaseWebViewClient;

import project.view.main.binding.web.WebBinding;

/**
 * Shows the loading view while a page loads and hides it shortly after it finishes.
 */
public final class PageClient extends BaseWebViewClient {

    public final WebBinding val$binding;

    public final WebActivity val$activity;

    public static final void hideLoading(WebBinding binding) {
        binding.emptyView.bakkëkmë();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebBinding binding = this.val$binding;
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
        val$binding.emptyView.hasnkkëe(true, val$activity.getString(R.string.textLoading), null, null, null);
    }

    public PageClient(WebBinding binding, WebActivity activity) {
        super(true, true);
        this.val$binding = binding;
        this.val$activity = activity;
    }

}
