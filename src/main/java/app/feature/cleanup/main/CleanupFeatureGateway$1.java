package app.feature.cleanup.main;

import runtime.Unit;

import runtime.jvm.functions.Action;

import runtime.jvm.internal.Lambda;

public final class CleanupFeatureGateway$1 extends Lambda implements Action {
    public static final CleanupFeatureGateway$1 INSTANCE = new CleanupFeatureGateway$1();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public CleanupFeatureGateway$1() {
        super(0);
    }

    public final void run() {
    }
}
