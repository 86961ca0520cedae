package app.feature.cleanup.main;

import runtime.jvm.functions.Action;

import runtime.jvm.internal.Lambda;

import runtime.Unit;

public final class CleanupFeatureGateway$2 extends Lambda implements Action {
    public final Action<Unit> callback;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Action<Unit> action = this.callback;
        if (action != null) {
            action.invoke();
        }
    }

    public CleanupFeatureGateway$2(Action<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
