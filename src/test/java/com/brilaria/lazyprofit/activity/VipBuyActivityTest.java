package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.chaos.plugin.iap.IAPPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import account.sdk.core.login.model.ContentRecord;
import app.account2.AccountHelper;
import app.broadcast.BroadcastFacade;
import app.hybrid.sdk.ui.WebViewFragment;
import app.main.common.feature.ads.AdManager;
import app.service.StatsService;
import app.service.ThreadPools;
import com.brilaria.lazyprofit.web.LpWebView;
import core.plugin.sdk.ProgressHelper;
import sdk.core.api.Sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class VipBuyActivityTest {
    private static final String PAGE = "http://127.0.0.1:9/buy/";

    @Before
    public void setUp() {
        // The address the page is handed: the SDK's page address setting, pointed at this machine.
        RuntimeEnvironment.getApplication().getSharedPreferences(BroadcastFacade.PREFS, Context.MODE_PRIVATE).edit()
                .putString("", PAGE).commit();
    }

    @After
    public void reset() {
        AccountHelper.saveAccount(RuntimeEnvironment.getApplication(), null);
    }

    private VipBuyActivity openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.INSTANCE.loadAds(host, "1", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void purchasePageLoadsItsAddressAndAPurchaseEndsUnpaid() {
        VipBuyActivity page = openPage();
        assertEquals(PAGE, shadowOf(WebViewFragment.getWebView(page.contentFragment)).getLastLoadedUrl());

        // A signed-in user buys through the page's purchase plug-in: the host is asked and nothing is paid.
        ContentRecord account = new ContentRecord();
        account.token = "t";
        AccountHelper.saveAccount(page, account);
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> stop.set(error));
        try {
            IAPPlugin.goodsApi.buyGoods(1, "vip", result -> {
            });
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // The host's pay flow runs; its network check stops it (the connectivity service name is hidden).
        assertEquals("isNetworkAvailable", stop.get().getStackTrace()[0].getMethodName());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(Sdk.INSTANCE.getModules().getSettings().getState().paySuccess);
        assertFalse(ProgressHelper.INSTANCE.getState().isActive());
    }

    @Test
    public void purchaseWithoutSignInIsRefusedWithAMessage() {
        openPage();
        IAPPlugin.goodsApi.buyGoods(1, "vip", result -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ProgressHelper.INSTANCE.getState().isActive());
    }

    /** The page's main-frame load failing as the WebView reports it (no connection). */
    private static void failLoad(WebViewClient client, LpWebView view) {
        client.onReceivedError(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
    }

    private static int storedEvents(int eventId) throws Exception {
        ThreadPools.EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);
        try (Cursor c = StatsService.getInstance().db().getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM events WHERE event_id = ?", new String[]{String.valueOf(eventId)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aFailedPageLoadIsReportedOnce() throws Exception {
        VipBuyActivity page = openPage();
        LpWebView view = WebViewFragment.getWebView(page.contentFragment);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, PAGE, null);
        int before = storedEvents(84025205);
        failLoad(client, view);
        // The page's listener reports the error and the page state: one event each.
        assertEquals(2, storedEvents(84025205) - before);
    }

    @Test
    public void aPageAlertOrConfirmIsAnsweredSoItsScriptGoesOn() {
        LpWebView view = WebViewFragment.getWebView(openPage().contentFragment);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        List<JsResult> answered = new ArrayList<>();
        JsResult alert = new JsResult(answered::add);
        JsResult confirm = new JsResult(answered::add);
        assertTrue(chrome.onJsAlert(view, PAGE, "Welcome", alert));
        assertTrue(chrome.onJsConfirm(view, PAGE, "Leave?", confirm));
        assertEquals(Arrays.asList(alert), answered);
        assertTrue(shadowOf(confirm).wasCancelled());
    }

    @Test
    public void aPageThatLoadsOnReloadAfterAFailureCountsAsLoaded() throws Exception {
        WebViewFragment fragment = openPage().contentFragment;
        LpWebView view = WebViewFragment.getWebView(fragment);
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        client.onPageStarted(view, PAGE, null);
        failLoad(client, view);
        chrome.onProgressChanged(view, 100);
        client.onPageFinished(view, PAGE);
        assertFalse(WebViewFragment.isLoading());

        WebViewFragment.getReloadButton(fragment).performClick();
        client.onPageStarted(view, PAGE, null);
        int before = storedEvents(84025205);
        chrome.onProgressChanged(view, 100);
        client.onPageFinished(view, PAGE);
        assertTrue(WebViewFragment.isLoading());
        // Its load time is reported.
        assertEquals(1, storedEvents(84025205) - before);
    }
}
