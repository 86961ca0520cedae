/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit, filling a callback slot
 * that needs no behaviour of its own.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback2 extends Lambda implements Function0 {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public NoOpCallback2() {
        super(0);
    }

    public final void doNothing() {
    }
}
