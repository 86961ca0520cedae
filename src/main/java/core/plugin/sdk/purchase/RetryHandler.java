/*
 * Zero-argument callback that PayCallback passes to SdkConfig.fetchConfig. When no analytics
 * client exists it runs onDone directly. Otherwise it posts runIfLoggedIn through MainThread,
 * which runs onDone only if the client's shouldShow check passes.
 */
package core.plugin.sdk.purchase;

import sdk.core.api.Sdk;
import app.sdk.core.api.PageListener;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryHandler extends Lambda implements Function0 {

    public final Function0<Unit> onDone;

    public final PurchaseBridge bridge;

    public RetryHandler(Function0<Unit> action, PurchaseBridge purchaseBridge) {
        super(0);
        this.onDone = action;
        this.bridge = purchaseBridge;
    }

    /**
     * Throws when no analytics client exists. invokeUnit posts it only after finding a non-null
     * client, but the client is read again when the post runs.
     */
    public static final void runIfLoggedIn(PurchaseBridge bridge, Function0 action) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener pageListener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        Intrinsics.checkNotNull(pageListener);
        if (pageListener.shouldShow(bridge.getActivity(), true, false)
                && action != null) {
            action.invoke();
        }
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        if (Sdk.INSTANCE.getModules().getAnalytics().getClient() == null) {
            Function0<Unit> action = this.onDone;
            if (action != null) {
                action.invoke();
            }
        } else {
            MainThread.INSTANCE.post(() -> runIfLoggedIn(this.bridge, this.onDone));
        }
    }
}
