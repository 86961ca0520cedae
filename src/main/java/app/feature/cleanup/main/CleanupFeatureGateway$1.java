/*
 * Shared zero-argument Kotlin function whose invoke runs an empty body and returns Unit; the
 * gateway passes it as the final callback of PermissionHelper.start.
 */
package app.feature.cleanup.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class CleanupFeatureGateway$1 extends Lambda implements Function0 {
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
