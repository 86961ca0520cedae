package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import app.context.AppInfo;
import app.context.analytics.AnalyticsCore;
import app.core.common.vip.config.ConfigManager;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.ResourceStrings;
import framework.service.registry.core.ServiceRegistry;
import trade.cleanup.matrices.paidguide.api.VipOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VipOrderWebActivityTest {

    @After
    public void reset() {
        ServiceRegistry.INSTANCE.getServices().remove(StringProvider2.class);
        AnalyticsCore.bridge = null;
        ConfigManager.INSTANCE.refresh(true);
    }

    @Test
    public void ordersPageLoadsItsAddressAndHandsTheOrdersToThePage() {
        ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, ResourceStrings.INSTANCE);
        // The configuration points the orders page at this machine.
        AnalyticsCore.bridge = new AnalyticsCore.Bridge() {
            public void addConfigCallback(AppInfo.MessageListener listener, String... keys) {
            }

            public void unsubscribe(AppInfo.ResultCallback callback, String... keys) {
            }

            public String getValueWithDefault(String fileName, String key, String defaultValue) {
                return defaultValue;
            }

            public String getValue(String key, String defaultValue) {
                return key.equals("vip_web_base_url") ? "http://127.0.0.1:9/orders" : defaultValue;
            }
        };
        // VipAccessManager.init opens the page by its class name.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "defPackage.VipOrderWebActivity");
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.getBinding().webView);
        assertEquals("http://127.0.0.1:9/orders/", web.getLastLoadedUrl());

        activity.getVipViewModel().getOrders().setValue(Arrays.asList(
                order("order-1"), order("order-2")));
        shadowOf(Looper.getMainLooper()).idle();
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("order-1") && script.contains("order-2"));

        // A later page adds to the list; the first page replaces it.
        activity.getVipViewModel().setPageSize(2);
        activity.getVipViewModel().getOrders().setValue(Arrays.asList(order("order-3")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastEvaluatedJavascript().contains("order-1"));
        activity.getVipViewModel().setPageSize(1);
        activity.getVipViewModel().getOrders().setValue(Arrays.asList(order("order-4")));
        shadowOf(Looper.getMainLooper()).idle();
        script = web.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("order-4") && !script.contains("order-1"));
    }

    private static VipOrder order(String id) {
        return new VipOrder("u", id, 1, 1L, 1L, 2L, "month", "c", "9.9");
    }
}
