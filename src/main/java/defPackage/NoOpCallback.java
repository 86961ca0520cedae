/*
 * Shared zero-argument Kotlin function whose invoke does nothing and returns Unit, for places that
 * require a callback but should take no action.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }

    public final void doNothing() {
    }
}
