package trade.raptor.matrix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.device.support.DeviceIdStore;

/** The app's in-app web page: it loads the address it is handed and shows its loading state meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void unblock() {
        DeviceIdStore.blocked = false;
    }

    private Intent launched(String url) {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.launcher.open(app, url, false);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensTheAddressItIsHandedAndShowsLoadingUntilItFinishes() {
        Intent intent = launched("https://example.test/agreement.html");
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity page = controller.get();
        assertEquals("https://example.test/agreement.html", shadowOf(page.getBinding().webView).getLastLoadedUrl());

        PageClient client = (PageClient) shadowOf(page.getBinding().webView).getWebViewClient();
        client.onPageStarted(page.getBinding().webView, "https://example.test/agreement.html", null);
        assertTrue(page.getBinding().emptyView.isLoading());
        assertEquals(View.VISIBLE, page.getBinding().emptyView.getVisibility());
        client.onPageFinished(page.getBinding().webView, "https://example.test/agreement.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, page.getBinding().emptyView.getVisibility());
        controller.destroy();
    }

    @Test
    public void aSecurePageLoadsNoPartsOverPlainHttp() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, launched("https://example.test/agreement.html")).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getBinding().webView.getSettings().getMixedContentMode());
    }

    @Test
    public void blockedDeviceHandsTheAddressToAnOutsideViewerUnlessSecure() {
        DeviceIdStore.blocked = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.launcher.open(caller, "https://example.test/help.html", false);
        Intent outside = shadowOf(caller).getNextStartedActivity();
        assertNull(outside.getComponent());
        assertEquals("https://example.test/help.html", outside.getDataString());

        WebActivity.launcher.open(caller, "https://example.test/help.html", true);
        assertEquals(WebActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }
}
