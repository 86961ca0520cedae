/*
 * Zero-argument callback that clears the shared BarrageDataSource state and then runs the wrapped
 * onDone action. PurchaseBridge.payWithChannel hands it to CommentRepository.authorize as the
 * confirm step.
 */
package core.plugin.sdk.purchase;

import app.common.core.data.BarrageDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmHandler extends Lambda implements Function0 {

    public final Function0<Unit> onDone;

    public ConfirmHandler(Function0<Unit> action) {
        super(0);
        this.onDone = action;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        BarrageDataSource.INSTANCE.clear();
        this.onDone.invoke();
    }
}
