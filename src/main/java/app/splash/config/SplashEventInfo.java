/*
 * Carries splash event data, passing ad unit, placement, app key, tracker, timeout and a nullable
 * boxed delay unchanged to AdEventInfo.
 */
package app.splash.config;

import app.ui.splash.progress.StringDecryptor;

import ads.listener.AdEventInfo;

public class SplashEventInfo extends AdEventInfo {

    public SplashEventInfo(String adUnit, String placement, String appKey, String tracker, long timeout, Long delay) {
        super(adUnit, placement, appKey, tracker, timeout, delay);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
