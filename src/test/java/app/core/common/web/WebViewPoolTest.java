package app.core.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.brilaria.lazyprofit.web.LpWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewPoolTest {

    @Test
    public void pooledViewServesOnePageAndComesBackFreshWhenThePageIsDestroyed() {
        ActivityController<ComponentActivity> page = Robolectric.buildActivity(ComponentActivity.class).setup();
        WebViewPool pool = WebViewPool.Companion.getInstance();
        pool.initPool(page.get().getApplicationContext(), 1);

        LpWebView pooled = pool.acquire(page.get());
        MutableContextWrapper context = (MutableContextWrapper) pooled.getContext();
        assertSame(page.get(), context.getBaseContext());
        // The pool is empty now: the next page gets a view of its own.
        assertNotSame(pooled, pool.acquire(page.get()));

        pooled.setLifecycleOwner(page.get());
        page.pause().stop().destroy();
        assertTrue(shadowOf(pooled).wasDestroyCalled());
        LpWebView refilled = pool.acquire(page.get());
        assertNotSame(pooled, refilled);
        assertSame(context, refilled.getContext());
    }

    @Test
    public void pageClientKeepsLinksInTheViewUnlessItsListenerTakesThem() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        PageWebViewClient client = new PageWebViewClient(new WebEventListener() {
            public boolean shouldOverride(String url) {
                return url.endsWith("/pay");
            }

            public void onPageStarted(String url, WebView webView) {
            }

            public void onProgress(WebView view, int progress) {
            }

            public void onError(int errorCode, String description, String failingUrl) {
            }

            public void onLog(String msg) {
            }
        });
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:9/page"));
        assertEquals("http://127.0.0.1:9/page", shadowOf(view).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:9/pay"));
        assertEquals("http://127.0.0.1:9/page", shadowOf(view).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(view, "relative/page"));
    }
}
