package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Proxy;

import app.context.AppInfo;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider2;
import app.core.main.vip.VipAccessManager;
import app.main.common.feature.ads.SdkInitializer;
import app.ui.splash.progress.ResourceStrings;
import framework.service.registry.core.ServiceRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefundH5ActivityTest {

    @After
    public void reset() {
        ServiceRegistry.INSTANCE.getServices().remove(StringProvider2.class);
        ServiceRegistry.INSTANCE.getServices().remove(FeatureGate.class);
    }

    @Test
    public void ordersEntryOpensTheRefundPageWhichLoadsTheAddressTheSdkIsHanded() {
        AppInfo.init(RuntimeEnvironment.getApplication(), 1300, "app", false, "flavor", 0, 0);
        ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, ResourceStrings.INSTANCE);
        ServiceRegistry.INSTANCE.getServices().put(FeatureGate.class, Proxy.newProxyInstance(
                FeatureGate.class.getClassLoader(), new Class<?>[]{FeatureGate.class}, (proxy, method, args) -> false));
        SdkInitializer.INSTANCE.init();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the mine page's orders/restore entries (UserSession.init); no broadcast switch: the SDK's pages are used
        VipAccessManager.INSTANCE.init(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RefundH5Activity.class.getName(), next.getComponent().getClassName());

        // With no address mode configured, the page loads the key address of the SDK's settings.
        RefundH5Activity page = Robolectric.buildActivity(RefundH5Activity.class, next).setup().get();
        String expected = ResourceStrings.INSTANCE.getSummary(RuntimeEnvironment.getApplication());
        assertEquals(expected, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void hybridWebPageLoadsTheAddressItIsHanded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startup.start(host, "Help", "http://127.0.0.1:9/help");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1:9/help", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }
}
