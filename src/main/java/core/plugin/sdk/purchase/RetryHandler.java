package core.plugin.sdk.purchase;

import sdk.core.api.Sdk;
import app.sdk.core.api.PageListener;

import app.ui.splash.progress.StringDecryptor;

import runtime.Unit;
import runtime.jvm.functions.Action;
import runtime.jvm.internal.Checks;
import runtime.jvm.internal.Lambda;

public final class RetryHandler extends Lambda implements Action {

    public final Action<Unit> onDone;

    public final PurchaseBridge bridge;

    public RetryHandler(Action<Unit> action, PurchaseBridge purchaseBridge) {
        super(0);
        this.onDone = action;
        this.bridge = purchaseBridge;
    }

    public static final void runIfLoggedIn(PurchaseBridge bridge, Action action) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener pageListener = Sdk.initializer.getCore().getAnalytics().getPageListener();
        Checks.requireNotNull(pageListener);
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
        if (Sdk.initializer.getCore().getAnalytics().getPageListener() == null) {
            Action<Unit> action = this.onDone;
            if (action != null) {
                action.invoke();
            }
        } else {
            MainPoster.INSTANCE.post(() -> runIfLoggedIn(this.bridge, this.onDone));
        }
    }
}
