/*
 * Wraps a caller's callback as a zero-argument Kotlin function: invoke calls run, which calls the
 * stored callback only when it is non-null, then returns Unit either way.
 */
package app.feature.cleanup.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class CleanupFeatureGateway$2 extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Function0<Unit> action = this.callback;
        if (action != null) {
            action.invoke();
        }
    }

    public CleanupFeatureGateway$2(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
