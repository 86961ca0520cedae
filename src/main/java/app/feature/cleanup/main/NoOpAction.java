/*
 * Menu action that does nothing. invoke casts its argument to Context, run ignores it, and Unit is
 * returned. It backs the version row's tap.
 */
package app.feature.cleanup.main;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda
        implements Function1 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(1);
    }

    public final void run(Context it) {
    }
}
