/*
 * Displays a page in a WebView under a title bar, taking the title and URL as intent extras.
 * Companion.start puts both extras and launches the activity. initView reads them back, sets the
 * title, configures the WebView and loads the URL. Tapping the image view finishes the activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.core.base.ViewBindingActivity;
import app.main.modules.screens.databinding.ImageWebBinding;
import app.ui.splash.progress.StringDecryptor;

import lib.ui.core.util.StatusBarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewActivity extends ViewBindingActivity<ImageWebBinding> {

	public static final void onBackClick(WebViewActivity activity, View v) {
		activity.finish();
	}

	@Override
	public void initView(ImageWebBinding binding, Bundle savedInstanceState) {
		StatusBarUtils.makeStatusBarTransparent(this);
		StatusBarUtils.applyStatusBarStyle(this);
		binding.image.setOnClickListener(v -> onBackClick(this, v));
		binding.titleText.setText(this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
		// A missing url extra becomes an empty string, so loadUrl is never given null.
		String url = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
		if (url == null) {
			url = "";
		}
		WebView webView = binding.web;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		WebSettings settings = binding.web.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAppCacheEnabled(true);
		// Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, so cached content is used when present,
		// even if stale.
		settings.setCacheMode(1);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDisplayZoomControls(true);
		settings.setDefaultFontSize(12);
		webView.loadUrl(url);
	}

	public static final WebViewActivity.Companion Companion = new WebViewActivity.Companion(null);

	@Override
	public ImageWebBinding inflateBinding(LayoutInflater inflater) {
		ImageWebBinding inflated = ImageWebBinding.inflate(inflater);
		return inflated;
	}

	public static final class Companion {
		public final void start(Context context, String title, String url) {
			Intent intent = new Intent(context, WebViewActivity.class);
			// Title and URL are stored under keys built the same way as the keys initView reads
			// them with, and in the same order.
			intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), title);
			intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), url);
			context.startActivity(intent);
		}

		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
