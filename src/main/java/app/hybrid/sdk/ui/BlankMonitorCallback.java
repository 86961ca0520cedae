/*
 * Sends an analytics event each time the web view's blank listener fires, filling EventParams with
 * a device-model value and a title value from StringDecryptor before reporting.
 */
package app.hybrid.sdk.ui;

import com.brilaria.lazyprofit.web.LpWebView;

import app.sdk.analytics.tracking.event.EventParams;

import app.ui.splash.progress.StringDecryptor;

public final class BlankMonitorCallback implements LpWebView.BlankListener {
    @Override
    public void eventName() {
        EventParams params = new EventParams();
        params.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.build().report();
    }
}
