/*
 * Extends AdListener with one extra callback, onSplashShow.
 */
package app.splash.config;

import ads.listener.AdListener;

public interface SplashListener extends AdListener {

    void onSplashShow();
}
