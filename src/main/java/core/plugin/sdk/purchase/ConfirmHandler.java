package core.plugin.sdk.purchase;

import app.common.core.data.BarrageDataSource;

import runtime.Unit;
import runtime.jvm.functions.Action;
import runtime.jvm.internal.Lambda;

public final class ConfirmHandler extends Lambda implements Action {

    public final Action<Unit> onDone;

    public ConfirmHandler(Action<Unit> action) {
        super(0);
        this.onDone = action;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        BarrageDataSource.INSTANCE.clearCache();
        this.onDone.invoke();
    }
}
