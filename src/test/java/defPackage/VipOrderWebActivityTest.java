package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import trade.cleanup.matrices.app.TinkerApp;
import trade.cleanup.matrices.paidguide.api.VipOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The orders page, as VipAccessManager.init opens it by its class name (while the server's page switch is set). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class VipOrderWebActivityTest {

    @Test
    public void ordersPageLoadsItsAddressAndHandsTheOrdersToThePage() {
        // VipAccessManager.init opens the page by its class name.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "defPackage.VipOrderWebActivity");
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.getBinding().webView);
        // the base address is a remote setting; no configuration host answers here
        assertEquals("/", web.getLastLoadedUrl());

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
