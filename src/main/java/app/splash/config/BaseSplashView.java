/*
 * Splash presenter base that gates showing behind two checks before handing off to the subclass.
 * showSplash logs, calls reportLoad, then checks Toggle.decide: if it returns disabled, a
 * SWITCH_OFF error is raised. Otherwise, if isReady is false, a NOT_READY error is raised. Either
 * error goes to reportError and, when one is set, to the listener. renderSplash runs only when the
 * toggle is not disabled and the ad is ready. Subclasses supply renderSplash and getSlotId, which
 * labels every log line here.
 */
package app.splash.config;

import android.view.ViewGroup;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.ads.mediation.core.AdErrorCode;
import ads.listener.AdListener;
import ads.listener.AdPresenter;
import ads.listener.Toggle;
import ads.listener.KeyValuePair;

import app.lifecycle.tracker.Log2;

public abstract class BaseSplashView<C extends SplashEventInfo> extends AdPresenter<SplashListener, C> {

    public BaseSplashView(C adConfig) {
        super(adConfig);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void showSplash(ViewGroup container) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Log2.INSTANCE.logMessage(getSlotId(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // The load is reported before either check, so it is counted even when showing then fails.
        reportLoad();

        if (Intrinsics.areEqual(Toggle.decide(), Toggle.Mode.disabled)) {
            // mask 4: the third argument takes its default value
            Log2.log(
                    Log2.INSTANCE,
                    getSlotId(),
                    Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                    null, 4, null
            );

            // mask 2: the second argument takes its default value
            KeyValuePair err = new KeyValuePair(AdErrorCode.SWITCH_OFF, null, 2, null);
            reportError(err);
            AdListener l = getListener();
            // With no listener set, the error is still passed to reportError.
            if (l != null) l.onAdError(err);
            // Returning here keeps the readiness check and renderSplash from running while
            // switched off.
            return;
        }

        if (isReady()) {
            renderSplash(container);
        } else {
            Log2.log(
                    Log2.INSTANCE,
                    getSlotId(),
                    Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                    null, 4, null
            );

            KeyValuePair err = new KeyValuePair(AdErrorCode.NOT_READY, null, 2, null);
            reportError(err);
            AdListener l = getListener();
            if (l != null) l.onAdError(err);
        }
    }

    /**
     * Called only from showSplash, after the toggle and readiness checks pass.
     */
    public abstract void renderSplash(ViewGroup container);

    public abstract String getSlotId();
}
