package com.brilaria.lazyprofit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hybrid web page, by its own launcher: the purchase bridge's calls that open it are hidden strings. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void hybridWebPageLoadsTheAddressItIsHanded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startup.start(host, "Help", "http://127.0.0.1:9/help");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1:9/help", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }
}
